/*
 * Checks through ActivityManager's running tasks whether this app's top task holds more than one
 * activity.
 */
package com.talvalix.health.manager.ui.nim.common.util.sys;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SysInfoUtil {

    /** Whether this app's task already holds more than the starting activity. */
    public static boolean stackResumed(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).baseActivity == null) {
            return false;
        }
        ActivityManager.RunningTaskInfo task = tasks.get(0);
        // Example: a task of two activities gives numActivities 2 and returns true; a single
        // activity returns false.
        return context.getPackageName().equals(task.baseActivity.getPackageName()) && task.numActivities > 1;
    }
}
