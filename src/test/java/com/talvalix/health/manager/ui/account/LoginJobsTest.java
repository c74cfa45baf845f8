/*
 * Robolectric tests for LoginActivity, which setUp builds anew for each test, using the text,
 * click and shown helpers from AccountJobsTest. They cover the customer-service line and its
 * clickable number, local and backend refusals of a login, and a successful login that stores the
 * user through SPUtils and hands IM credentials to NimUIKit when the account has them. They also
 * cover the forced-update dialog reappearing on resume. Shared static state is involved:
 * App.updateBean is restored in a finally block after the update test changes it.
 */
package com.talvalix.health.manager.ui.account;

import static com.talvalix.health.manager.ui.account.AccountJobsTest.click;
import static com.talvalix.health.manager.ui.account.AccountJobsTest.shown;
import static com.talvalix.health.manager.ui.account.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.MainActivity;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.application.App;
import com.talvalix.health.manager.ui.account.bean.UpdateBean;
import com.talvalix.health.manager.ui.nim.config.preference.Preferences;
import com.talvalix.health.manager.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class LoginJobsTest {

    private Backend backend;
    private Activity activity;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void customerServiceLineShowsTheBackendsNumberAndDials() {
        TextView line = activity.findViewById(R.id.tvLoginConsiderations);
        // The number arrives in a backend reply and ends the line, so waiting on that suffix waits
        // for the reply.
        TestBackend.idleUntil(() -> shown(activity, R.id.tvLoginConsiderations).endsWith(" 400-820-6655"));
        // Looks up clickable spans over offset 40 and checks that the first one starts exactly
        // there.
        ClickableSpan[] spans = ((Spanned) line.getText()).getSpans(40, 41, ClickableSpan.class);
        assertEquals(40, ((Spanned) line.getText()).getSpanStart(spans[0]));

        // Permission is granted beforehand because the assertions expect a direct ACTION_CALL
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        spans[0].onClick(line);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-820-6655", call.getDataString());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        click(activity, R.id.tvLogin);
        // An empty account is reported before an empty password.
        assertEquals("帐户不能为空！", ShadowToast.getTextOfLatestToast());
        text(activity, R.id.meAccount, "13800138001");
        click(activity, R.id.tvLogin);
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());

        text(activity, R.id.mePassword, "hm12345");
        click(activity, R.id.tvLogin);
        // A wrong password reaches the backend, and the toast text ends with the code 1001.
        TestBackend.idleUntil(() -> "账号或密码错误1001".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading overlay is hidden again and the screen stays open.
        assertEquals(View.GONE, activity.findViewById(R.id.re_loading).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRightPasswordStoresTheUserLogsInToImAndShowsMain() {
        text(activity, R.id.meAccount, "13800138001");
        text(activity, R.id.mePassword, "hm123456");
        click(activity, R.id.tvLogin);
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored token maps back to this account on the backend, so it is the token the
        // backend issued.
        assertEquals("13800138001", backend.accountOf((String) SPUtils.get(activity, "token", "")));
        assertEquals("李芳", SPUtils.get(activity, "userName", ""));
        assertEquals("woman", SPUtils.get(activity, "userGenderCode", ""));
        // This account's IM credentials have reached NimUIKit and Preferences.
        assertEquals("hm20200001", NimUIKit.getAccount());
        assertEquals("a3f1c9e07b", Preferences.getUserToken());

        // an account without IM credentials goes straight to the main screen
        Activity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a new LoginActivity built, NimUIKit reports no account, so the checks after this
        // login show that it adds none.
        assertNull(NimUIKit.getAccount());
        text(second, R.id.meAccount, "13900139002");
        text(second, R.id.mePassword, "zm654321");
        click(second, R.id.tvLogin);
        TestBackend.idleUntil(second::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张明", SPUtils.get(second, "userName", ""));
        assertNull(NimUIKit.getAccount());
        // Without IM credentials the stored IM token is empty rather than null.
        assertTrue(Preferences.getUserToken().isEmpty());
    }

    @Test
    public void aForcedUpdateIsOfferedAgainAfterItsButton() {
        // Lets the start-up version check answer first, so its reply cannot overwrite the values
        // set below.
        TestBackend.idleUntilAnswered();
        // A higher version code with forcedUpdate set makes the login screen show the update
        // dialog during setup.
        App.updateBean.setVersionCode(2);
        App.updateBean.setForcedUpdate(true);
        try {
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
            // The positive button is pressed and the dialog record reset, so any dialog found
            // after pause and resume was shown anew.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowAlertDialog.reset();
            login.pause().resume();
            assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
            TestBackend.idleUntilAnswered();
        } finally {
            // Restores a blank bean so later tests don't start with a forced update.
            App.updateBean = new UpdateBean();
        }
    }
}
