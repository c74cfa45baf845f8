/*
 * Receives push-service broadcasts and turns them into app state and navigation. onReceive
 * switches on the intent action. Registration, notification-received, rich-push and connection
 * events are only logged; a custom message goes to processCustomMessage, and an opened
 * notification goes to jumpActivityMessage. Both handlers parse the EXTRA string as JSON. Custom
 * messages read badgeType, set red-dot flags in MessagePreferences and broadcast a refresh, while
 * opened notifications read type and start the matching screen. For the member upload types the
 * two paths share state: a custom message adds the memberNo to the stored list, and opening its
 * notification removes it again.
 */
package com.talvalix.health.manager.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talvalix.health.manager.api.constant.BroadcastConstant;
import com.talvalix.health.manager.ui.message.activity.MessageCenterActivity;
import com.talvalix.health.manager.ui.message.utils.MessagePreferences;
import com.talvalix.health.manager.ui.patients.activity.ExtramuralDetailsActivity;
import com.talvalix.health.manager.ui.patients.activity.PatientDetailsActivity;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by every Log call in this receiver, so all push events can be filtered
     * together.
     */
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Each comparison puts the constant first, so a null action matches no branch and falls
        // through to the final else, where it is logged as unhandled.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            //根据推送的type跳转到对应的Activity
            jumpActivityMessage(context, bundle);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing, so an event without the flag is logged
            // as disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    //通知中Activity分发
    private void jumpActivityMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // Without a non-empty EXTRA string, or without a type key in it, no screen is opened and
        // tapping the notification just ends here.
        if (extras != null && !TextUtils.isEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                if (jsonObject.has("type")) {
                    String type = jsonObject.getString("type");
                    if (type != null && !TextUtils.isEmpty(type)) {
                        if ("todo_daily".equalsIgnoreCase(type)) {
                            Intent intent = new Intent(context, MessageCenterActivity.class);
                            intent.putExtra("type", type);
                            // The receiver's context is not an Activity, and Android requires
                            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if ("upload_communication_for_health_manager".equalsIgnoreCase(type)) {
                            // getString throws JSONException if memberNo is missing, so the catch
                            // below is reached and no patient screen opens.
                            String memberNo = jsonObject.getString("memberNo");
                            Intent intent = new Intent(context, PatientDetailsActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("memberNo", memberNo);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if ("health_manager_upload_daily_basic".equalsIgnoreCase(type) ||
                                "health_manager_upload_daily_sport".equalsIgnoreCase(type) ||
                                "health_manager_upload_daily_diet".equalsIgnoreCase(type) ||
                                "health_manager_upload_daily_medicine".equalsIgnoreCase(type) ||
                                "health_manager_upload_blood_pressure".equalsIgnoreCase(type) ||
                                "health_manager_upload_blood_oxygen".equalsIgnoreCase(type) ||
                                "health_manager_upload_blood_sugar".equalsIgnoreCase(type) ||
                                "health_manager_upload_ecg".equalsIgnoreCase(type)) {
                            String memberNo = jsonObject.getString("memberNo");
                            // The push field is named date, but it is handed to the detail screen
                            // as the extra createTime.
                            String date = jsonObject.getString("date");
                            Intent intent = new Intent(context, ExtramuralDetailsActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("memberNo", memberNo);
                            intent.putExtra("createTime", date);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                            // Opening the detail screen clears this member's new-data mark, which
                            // processCustomMessage set. The refresh broadcast lets listening lists
                            // redraw their red dots. An empty memberNo skips both steps.
                            if (!TextUtils.isEmpty(memberNo)) {
                                MessagePreferences.delMemberNoFromShare(memberNo);
                                context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed EXTRA, or a missing memberNo or date, ends up here before
                // startActivity is reached, so the tap opens nothing.
                e.printStackTrace();
            }
        }
    }
    private void getPdfUrlAndToHealthReport(String businessId) {
    }
    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra. The two known non-string keys are read with their typed
        // getters, and the EXTRA JSON is expanded into one line per inner key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string adds no line; only an info log records it.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON adds no inner lines, but lines built for earlier keys
                    // are kept and the loop goes on with the next key.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
    //自定义消息分发
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        if (extras != null && !TextUtils.isEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                // Only messages carrying badgeType change anything. The switch below matches
                // case-sensitively, unlike the equalsIgnoreCase checks used when a notification is
                // opened. A badgeType with no matching case does nothing.
                if (jsonObject.has("badgeType")) {
                    String badgeType = jsonObject.getString("badgeType");
                    // optString returns an empty string when memberNo is absent, so the member
                    // cases below then record nothing and send no broadcast.
                    String memberNo = jsonObject.optString("memberNo");
                    switch (badgeType) {
                        case "todo_daily":
                            MessagePreferences.setDaily(true);//更新sp中的每日任务红点状态
                            // The broadcast follows the stored flag, so listeners that read
                            // MessagePreferences on receipt already see the new red-dot state.
                            context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_JPUSH_RECEIVE_TODO_DAILY));
                            break;
                        case "upload_communication_for_health_manager":
                            MessagePreferences.setCommunication(true);//更新sp中的就诊提醒红点状态
                            context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_JPUSH_RECEIVE_UPLOAD_COMMUNICATION));
                            break;
                        // All eight upload cases act the same way. Each one records the member as
                        // having new data and broadcasts BROADCAST_COMMUNICATION_REFRESH; opening
                        // the matching notification later clears that member.
                        case "health_manager_upload_daily_basic":
                            if (!TextUtils.isEmpty(memberNo)) {
                                MessagePreferences.setMemberNoList(memberNo);//记录有新数据的会员
                                context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                            }
                            break;
                        case "health_manager_upload_daily_sport":
                            if (!TextUtils.isEmpty(memberNo)) {
                                MessagePreferences.setMemberNoList(memberNo);//记录有新数据的会员
                                context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                            }
                            break;
                        case "health_manager_upload_daily_diet":
                            if (!TextUtils.isEmpty(memberNo)) {
                                MessagePreferences.setMemberNoList(memberNo);//记录有新数据的会员
                                context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                            }
                            break;
                        case "health_manager_upload_daily_medicine":
                            if (!TextUtils.isEmpty(memberNo)) {
                                MessagePreferences.setMemberNoList(memberNo);//记录有新数据的会员
                                context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                            }
                            break;
                        case "health_manager_upload_blood_pressure":
                            if (!TextUtils.isEmpty(memberNo)) {
                                MessagePreferences.setMemberNoList(memberNo);//记录有新数据的会员
                                context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                            }
                            break;
                        case "health_manager_upload_blood_oxygen":
                            if (!TextUtils.isEmpty(memberNo)) {
                                MessagePreferences.setMemberNoList(memberNo);//记录有新数据的会员
                                context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                            }
                            break;
                        case "health_manager_upload_blood_sugar":
                            if (!TextUtils.isEmpty(memberNo)) {
                                MessagePreferences.setMemberNoList(memberNo);//记录有新数据的会员
                                context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                            }
                            break;
                        case "health_manager_upload_ecg":
                            if (!TextUtils.isEmpty(memberNo)) {
                                MessagePreferences.setMemberNoList(memberNo);//记录有新数据的会员
                                context.sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                // Unparsable JSON is only printed; no flag is set and no broadcast is sent.
                e.printStackTrace();
            }
        }
        // Both raw strings are logged whether or not the JSON parsed.
        Logger.d(message);
        Logger.d(extras);
    }
}
