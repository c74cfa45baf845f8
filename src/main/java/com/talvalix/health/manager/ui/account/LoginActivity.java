/*
 * Serves as the login screen. Each time it resumes it may offer an app update from the version
 * data cached in App, and it ends any stored session. A tap on login checks the inputs and calls
 * the presenter, which answers through LogingSuccess or LoginFiled. On success the user's details
 * are saved, a JPush alias is set and, when the server gave NIM credentials, a NIM login runs
 * before MainActivity opens. The customer-service phone, fetched in initData, is appended to a
 * notice whose tail is made clickable to place a call.
 */
package com.talvalix.health.manager.ui.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.talvalix.health.manager.MainActivity;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.application.App;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.account.bean.LoginBean;
import com.talvalix.health.manager.ui.account.bean.UpdateBean;
import com.talvalix.health.manager.ui.account.presenter.AccountPresenter;
import com.talvalix.health.manager.ui.account.view.GetCustomerServicePhoneView;
import com.talvalix.health.manager.ui.account.view.LoginView;
import com.talvalix.health.manager.ui.nim.DemoCache;
import com.talvalix.health.manager.ui.nim.config.preference.Preferences;
import com.talvalix.health.manager.ui.nim.config.preference.UserPreferences;
import com.talvalix.health.manager.ui.nim.login.LogoutHelper;
import com.talvalix.health.manager.utils.CommonUtils;
import com.talvalix.health.manager.utils.DeviceInfoUtils;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.utils.UpdateSp;
import com.talvalix.health.manager.views.MEditText;
import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.Range;
import com.jaychang.st.SimpleText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 登录页
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView, GetCustomerServicePhoneView, OnDownloadListener, OnButtonClickListener {

    @BindView(R.id.meAccount)
    MEditText meAccount;
    @BindView(R.id.mePassword)
    MEditText mePassword;
    @BindView(R.id.re_loading)
    RelativeLayout reLoading;
    @BindView(R.id.tvLoginConsiderations)
    TextView tvLoginConsiderations;


    /**
     * Created in getResLayout; initData and the login tap both call it, so it must exist before
     * either runs.
     */
    AccountPresenter presenter;

    private static final String KICK_OUT = "KICK_OUT";

    /**
     * Request code handed to MPermission for the storage permissions in BASIC_PERMISSIONS.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;//权限标识

    private final String BASIC_PERMISSIONS[] = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Filled in initData from DeviceInfoUtils and the APK version name; all but deviceDevice are
     * sent with each login request.
     */
    String deviceDevice, systemVersion, deviceVeresion, deviceBrand, appVersion;

    /**
     * 网易云相关
     */
    private AbortableFuture<LoginInfo> loginRequest;

    public static void start(Context context) {
        // Same as start(context, true) without a kick-out, passing false as the flag.
        start(context, false);
    }

    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already on the back stack and closes
        // every activity above it, instead of stacking a new login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }


    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_login);
        // The presenter is built here, next to the layout, so that initData can use it.
        presenter = new AccountPresenter(this);
    }

    @Override
    protected void initViews() {
        requestBasicPermission();
        finishAll();

    }

    private void requestBasicPermission() {
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //检查更新
        boolean isClickUpdate = (Boolean) UpdateSp.get(this, "isClickUpdate", false);
        // The check is skipped once the user has tapped a button of an optional update's dialog,
        // until WelcomeActivity clears the flag at the next launch. A forced update is offered
        // again.
        if (!isClickUpdate) {
            updateVersion2();
        }

        //清除信息
        Preferences.saveUserToken("");
        LogoutHelper.logout();
        NIMClient.getService(AuthService.class).logout();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        deviceDevice = DeviceInfoUtils.getDeviceDevice();
        systemVersion = DeviceInfoUtils.getSystemVersion();//Android 版本
        deviceVeresion = DeviceInfoUtils.getSystemModel();//型号
        deviceBrand = DeviceInfoUtils.getDeviceBrand();//品牌
        appVersion = ApkUtil.getVersionName(this);

        presenter.getCustomerServicePhone(this);
    }

    @OnClick({R.id.tvLogin, R.id.tvForgetPassword})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin://登录
                // Empty and null input are both rejected, and the account is checked before the
                // password, so only one toast shows per tap.
                String account = meAccount.getText();
                String password = mePassword.getText();
                if (account == null || TextUtils.isEmpty(account)) {
                    Toast.makeText(this, "帐户不能为空！", Toast.LENGTH_SHORT).show();
                } else if (password == null || TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    // The loading overlay stays visible until the presenter calls LogingSuccess or
                    // LoginFiled, both of which hide it.
                    reLoading.setVisibility(View.VISIBLE);

                    presenter.login(this, account, password, deviceVeresion, appVersion, deviceBrand, systemVersion);

                }
                break;
            case R.id.tvForgetPassword://忘记密码
                jumpActivity(this, ForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    public void LogingSuccess(String code, LoginBean loginBean, String token) {
        Logger.d(code);
        reLoading.setVisibility(View.GONE);
        // Proceeds only when the code is "200" (any case), a bean was returned and the token is
        // not empty; in any other case the overlay is hidden and the user stays on this screen.
        if ("200".equalsIgnoreCase(code) && loginBean != null && !TextUtils.isEmpty(token)) {
            //设置别名
            String userNo = loginBean.getUserNo();
            if (!TextUtils.isEmpty(userNo)) {
                setAlias(userNo);
            }

            //保存信息
            SPUtils.put(this, "userName", loginBean.getPersonName() == null ? "" : loginBean.getPersonName());
            SPUtils.put(this, "userAvatar", loginBean.getDoctorHeadImgUrl() == null ? "" : loginBean.getDoctorHeadImgUrl());
            SPUtils.put(this, "userGenderCode", loginBean.getGenderCode() == null ? "" : loginBean.getGenderCode());
            SPUtils.put(this, "userNo", loginBean.getUserNo() == null ? "" : loginBean.getUserNo());
            SPUtils.put(this, "token", token == null ? "" : token);


            //网易云
            String clientId = loginBean.getClientId();
            String clientToken = loginBean.getClientToken();
            // Without both NIM credentials the app goes straight to MainActivity and skips the NIM
            // login; the credentials are saved only when both are present.
            if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientToken)) {
                jumpActivity(this, MainActivity.class);
                this.finish();
            } else {
                SPUtils.put(this, "clientId", clientId);
                SPUtils.put(this, "clientToken", clientToken);
                nimLogin(clientId, clientToken);

            }


        }
    }

    private void nimLogin(String clientId, String clientToken) {
        // 开始登录
        loginRequest = NimUIKit.login(new LoginInfo(clientId, clientToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();

                //保存信息
                DemoCache.setAccount(clientId);
                saveLoginInfo(clientId, clientToken);
                // 初始化消息提醒
                initNotificationConfig();


                // 进入主界面
                jumpActivity(LoginActivity.this, MainActivity.class);
                LoginActivity.this.finish();
            }

            @Override
            public void onFailed(int code) {
                // A failed NIM login still lets the user into the main screen, with no NIM account
                // or token stored in Preferences.
                onLoginDone();
                jumpActivity(LoginActivity.this, MainActivity.class);
                LoginActivity.this.finish();
            }

            @Override
            public void onException(Throwable exception) {
                // An exception only shows a toast and clears the request, so the user remains on
                // the login screen.
                ToastHelper.showToast(LoginActivity.this, "无效输入");
                onLoginDone();
            }
        });
    }


    private void onLoginDone() {
        loginRequest = null;
        // Runs at the start of every callback so the progress dialog is closed before any
        // navigation.
        DialogMaker.dismissProgressDialog();
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }


    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusConfig = UserPreferences.getStatusConfig();
        // When no status-bar settings are stored, the defaults from DemoCache are used and saved,
        // so later logins read the stored copy.
        if (statusConfig == null) {
            statusConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusConfig);
    }


    /**
     * 设置别名
     */
    private void setAlias(String userNo) {
        // Hyphens are stripped before use as the alias, for example "12-34" becomes "1234"; 1 is
        // the sequence number passed to JPush.
        String alias = userNo.replaceAll("-", "");
        JPushInterface.setAlias(this, 1, alias);
    }

    @Override
    public void LoginFiled(String code, String errMsg) {
        Logger.d(code);
        reLoading.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(errMsg)) {
            // The code is appended straight after the message with no separator, so "bad" with
            // code "500" shows "bad500"; nothing is shown when the message is empty.
            Toast.makeText(this, errMsg + code, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 检查更新
     */

    private void updateVersion2() {
        // Compares the installed version code with the server's from App.updateBean; for example
        // local 5 and server 6 opens the update, equal codes or a null server code do nothing.
        int versionCodeLocal = ApkUtil.getVersionCode(this);
        Integer versionCodeNew = App.updateBean.getVersionCode();
        if (versionCodeNew != null && versionCodeLocal < versionCodeNew) {
            updateNewVersion(App.updateBean.getStorePath(),
                    App.updateBean.getDescription(),
                    App.updateBean.getServerVersionNo(),
                    App.updateBean.getVersionCode(),
                    App.updateBean.getAppName(),
                    App.updateBean.isForcedUpdate());
        }
    }


    /**
     * 下载更新
     *
     * @param storePath      下载路径
     * @param description    版本描述
     * @param serverVersionNo 版本名字
     * @param versionCode    版本号
     * @param appName        apk名字
     */
    private void updateNewVersion(String storePath, String description, String serverVersionNo, Integer versionCode, String appName, boolean isForcedUpdate) {

        // Both listeners are this activity, so button taps reach onButtonClick and download events
        // reach the download callbacks below.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonColor(Color.parseColor("#327e62"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setButtonClickListener(this)
                .setForcedUpgrade(isForcedUpdate)
                .setOnDownloadListener(this);
        DownloadManager manager = DownloadManager.getInstance(this);
        // The APK is named after the server's app name plus ".apk", and the package name is given
        // as the authority used to open the downloaded file for installation.
        manager.setApkName(appName + ".apk")
                .setApkUrl(storePath)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(versionCode)
                .setApkVersionName(serverVersionNo)
                .setAuthorities(this.getPackageName())
                .setApkDescription(description)
                .download();

    }

    @Override
    public void getCustomerServicePhoneSuccess(String code, String phone) {
        // The phone number is appended after a space to the notice string resource.
        String text = getResources().getString(R.string.login_considerations);
        text = text + " " + phone;

        SimpleText simpleText = SimpleText.from(text)
                .range(40, text.length()-1)
                .textColor(R.color.blue2)
                .underline()
                .bold()
                .size(15)
                .onClick(tvLoginConsiderations, new OnTextClickListener() {
                    @Override
                    public void onClicked(CharSequence text, Range range, Object tag) {
                        // Passes on the text that the click listener supplies, which callPhone
                        // dials.
                        callPhone(text);
                    }
                });
        tvLoginConsiderations.setText(simpleText);

    }



    private void callPhone(final CharSequence phoneNumber) {
        RxPermissions rxPermission = new RxPermissions(this);
        // The CALL_PHONE permission is requested on each click; the call is placed only when it is
        // granted and a number is present, and a denial does nothing.
        rxPermission.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    if (phoneNumber != null) {
                        CommonUtils.callPhone(LoginActivity.this, phoneNumber.toString());
                    }

                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                }
            }
        });
    }




    @Override
    public void getCustomerServicePhoneFiled(String code, String errMsg) {

    }

    @Override
    public void start() {

    }

    /**
     * Progress is not shown here; the update library's own notification, enabled by
     * setShowNotification(true), covers it.
     */
    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(Exception e) {

    }

    /**
     * Any button id, including cancel, sets the flag that stops onResume from checking again,
     * unless the update is forced.
     */
    @Override
    public void onButtonClick(int id) {
        Logger.d(id);
        UpdateSp.put(this, "isClickUpdate", !App.updateBean.isForcedUpdate());
    }


    /**
     * Click span that shows a toast and draws its text in the blue colour resource.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Toast.makeText(LoginActivity.this, "我要打电话", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.blue));
        }
    }

}
