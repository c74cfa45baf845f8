/*
 * Sets up the application at process start. It installs MultiDex, asks the server for version
 * info, and initializes xUtils3, JPush and NetEase IM. IM starts with any saved account and token;
 * its UI kit, push handler, pinyin tables and notification settings are configured only in the
 * main process. Version results arrive through the IUpdateVersionView callbacks and are copied
 * into the static updateBean.
 */
package com.talvalix.health.manager.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.account.bean.UpdateBean;
import com.talvalix.health.manager.ui.account.presenter.AccountPresenter;
import com.talvalix.health.manager.ui.account.view.IUpdateVersionView;
import com.talvalix.health.manager.ui.nim.DemoCache;
import com.talvalix.health.manager.ui.nim.NIMInitManager;
import com.talvalix.health.manager.ui.nim.NimSDKOptionConfig;
import com.talvalix.health.manager.ui.nim.config.preference.Preferences;
import com.talvalix.health.manager.ui.nim.config.preference.UserPreferences;
import com.talvalix.health.manager.ui.nim.mixpush.DemoMixPushMessageHandler;
import com.talvalix.health.manager.ui.nim.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.Logger;

import org.xutils.x;

public class App extends Application implements IUpdateVersionView {


    /**
     * Set in onCreate, so getGlobalContext returns null if it is called any earlier.
     */
    private static Context mContext;
    public static UpdateBean updateBean = new UpdateBean();
    private AccountPresenter presenter = new AccountPresenter(this);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can be loaded afterwards.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before updateVersion, because updateVersion passes getGlobalContext()
        // to the presenter.
        mContext = this.getApplicationContext();
        //版本更新
        updateVersion();

        x.Ext.init(this);  //初始化xUtils3
        // 极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);


        initNim();
    }


    /**
     * 初始化网易云信
     */
    private void initNim() {
        DemoCache.setContext(this);

        // getLoginInfo returns null when either the saved account or the saved token is empty; IM
        // is then initialized without an account.
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        // 以下逻辑只在主进程执行
        if (NIMUtil.isMainProcess(this)) {
            // 注册处理PUSH消息的接收方, 网易云信推送到第三方厂商推送
            NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
            PinYin.init(this);//汉字转成拼音
            PinYin.validate();//创建汉语拼音

            initUIKit(); // 初始化UIKit模块

            // 初始化消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            // 初始化消息提醒配置
            NIMInitManager.getInstance().init(true);
        }
    }

    private void initUIKit() {
        // 初始化UIKit
        NimUIKit.init(this, buildUIKitOptions());
        // IM 会话窗口的定制初始化。
        SessionHelper.init();
    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        options.messageRightBackground = R.drawable.nim_message_right_green;

        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/" + "app";

        return options;
    }

    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        // Only the cache gets the lower-cased account, while LoginInfo keeps it as stored. For
        // example, a saved "Ab12" is cached as "ab12" but logs in as "Ab12".
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private void updateVersion() {
        String appName = "生命长青";
        String ostype = "android";


        // The version request is sent with an empty token; appName and ostype are fixed literals.
        String token = "";
        presenter.updateVersion(getGlobalContext(), token, appName, ostype);
    }


    public static Context getGlobalContext() {
        return mContext;
    }

    /**
     * Overwrites every field of the shared static updateBean with the reported values, replacing
     * whatever an earlier call stored.
     */
    @Override
    public void getUpdateVersionInfoSuccess(String storePath, String description, String serverVersionNo, Integer versionCode, String appName, boolean isForce) {
        Logger.d("sds");
        updateBean.setAppName(appName);
        updateBean.setDescription(description);
        updateBean.setForcedUpdate(isForce);
        updateBean.setServerVersionNo(serverVersionNo);
        updateBean.setStorePath(storePath);
        updateBean.setVersionCode(versionCode);

    }

    /**
     * On failure, updateBean is left unchanged.
     */
    @Override
    public void getUpdateVersionInfoFiled(String errmsg) {
        Logger.d("");
    }

}
