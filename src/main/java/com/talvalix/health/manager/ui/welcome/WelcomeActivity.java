/*
 * Routes each app launch. initViews schedules getHome after 2000 ms and, in the cases its inline
 * comment names, routes at once through onIntent. Meanwhile initData fetches the advertisement
 * settings into four fields. getHome passes those fields to AdvertiseActivity if the fetch has
 * filled advertisementUrl; otherwise it uses values AdvertiseActivity saved with SPUtils, and
 * failing that it opens MainActivity. Notification launches open MainActivity with an IMMessage
 * for the tapped session stored under the notify extra key.
 */
package com.talvalix.health.manager.ui.welcome;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talvalix.health.manager.MainActivity;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.ApiComm;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.nim.DemoCache;
import com.talvalix.health.manager.ui.nim.common.util.sys.SysInfoUtil;
import com.talvalix.health.manager.utils.CommonUtils;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.utils.UpdateSp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {
    /**
     * Static, so one value is shared by every WelcomeActivity instance in the process instead of
     * being reset per launch.
     */
    private static boolean firstEnter = true; // 是否首次进入

    private String advertisementUrl;//广告url
    private String advertisementUrlIsUse;//广告url是否启动
    private String skipUrl;//广告点击跳转url
    private String skipUrlIsUse;//广告点击跳转url是否启动

    /**
     * Created on the main thread, so getHome runs there; a message with any what value triggers
     * it.
     */
    private Handler handler = new Handler (){
        @Override
        public void handleMessage(Message msg) {
            getHome();
            super.handleMessage(msg);
        }
    };

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_welcome);
        addActivity(this);
    }

    @Override
    protected void initViews() {
        handler.sendEmptyMessageDelayed(0,2000);
        DemoCache.setMainTaskLaunching(true);
        // When firstEnter is false, or the launch comes from a tapped message notification,
        // routing starts at once instead of waiting for the delayed message.
        if (!firstEnter || getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
                || NIMClient.getService(MixPushService.class).isFCMIntent(getIntent())) {
            // 非首次进入，direct go
            onIntent();
        }
    }

    private void onIntent() {
        // An empty stored account means no logged-in user, and the screen just closes. With an
        // account, notification extras take priority over a plain launch.
        if (TextUtils.isEmpty(DemoCache.getAccount())) {
            // not login
            if (!SysInfoUtil.stackResumed(this)) {
            }
            finish();
        } else {
            // has login, go to main
            Intent intent = getIntent();
            if (intent != null) {
                // 点击通知栏跳转至会话
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    parseNotifyIntent(intent);
                    return;
                }

                if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
                    parseFCMNotifyIntent(NIMClient.getService(MixPushService.class).parseFCMPayload(intent));
                    return;
                }
            }

            // A repeat entry with no intent just closes; every other case opens MainActivity with
            // no extra.
            if (!firstEnter && intent == null) {
                finish();
            } else {
                showMainActivity();
            }
        }
    }

    // 点击通知栏跳转至会话
    private void parseFCMNotifyIntent(String payloadString) {
        // The payload is parsed as JSON. Both sessionID and sessionType must be present, and
        // sessionType must be a decimal string because Integer.valueOf parses it; for example, "1"
        // becomes 1 for typeOfValue.
        Map<String, String> payload = JSON.parseObject(payloadString, Map.class);
        String sessionId = payload.get("sessionID");
        String sessionType = payload.get("sessionType");
        if (sessionId != null && sessionType != null) {
            int typeValue = Integer.valueOf(sessionType);
            IMMessage message = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.typeOfValue(typeValue), 0);
            showMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message));
        } else {
            showMainActivity(null);
        }
    }

    private void parseNormalIntent(Intent intent) {
        showMainActivity(intent);
    }

    // 点击通知栏跳转到会话
    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A null list, or one holding several messages, opens MainActivity with no extra.
        // Otherwise the first message is forwarded under the same extra key.
        if (messages == null || messages.size() > 1) {
            showMainActivity(null);
        } else {
            showMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages.get(0)));
        }
    }

    private void showMainActivity() {
        showMainActivity(null);
    }

    private void showMainActivity(Intent intent) {
        // The notification and direct routes end here. Finishing takes this screen off the back
        // stack, so going back does not return to it.
        MainActivity.start(WelcomeActivity.this, intent);
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // Removing message 0 keeps the delayed getHome from running after this activity is
        // destroyed, for example once onIntent has already routed and finished it.
        handler.removeMessages(0);
        super.onDestroy();
    }
    public void getHome() {
        String advertisementUrlCache = (String)SPUtils.get(this,"advertisementUrl","");
        String advertisementUrlIsUseCache = (String)SPUtils.get(this,"advertisementUrlIsUse","");
        String skipUrlCache = (String)SPUtils.get(this,"skipUrl","");
        String skipUrlIsUseCache = (String)SPUtils.get(this,"skipUrlIsUse","");

        // Fresh values from this launch's request take priority. The fresh branch needs only a
        // non-empty URL, while the cached branch needs both the URL and its flag. For example, if
        // the request has not answered within 2 s and the cache holds a URL and flag "1",
        // AdvertiseActivity opens with the cached values; with an empty cache, MainActivity opens
        // directly.
        if (!TextUtils.isEmpty(advertisementUrl)){
            Intent intent = new Intent(this, AdvertiseActivity.class);
            intent.putExtra("advertisementUrl",advertisementUrl);
            intent.putExtra("advertisementUrlIsUse",advertisementUrlIsUse);
            intent.putExtra("skipUrl",skipUrl);
            intent.putExtra("skipUrlIsUse",skipUrlIsUse);
            startActivity(intent);
            finish();
        }else{
            if (!TextUtils.isEmpty(advertisementUrlCache) && !TextUtils.isEmpty(advertisementUrlIsUseCache)){
                Intent intent = new Intent(this, AdvertiseActivity.class);
                intent.putExtra("advertisementUrl",advertisementUrlCache);
                intent.putExtra("advertisementUrlIsUse",advertisementUrlIsUseCache);
                intent.putExtra("skipUrl",skipUrlCache);
                intent.putExtra("skipUrlIsUse",skipUrlIsUseCache);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }


    @Override
    protected void initData() {
        // Resets the stored isClickUpdate flag to false on every launch.
        UpdateSp.put(this,"isClickUpdate",false);
        ApiComm.getDoctorAppAdvertisementUrl(this, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String json) {
                Logger.d(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("status");
                    // The value is discarded, but getString throws when "message" is absent, which
                    // skips reading data.
                    jsonObject.getString("message");
                    // Only status "200" fills the fields. A missing key in data throws
                    // JSONException at that key, so the fields after it keep their earlier values.
                    if ("200".equalsIgnoreCase(code)){
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null){
                            advertisementUrl = data.getString("advertisementUrl");
                            advertisementUrlIsUse = data.getString("advertisementUrlIsUse");
                            skipUrl = CommonUtils.hasJsonKeyAndGetVal(data,"skipUrl");
                            skipUrlIsUse = data.getString("skipUrlIsUse");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Request failures are ignored; getHome then relies on the saved values or opens
            // MainActivity.
            @Override
            public void onEror(Call call, int statusCode, Exception e) {

            }
        });
    }
}
