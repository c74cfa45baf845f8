/*
 * Static helpers shared by the app's screens: starting a phone call, formatting the current time
 * and millisecond durations, turning colon-separated duration text into milliseconds, checking the
 * record-audio permission, reading a JSON key with an empty fallback, and testing whether an
 * activity's task is in front. No method keeps state; each works only from its arguments, the
 * clock or a system service.
 */
package com.talvalix.health.manager.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    /** Dials the number; the caller has asked for CALL_PHONE. */
    public static void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        // Starting an activity from a Context that is not an Activity, such as the application
        // context, needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Now, as yyyy-MM-dd HH:mm:ss. */
    public static String getCurDay() {
        // Locale.CHINA keeps the digits and pattern fixed whatever the device locale is, and a new
        // formatter per call means no instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Today, as yyyy-MM-dd. */
    public static String getCurDayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** A duration written as [[hh:]mm:]ss, in milliseconds; 0 when it can't be read. */
    public static long getMillisecond(String duration) {
        if (duration == null || duration.trim().isEmpty()) {
            return 0;
        }
        long seconds = 0;
        try {
            for (String part : duration.trim().split(":")) {
                // Each part shifts the total by 60: "1:02:03" gives ((0*60+1)*60+2)*60+3 = 3723 s,
                // so 3723000 ms; a part that doesn't parse, such as the empty one in "1::2", makes
                // the whole result 0.
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds * 1000;
    }

    public static boolean getRecordAudoPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** The key's value as text, or "" when the object lacks it. */
    public static String hasJsonKeyAndGetVal(JSONObject jsonObject, String key) {
        return jsonObject.has(key) ? jsonObject.optString(key, "") : "";
    }

    /** Whether the activity's task is the one in front. */
    public static boolean isForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Only the top task is asked for, so this is a comparison with the front activity alone.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            // With no task information, the answer falls back to whether the activity is still
            // running, not whether it is visible.
            return !activity.isFinishing();
        }
        return activity.getClass().getName().equals(tasks.get(0).topActivity.getClassName());
    }

    /** Milliseconds as mm:ss. */
    public static String msecToTime(int time) {
        // Leftover milliseconds are dropped and minutes are not capped: 125400 gives 125 s, so
        // "02:05", and 3725000 gives "62:05".
        int seconds = time / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
