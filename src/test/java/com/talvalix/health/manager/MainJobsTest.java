/*
 * Robolectric tests of MainActivity against the in-process Backend that AppTestRunner starts. Each
 * test resets the backend and the static user list, stores a token the backend issued, builds the
 * activity, and then runs the main looper until replies from other threads arrive. The tests cover
 * token refresh, the tab and drawer screens, refused tokens, the logout dialog and its failure,
 * the IM quit extra, and the version prompt across launches. Taps and drawer slides go through
 * helpers that advance simulated time so that posted work runs.
 */
package com.talvalix.health.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.netease.nim.uikit.business.contact.core.provider.CqUserDataProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.application.App;
import com.talvalix.health.manager.ui.account.ChangePasswordActivity;
import com.talvalix.health.manager.ui.account.LoginActivity;
import com.talvalix.health.manager.ui.account.UserFileActivity;
import com.talvalix.health.manager.ui.account.bean.UpdateBean;
import com.talvalix.health.manager.ui.account.presenter.AccountPresenter;
import com.talvalix.health.manager.ui.education.EducationFragment;
import com.talvalix.health.manager.ui.nim.config.preference.Preferences;
import com.talvalix.health.manager.ui.patients.PatientFragment;
import com.talvalix.health.manager.ui.side.AboutMeActivity;
import com.talvalix.health.manager.ui.side.RemindActivity;
import com.talvalix.health.manager.ui.welcome.WelcomeActivity;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.utils.UpdateSp;
import com.talvalix.health.manager.views.MyDrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class MainJobsTest {

    /**
     * This is the account that each login stores a token for and that the assertions expect
     * backend.accountOf to return.
     */
    private static final String ACCOUNT = "13800138001";
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
        // ready() waits for this list to become non-null, so a list left by an earlier test would
        // end that wait too early.
        CqUserDataProvider.setUserInfos(null);
    }

    @Test
    public void mainRefreshesTheTokenThenShowsTheTabsAndTheForwardList() {
        String old = TestBackend.loginAs(RuntimeEnvironment.getApplication(), ACCOUNT);
        MainActivity main = ready();
        String token = (String) SPUtils.get(main, "token", "");
        // The refresh replaced the token: the old one no longer maps to an account, and the new
        // one maps to ACCOUNT.
        assertNotEquals(old, token);
        assertNull(backend.accountOf(old));
        assertEquals(ACCOUNT, backend.accountOf(token));

        List<String> names = new ArrayList<>();
        for (UserInfo info : CqUserDataProvider.getUserInfos()) {
            names.add(info.getName());
        }
        // no one without an IM account, and not the manager herself
        assertEquals(Arrays.asList("王建国(医生)", "陈静(医生)", "赵敏(健康管理师)"), names);

        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        Fragment patients = shownFragment(main);
        assertTrue(patients instanceof PatientFragment);
        bar.selectTab(1);
        // selectTab only posts the fragment transaction, and idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(main) instanceof EducationFragment);
        // Tabs are hidden rather than replaced, which is why the same fragment instance is back
        // after returning to tab 0.
        assertTrue(patients.isHidden());
        bar.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(patients, shownFragment(main));
    }

    @Test
    public void drawerShowsTheUserAndOpensItsScreens() {
        // The name and gender are stored before the activity starts, so the drawer header reads
        // them when it is created, and "woman" maps to the R.mipmap.nv icon.
        SPUtils.put(RuntimeEnvironment.getApplication(), "userName", "李芳");
        SPUtils.put(RuntimeEnvironment.getApplication(), "userGenderCode", "woman");
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), ACCOUNT);
        MainActivity main = ready();
        assertEquals("李芳", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(R.mipmap.nv, shadowOf(((ImageView) main.findViewById(R.id.ivUserSex)).getDrawable()).getCreatedFromResId());

        MyDrawerLayout drawer = main.findViewById(R.id.mDrawer);
        int[] entries = {R.id.re_userInfo, R.id.re_remind, R.id.re_changePwd, R.id.re_aboutMe};
        Class<?>[] screens = {UserFileActivity.class, RemindActivity.class, ChangePasswordActivity.class, AboutMeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // the patient tab's title icon opens the drawer
            tap(main.findViewById(R.id.iv_back_common));
            // The drawer slides through computeScroll, so it reports open only after the slide has
            // been run to its end.
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            tap(main.findViewById(entries[i]));
            settle(drawer);
            // getNextStartedActivity consumes the intent, so each pass of the loop sees only the
            // screen it just opened.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // The drawer closes after each entry, so the loop opens it again for every entry.
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void aTokenTheBackendRefusesGoesBackToLogin() {
        // The backend never issued this token, so the refresh is refused.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        // ready() would time out here, because the user list never arrives, so the test waits for
        // the activity to finish instead.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quitAsksThenLogsOutOnTheBackend() {
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), ACCOUNT);
        MainActivity main = ready();
        String token = (String) SPUtils.get(main, "token", "");
        // An IM token is set so that the logout can be shown to clear it.
        Preferences.saveUserToken("a3f1c9e07b");

        tap(main.findViewById(R.id.re_quit));
        // Cancelling sends nothing, so the token still maps to the account.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_nogood));
        assertEquals(ACCOUNT, backend.accountOf(token));

        tap(main.findViewById(R.id.re_quit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        tap(dialog.findViewById(R.id.tv_ok));
        TestBackend.idleUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A full logout revokes the token on the backend and empties the stored token, user name
        // and IM token.
        assertNull(backend.accountOf(token));
        assertEquals("", SPUtils.get(main, "token", ""));
        assertEquals("", SPUtils.get(main, "userName", ""));
        assertEquals("", Preferences.getUserToken());
    }

    @Test
    public void theQuitExtraLogsOutOfTheImOnFirstLaunch() {
        Preferences.saveUserToken("a3f1c9e07b");
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("APP_QUIT", true)).setup();
        // No idling happens after setup, so the IM token is cleared during the launch itself,
        // without a login.
        assertEquals("", Preferences.getUserToken());
    }

    @Test
    public void aRefusedLogoutToastsAndStays() {
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), ACCOUNT);
        MainActivity main = ready();
        // Revoking first makes the backend refuse the logout call.
        backend.revokeToken((String) SPUtils.get(main, "token", ""));
        tap(main.findViewById(R.id.re_quit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // The wait is on the toast, not on finishing, because the activity is expected to stay.
        TestBackend.idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.re_loading).getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewerVersionPromptsUntilTheButtonThenAgainNextLaunch() {
        App.updateBean = new UpdateBean();
        // A version reply must land in the fresh bean before the seed changes, so that only the
        // bumped version can set versionCode to 2.
        TestBackend.idleUntil(() -> App.updateBean.getVersionCode() != null);
        // Raising the backend's version to 2 and "1.1.0" makes the app see a newer release.
        backend.account.version.addProperty("versionCode", "2");
        backend.account.version.addProperty("versionNo", "1.1.0");
        new AccountPresenter((App) RuntimeEnvironment.getApplication())
                .updateVersion(RuntimeEnvironment.getApplication(), "", "生命长青", "android");
        TestBackend.idleUntil(() -> App.updateBean.getVersionCode() == 2);
        try {
            TestBackend.loginAs(RuntimeEnvironment.getApplication(), ACCOUNT);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getTitle().toString().contains("1.1.0"));
            assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
            assertEquals(Color.WHITE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            // The tap records the click in UpdateSp, whose file outlives SPUtils.clear.
            assertEquals(true, UpdateSp.get(main.get(), "isClickUpdate", false));

            // After the reset only new dialogs count, so the null shows that neither resuming the
            // main screen nor opening login prompts again once the button was tapped.
            ShadowAlertDialog.reset();
            main.pause().resume();
            Robolectric.buildActivity(LoginActivity.class).setup();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            // the next launch asks again, on both screens
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            main.pause().resume();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ShadowAlertDialog.reset();
            Robolectric.buildActivity(LoginActivity.class).setup();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            // App.updateBean is static, so it is emptied even when an assertion fails, or a
            // pending update would prompt in later tests.
            App.updateBean = new UpdateBean();
        }
    }

    /** Starts MainActivity and waits until the backend's replies have shown (refresh, then the forward list). */
    private static MainActivity ready() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is filled only after the refresh and the forward-list replies, and setUp
        // cleared it first.
        TestBackend.idleUntil(() -> CqUserDataProvider.getUserInfos() != null);
        return main;
    }

    private static Fragment shownFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container count, and the first visible one is returned, or
            // null when none is visible.
            if (!fragment.isHidden() && fragment.getId() == R.id.home_activity_frag_container) {
                return fragment;
            }
        }
        return null;
    }

    /** Runs the drawer's slide to its end (the frames a screen would draw). */
    private static void settle(MyDrawerLayout drawer) {
        // 50 frames of 20 ms give one second of simulated time, and computeScroll moves the slide
        // on by one step each frame.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static void tap(View view) {
        view.performClick();
        // The one-second idle runs work the click posted, such as showing a dialog or reopening
        // ButterKnife's click guard, so the next tap isn't swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
