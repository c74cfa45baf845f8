/*
 * Hosts the app's main screen: a bottom bar switching between two tab fragments, a left drawer
 * menu, token refresh, logout and in-app update prompts. On creation, initViews requests
 * permissions and checks the stored token. It either sends the user to login or asks
 * AccountPresenter to refresh the token. Only a successful refresh builds the bottom bar,
 * registers the drawer broadcast receiver, shows the first tab and loads the contact list.
 * Presenter results come back through the view callbacks implemented here, and parseIntent handles
 * quit and chat-notification extras both at start and on onNewIntent.
 */
package com.talvalix.health.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.talvalix.health.manager.api.constant.BroadcastConstant;
import com.talvalix.health.manager.application.App;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.account.ChangePasswordActivity;
import com.talvalix.health.manager.ui.account.LoginActivity;
import com.talvalix.health.manager.ui.account.UserFileActivity;
import com.talvalix.health.manager.ui.account.bean.ForwordListBean;
import com.talvalix.health.manager.ui.account.presenter.AccountPresenter;
import com.talvalix.health.manager.ui.account.view.IGetForworListView;
import com.talvalix.health.manager.ui.account.view.IRefreshTokenView;
import com.talvalix.health.manager.ui.account.view.LogoutView;
import com.talvalix.health.manager.ui.education.EducationFragment;
import com.talvalix.health.manager.ui.nim.config.preference.Preferences;
import com.talvalix.health.manager.ui.nim.login.LogoutHelper;
import com.talvalix.health.manager.ui.nim.session.SessionHelper;
import com.talvalix.health.manager.ui.patients.PatientFragment;
import com.talvalix.health.manager.ui.side.AboutMeActivity;
import com.talvalix.health.manager.ui.side.RemindActivity;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.utils.UpdateSp;
import com.talvalix.health.manager.views.MyDrawerLayout;
import com.talvalix.health.manager.views.dialog.DialogComm;
import com.netease.nim.uikit.business.contact.core.provider.CqUserDataProvider;
import com.netease.nim.uikit.business.contact.core.provider.CqUserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener,
        View.OnClickListener, OnButtonClickListener, OnDownloadListener, LogoutView, IRefreshTokenView, IGetForworListView {
    /**
     * Intent extra key; its presence makes parseIntent log the user out instead of showing
     * anything.
     */
    private static final String EXTRA_APP_QUIT = "APP_QUIT";
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.mDrawer)
    MyDrawerLayout mDrawer;
    @BindView(R.id.ivUserSex)
    ImageView ivUserSex;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.re_loading)
    RelativeLayout reLoading;

    BottomNavigationItem patientItem, educatonItme;
    private PatientFragment patientFragment;
    private EducationFragment educationFragment;
    private FragmentManager fragmentManager;
    /**
     * Placeholder that is never added, so the first addOrShowFra call has a non-null fragment to
     * hide; afterwards it tracks the fragment currently shown.
     */
    private Fragment currentFragment = new Fragment();
    AccountPresenter accountPresenter;
    /**
     * Stays null until a token refresh succeeds, which is why onDestroy checks it before
     * unregistering.
     */
    private MyReceiver myReceiver;

    public MainActivity() {
    }

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * Any extras passed in are copied onto the launch intent, so callers can pass EXTRA_APP_QUIT
     * or a notification message for parseIntent to act on.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance on top of the stack, so the new
        // extras arrive through onNewIntent instead of a fresh onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Caches the support FragmentManager here because showTabFragment uses it for every tab
     * switch.
     */
    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        addActivity(this);
    }

    private boolean msgLoaded = false;


    /**
     * setIntent must come first, because parseIntent reads getIntent() and would otherwise see the
     * old extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        parseIntent();
    }

    /**
     * 注销
     */
    private void onLogout() {
        // 清理缓存&注销监听
        Preferences.saveUserToken("");
        // Clears the stored IM token, then signs out of the NIM auth service; the server-side
        // logout call is made separately through AccountPresenter.
        LogoutHelper.logout();
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * Returns true when an extra was consumed. Each extra is removed before it is handled, so a
     * later call with the same intent does not log out or open a chat twice.
     */
    private boolean parseIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_APP_QUIT)) {
            intent.removeExtra(EXTRA_APP_QUIT);
            onLogout();
            return true;
        }

        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // P2P messages open a one-to-one chat and Team messages open a group chat, both keyed
            // by the message's session id; other session types are ignored but still count as
            // handled.
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * The presenter must exist before checkToken, which calls refreshToken on it when a token is
     * stored.
     */
    @Override
    protected void initViews() {
        requestPermissions();
        accountPresenter = new AccountPresenter(this);
        checkToken();
        parseIntent();
    }

    /**
     * Prompts only when the cached update info has a non-null version code strictly greater than
     * the installed one; for example, server 12 against local 11 downloads, while 11 against 11
     * does nothing.
     */
    private void updateVersion2() {
        int versionCodeLocal = ApkUtil.getVersionCode(this);
        if (App.updateBean != null) {
            Integer versionCodeNew = App.updateBean.getVersionCode();
            if (versionCodeNew != null && versionCodeNew > versionCodeLocal) {

                updateNewVersion(App.updateBean.getStorePath(), App.updateBean.getDescription(),
                        App.updateBean.getServerVersionNo(), App.updateBean.getVersionCode(), App.updateBean.getAppName(), App.updateBean.isForcedUpdate());

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onButtonClick stores this flag as true only for non-forced updates, so once the user
        // clicks, optional updates stop reappearing on every resume while forced ones keep
        // prompting.
        boolean isClickUpdate = (boolean) UpdateSp.get(this, "isClickUpdate", false);
        if (!isClickUpdate) {
            updateVersion2();

        }

    }

    /**
     * 版本更新
     *
     * @param storePath
     * @param description
     * @param serverVersionNo
     * @param versionCode
     * @param appName
     * @param isForcedUpdate
     */
    private void updateNewVersion(String storePath, String description, String serverVersionNo, Integer versionCode, String appName, boolean isForcedUpdate) {
        // This activity is both the button-click and the download listener, so onButtonClick and
        // the download callbacks below receive the library's events.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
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
        // The APK file is named after the app name, e.g. "Health" becomes "Health.apk", and the
        // package name is passed as the authorities string.
        manager.setApkName(appName + ".apk")
                .setApkUrl(storePath)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(versionCode)
                .setApkVersionName(serverVersionNo)
                .setAuthorities(getPackageName())
                .setApkDescription(description)
                .download();
    }

    /**
     * 没有token就去登录，否则刷新token
     */
    private void checkToken() {
        // An empty or missing token sends the user to login and finishes this screen, so none of
        // the main UI is built.
        String token = (String) SPUtils.get(this, "token", "");
        if (TextUtils.isEmpty(token)) {
            jumpActivity(this, LoginActivity.class);
            finish();
        } else {
            // The outcome arrives asynchronously in getNewTokenSuccess or getNewTokenFiled.
            accountPresenter.refreshToken(this);
        }
    }

    private void registerBroadCast() {
        myReceiver = new MyReceiver();
        registerReceiver(myReceiver, new IntentFilter(BroadcastConstant.BROADCAST_OPEN_LEFT_MENU));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        setUserInfo();
    }


    /**
     * Reads the cached profile; empty values leave the layout defaults in place. The gender code
     * matches "man" or "woman" ignoring case, and any other code keeps the current icon.
     */
    private void setUserInfo() {
        String userName = (String) SPUtils.get(this, "userName", "");
        String userAvatar = (String) SPUtils.get(this, "userAvatar", "");
        String genderCode = (String) SPUtils.get(this, "userGenderCode", "");
        if (!TextUtils.isEmpty(userName)) {
            tvUserName.setText(userName);
        }
        if (!TextUtils.isEmpty(genderCode)) {
            if ("man".equalsIgnoreCase(genderCode)) {
                ivUserSex.setImageResource(R.mipmap.nan);
            } else if ("woman".equalsIgnoreCase(genderCode)) {
                ivUserSex.setImageResource(R.mipmap.nv);
            }
        }

    }

    /**
     * 设置底部bar
     * add方法，每次add一次就多一个item。
     * inActiveColor(R.color.black) 未选中状态的颜色
     * activeColorResource(R.color.theme_green)  选中状态的颜色
     */

    private void setBottomBar() {
        // Position 0 is the patient tab and 1 the education tab, matching the cases in
        // showTabFragment.
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        patientItem = new BottomNavigationItem(R.mipmap.myusersactive, "客户信息").setInActiveColorResource(R.color.black)
                .setActiveColorResource(R.color.theme_green);
        educatonItme = new BottomNavigationItem(R.mipmap.studyonlineactive, "在线学习").setInActiveColorResource(R.color.black)
                .setActiveColorResource(R.color.theme_green);

        bottomNavigationBar
                .addItem(patientItem)
                .addItem(educatonItme)
                .setFirstSelectedPosition(0)
                .initialise();
    }

    /**
     * Each drawer entry opens its screen and closes the drawer; quit instead asks for confirmation
     * first.
     */
    @OnClick({R.id.re_userInfo, R.id.re_remind, R.id.re_changePwd, R.id.re_aboutMe, R.id.re_quit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_userInfo://用户信息
                jumpActivity(this, UserFileActivity.class);
                mDrawer.closeDrawers();
                break;
            case R.id.re_remind://仅提醒
                jumpActivity(this, RemindActivity.class);
                mDrawer.closeDrawers();
                break;
            case R.id.re_changePwd://修改密码
                jumpActivity(this, ChangePasswordActivity.class);
                mDrawer.closeDrawers();
                break;
            case R.id.re_aboutMe://关于我们
                jumpActivity(this, AboutMeActivity.class);
                mDrawer.closeDrawers();
                break;
            case R.id.re_quit://退出
                DialogComm dialogComm = new DialogComm.Build(MainActivity.this).singleBtn(false)
                        .setConfirmContent("退出").setCancelContent("取消").setTitle("退出登录")
                        .setMessage("是否退出登录？")
                        .setOnConfirmListener(new DialogComm.yyOnClickConfirmListener() {
                            @Override
                            public void confirm() {
                                //显示登陆的加载中
                                reLoading.setVisibility(View.VISIBLE);
                                // The loading overlay stays visible until LogoutSuccess or
                                // LogoutFiled hides it.
                                accountPresenter.logout(MainActivity.this);
                            }
                        })
                        .setOnCancelListener(new DialogComm.yyOnClickCancelListener() {
                            @Override
                            public void cancel() {

                            }
                        }).build();
                dialogComm.show();
                // Closes the drawer right away; the dialog decides whether logout actually
                // happens.
                mDrawer.closeDrawer(Gravity.START);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(int position) {
        showTabFragment(position);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * 根据选择的底部TAB显示并添加对应的Fragment
     *
     * @param position TAB的下标
     */
    private void showTabFragment(final int position) {
        // Each tab also sets its own status bar colour, green for patients and white for
        // education. Fragments are created lazily on first selection and kept afterwards, so
        // switching tabs keeps their state.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (position) {
            case 0:
                getWindow().setStatusBarColor(getResources().getColor(R.color.theme_green));
                if (patientFragment == null) {
                    patientFragment = new PatientFragment();
                }
                addOrShowFra(fragmentTransaction, patientFragment);
                break;
            case 1:
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                if (educationFragment == null) {
                    educationFragment = new EducationFragment();
                }
                addOrShowFra(fragmentTransaction, educationFragment);
                break;
        }
    }

    /**
     * 显示fragment并添加fragment
     *
     * @param ft
     * @param fragment
     */
    private void addOrShowFra(FragmentTransaction ft, Fragment fragment) {
        // Identity check makes re-showing the current fragment a no-op. Tracing it: first patient
        // call hides the placeholder and adds patient; switching to education hides patient and
        // adds education; switching back hides education and shows the already added patient.
        if (currentFragment != fragment) {
            if (!fragment.isAdded()) {

                // commitAllowingStateLoss lets the switch proceed even after the activity state
                // has been saved, where a plain commit would throw.
                ft.hide(currentFragment).add(R.id.home_activity_frag_container, fragment).commitAllowingStateLoss();
            } else {
                ft.hide(currentFragment).show(fragment).commitAllowingStateLoss();
            }
            currentFragment = fragment;
        }
    }

    /**
     * 退出登录成功
     *
     * @param code
     * @param istrue
     */
    @Override
    public void LogoutSuccess(String code, String istrue) {
        // The overlay is hidden before the result check, so a "false" result simply returns the
        // user to the main screen.
        reLoading.setVisibility(View.GONE);
        if ("true".equalsIgnoreCase(istrue)) {
            onLogout();
            // Clears all shared preferences, including the token, so checkToken sends the next
            // launch to login.
            SPUtils.clear(this);

            jumpActivity(this, LoginActivity.class);
            finish();
        }
    }

    /**
     * 退出登录失败
     *
     * @param code
     * @param errMsg
     */
    @Override
    public void LogoutFiled(String code, String errMsg) {
        // Only shows a toast when the server gave a message; the user stays logged in.
        reLoading.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(errMsg)) {
            Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Download callbacks required by OnDownloadListener; none of them change any state here.
     */
    @Override
    public void start() {

    }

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

    //监听点击更新
    @Override
    public void onButtonClick(int id) {
        //保存点击状态
        UpdateSp.put(this, "isClickUpdate", !App.updateBean.isForcedUpdate());
        // Reads back the value just stored for logging only; the value that matters is the one
        // onResume reads.
        Object isClickUpdate = UpdateSp.get(this, "isClickUpdate", false);
        Logger.d(isClickUpdate);
    }

    /**
     * 刷新token
     *
     * @param code
     * @param newToken
     */
    @Override
    public void getNewTokenSuccess(String code, String newToken) {
        // The new token is stored before the main UI is built, and the list request below reads it
        // back from preferences.
        Logger.d(newToken);
        SPUtils.put(this, "token", newToken);
        setBottomBar();
        registerBroadCast();
        showTabFragment(0);
        //获取在线医生和健康管家信息
        String token = (String) SPUtils.get(this, "token", "");

        // The contact list result comes back through getForwordListSuccess or getForwordListFiled.
        accountPresenter.getDoctorAndHealthManagerList(this, token);
    }

    @Override
    public void getNewTokenFiled(String code, String errMsg) {
        Logger.d(code);
        // Every failure code except "200" sends the user to login. A "200" failure leaves the
        // activity open but without the bottom bar, tabs or drawer receiver.
        if (!"200".equalsIgnoreCase(code)) {
            jumpActivity(this, LoginActivity.class);
            finish();
        }
    }

    @Override
    public void getForwordListSuccess(List<ForwordListBean> forwordListBeans) {
        // Builds display entries for the IM contact provider. A null or empty list leaves the
        // provider untouched, and entries with an empty info id are skipped.
        List<UserInfo> userInfos = new ArrayList<>();
        if (forwordListBeans != null && forwordListBeans.size() > 0) {
            for (int i = 0; i < forwordListBeans.size(); i++) {
                ForwordListBean bean = forwordListBeans.get(i);
                if (!TextUtils.isEmpty(bean.getInfoId())) {
                    // The display name joins name and role, e.g. showName "Ann" with roleName
                    // "Doctor" becomes "Ann(Doctor)"; the last argument is an empty string.
                    CqUserInfo cqUserInfo = new CqUserInfo(bean.getInfoId(),
                            bean.getShowName() + "(" + bean.getRoleName() + ")", "");
                    userInfos.add(cqUserInfo);
                }
            }
            CqUserDataProvider.setUserInfos(userInfos);
        }
    }

    @Override
    public void getForwordListFiled(String errmes) {
        if (!TextUtils.isEmpty(errmes)) {
            Logger.d(errmes);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver is only registered after a successful token refresh, so it may still be
        // null here.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }

    /**
     * Other screens open the left drawer by sending the BROADCAST_OPEN_LEFT_MENU action. The
     * action is compared ignoring case, and the drawer is opened only when it is not already open.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BroadcastConstant.BROADCAST_OPEN_LEFT_MENU.equalsIgnoreCase(action)) { //打开左侧菜单
                if (!mDrawer.isDrawerOpen(Gravity.START)) {
                    mDrawer.openDrawer(Gravity.START);
                }
            }
        }
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission result per name, so the consumer runs once for each
        // requested permission.
        rxPermission
                .requestEach(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.WRITE_SETTINGS",
                        "android.permission.VIBRATE",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.MODIFY_AUDIO_SETTINGS",
                        "android.permission.INTERNET",
                        "android.permission.ACCESS_NETWORK_STATE",
                        "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_WIFI_STATE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.MOUNT_UNMOUNT_FILESYSTEMS",
                        "android.permission.CAMERA",
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_COARSE_LOCATION"
                )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The three branches tell apart granted, denied but askable again, and
                        // denied permanently; none of them take any action.
                        if (permission.granted) {
                            // 用户已经同意该权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                        }
                    }
                });
    }
}
