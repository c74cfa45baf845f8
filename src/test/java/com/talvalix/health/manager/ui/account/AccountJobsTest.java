/*
 * Robolectric tests for the account screens and the version check made at app start. They drive
 * activities through their views and read toasts, TextViews and the backend's account data. The
 * static helpers text, click and shown are also imported by LoginJobsTest. click idles the main
 * looper after clicking, so a validation toast can be asserted at once, while backend replies are
 * awaited with TestBackend.idleUntil. login() calls ApiAccount.login directly and returns a status
 * string, letting tests check which password the backend now accepts.
 */
package com.talvalix.health.manager.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.api.ApiAccount;
import com.talvalix.health.manager.application.App;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.account.bean.UpdateBean;
import com.talvalix.health.manager.ui.side.AboutMeActivity;
import com.talvalix.health.manager.ui.side.WebviewActivity;
import com.talvalix.health.manager.views.MEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.Call;
import okhttp3.Response;

@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    /**
     * The account these tests use; hm123456 is its password before the reset and change tests
     * replace it.
     */
    private static final String ACCOUNT = "13800138001";
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
    }

    @Test
    public void appStartFillsTheUpdateBeanFromTheBackend() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // the App's onCreate has sent the version check; its reply fills whichever bean is current
        App.updateBean = new UpdateBean();
        TestBackend.idleUntil(() -> App.updateBean.getVersionCode() != null);
        assertEquals(Integer.valueOf(1), App.updateBean.getVersionCode());
        assertEquals("修复已知问题", App.updateBean.getDescription());
        assertEquals("1.0.0", App.updateBean.getServerVersionNo());
        assertFalse(App.updateBean.isForcedUpdate());
    }

    @Test
    public void forgotPasswordResetsWithTheSmsCode() {
        Activity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        text(activity, R.id.me_phoneNum, ACCOUNT);
        click(activity, R.id.btn_getConfirmCode);
        // The success toast follows the backend reply, so the test waits for it instead of
        // asserting right away.
        TestBackend.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        Button codeButton = activity.findViewById(R.id.btn_getConfirmCode);
        // The button stays disabled while the resend countdown runs.
        assertFalse(codeButton.isEnabled());

        // Reads the code the backend sent to this number, as a user would read it from the SMS.
        text(activity, R.id.me_code, backend.account.codeSentTo(ACCOUNT));
        text(activity, R.id.me_pwd, "new-pass1");
        text(activity, R.id.me_confrim_pwd, "new-pass1");
        click(activity, R.id.tv_next);
        // The screen finishes only after a successful reset, so waiting for isFinishing waits for
        // that reply.
        TestBackend.idleUntil(activity::isFinishing);
        // The new password now logs in with status "200", while the old one is refused with
        // "1001".
        assertEquals("200", login(ACCOUNT, "new-pass1"));
        assertEquals("1001", login(ACCOUNT, "hm123456"));

        // the countdown ends with the button usable again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void forgotPasswordChecksItsFieldsFirst() {
        Activity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // The checks run in this order: empty number, malformed number, missing code, then
        // mismatched passwords. Each toast is asserted right after click(), before any backend
        // reply could arrive.
        click(activity, R.id.btn_getConfirmCode);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        text(activity, R.id.me_phoneNum, "12800138001");
        click(activity, R.id.btn_getConfirmCode);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A code is now filled in, so the password mismatch is the only fault left and its toast
        // is the one shown.
        text(activity, R.id.me_code, "123456");
        text(activity, R.id.me_pwd, "a1");
        text(activity, R.id.me_confrim_pwd, "a2");
        click(activity, R.id.tv_next);
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        // an unknown number gets the backend's refusal
        text(activity, R.id.me_phoneNum, "13700000000");
        click(activity, R.id.btn_getConfirmCode);
        // This refusal comes from the backend rather than a local check, hence the wait.
        TestBackend.idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePasswordGoesThroughTheBackend() {
        // Logs in first, because the change screen acts for the current account.
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), ACCOUNT);
        Activity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        text(activity, R.id.me_old_pwd, "wrong");
        text(activity, R.id.me_new_pwd, "next-pass");
        // The confirmation differs by one letter and is refused before any request is sent.
        text(activity, R.id.me_new_pwd_confirm, "next-pas");
        click(activity, R.id.tv_confirm);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        text(activity, R.id.me_new_pwd_confirm, "next-pass");
        click(activity, R.id.tv_confirm);
        // A wrong old password passes the local checks and is refused by the backend, so the test
        // waits for the toast.
        TestBackend.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        text(activity, R.id.me_old_pwd, "hm123456");
        click(activity, R.id.tv_confirm);
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The backend now accepts the changed password.
        assertEquals("200", login(ACCOUNT, "next-pass"));
    }

    @Test
    public void userProfileShowsTheBackendsFields() {
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), ACCOUNT);
        Activity activity = Robolectric.buildActivity(UserFileActivity.class).setup().get();
        // The fields fill in from a backend reply, so the test waits for the name before reading
        // the rest.
        TestBackend.idleUntil(() -> "李芳".equals(shown(activity, R.id.tvName)));
        assertEquals(ACCOUNT, shown(activity, R.id.tvAccount));
        assertEquals("女", shown(activity, R.id.tvGender));
        assertEquals("1986-04-12", shown(activity, R.id.tvBirthday));
        assertEquals("慢病管理科", shown(activity, R.id.tvDepartment));
        assertEquals("主管护师", shown(activity, R.id.tvProfessional));

        // without an organization the hospital shows
        backend.account.user(ACCOUNT).addProperty("organizationName", "");
        Activity again = Robolectric.buildActivity(UserFileActivity.class).setup().get();
        TestBackend.idleUntil(() -> "李芳".equals(shown(again, R.id.tvName)));
        assertEquals("长青社区医院", shown(again, R.id.tvHospital));
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachPage() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        assertEquals("版本号:1.0.0", shown(activity, R.id.tv_version_info));
        int[] rows = {R.id.re_useraGreement, R.id.re_privacyPolicy, R.id.re_disclaimer};
        String[] pages = {"userAgreement.html", "privacyPolicyTerms.html", "disclaimer.html"};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getStringExtra("url").endsWith("/android_asset/" + pages[i]));
            // Opening each asset shows the page file is bundled, because AssetManager.open throws
            // when it is not.
            activity.getAssets().open(pages[i]).close();

            Activity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
            // The WebView loads exactly the url the intent carried, and the title bar shows the
            // intent's title extra.
            assertEquals(intent.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl());
            assertEquals(intent.getStringExtra("title"), shown(page, R.id.tv_title_common));
        }
    }

    private static String login(String account, String password) {
        // A one-slot array lets the anonymous callback hand back a result, since a captured local
        // must be effectively final.
        String[] status = new String[1];
        ApiAccount.login(RuntimeEnvironment.getApplication(), account, password, "", "", "", "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String body) {
                // On success the status comes from the body's JSON "status" field; on error it is
                // the status code as text. Callers compare both kinds with plain strings such as
                // "200" or "1001".
                status[0] = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("status").getAsString();
            }

            @Override
            public void onEror(Call call, int statusCode, Exception e) {
                status[0] = String.valueOf(statusCode);
            }
        });
        // Blocks until one of the two callbacks has filled the slot.
        TestBackend.idleUntil(() -> status[0] != null);
        return status[0];
    }

    /**
     * The cast means this helper works only on fields that are MEditText views.
     */
    static void text(Activity activity, int id, String value) {
        ((MEditText) activity.findViewById(id)).setText(value);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
