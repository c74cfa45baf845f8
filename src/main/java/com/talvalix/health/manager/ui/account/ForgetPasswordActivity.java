/*
 * Screen for resetting a forgotten password with a verification code. Tapping the code button
 * checks the phone number's format and calls getConfirmCode; when the server answers status "200",
 * a MyCountDownTimer runs on that button for 60 seconds in one-second ticks. Tapping next checks
 * that the phone, code and both passwords are non-empty and that the passwords match. It then
 * sends them with the stored token to ApiAccount.resetPassword and closes the screen on status
 * "200". onDestroy cancels any running timer.
 */
package com.talvalix.health.manager.ui.account;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.ApiAccount;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.utils.MyCountDownTimer;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.views.MEditText;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 忘记密码界面
 * @package: com.talvalix.health.manager.ui.account
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.me_phoneNum)
    MEditText mePhoneNum;
    @BindView(R.id.me_code)
    MEditText meCode;
    @BindView(R.id.me_pwd)
    MEditText mePwd;
    @BindView(R.id.me_confrim_pwd)
    MEditText meConfrimPwd;
    @BindView(R.id.btn_getConfirmCode)
    Button btnGetConfirmCode;
    /**
     * Null until a code request succeeds; onDestroy cancels it if set.
     */
    private MyCountDownTimer timer;

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_forget_password);
        addActivity(this);
    }

    @Override
    protected void initViews() {
        addActivity(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_getConfirmCode, R.id.tv_next, R.id.iv_back_common})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getConfirmCode:
                //发送验证码
                String phoneNumber = mePhoneNum.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Accepts exactly 11 digits where the first is 1 and the second is 3 to 9.
                    // "13812345678" passes; "12812345678" fails on the second digit, and
                    // "1381234567" fails on length.
                    if (phoneNumber.matches("^[1][3467589][0-9]{9}$")) {
                        getConfirmCode(phoneNumber, btnGetConfirmCode);
                    } else {
                        Toast.makeText(ForgetPasswordActivity.this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ForgetPasswordActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_next:
                String phone = mePhoneNum.getText();
                String code = meCode.getText();
                String pwd = mePwd.getText();
                String pwdConfirm = meConfrimPwd.getText();
                //校验是否为空
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ForgetPasswordActivity.this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(ForgetPasswordActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(ForgetPasswordActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwdConfirm)) {
                    Toast.makeText(ForgetPasswordActivity.this, "请确认密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison is exact and case-sensitive; both values are sent to the server
                // as well.
                if (!pwd.equals(pwdConfirm)) {
                    Toast.makeText(ForgetPasswordActivity.this, "两次输入不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                //请求修改
                String token = (String) SPUtils.get(ForgetPasswordActivity.this, "token", "");
                // Unlike ChangePasswordActivity, an empty stored token does not stop this request,
                // and no loading overlay is shown.
                ApiAccount.resetPassword(this, token, phone, code, pwd, pwdConfirm, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(Call call, Response response, String s) {
                        Logger.json(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            final String message = jsonObject.getString("message");
                            // Only the string status "200" counts as success; any other status
                            // shows the server's message and the screen stays open.
                            if ("200".equalsIgnoreCase(status)) {
                                Toast.makeText(ForgetPasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                ForgetPasswordActivity.this.finish();
                            } else {
                                Toast.makeText(ForgetPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Errors are ignored here, so a failed reset gives the user no feedback.
                    @Override
                    public void onEror(Call call, int statusCode, Exception e) {

                    }
                });
                break;
            case R.id.iv_back_common:
                this.finish();
                break;
        }
    }

    //获取验证码
    private void getConfirmCode(final String phoneNumber, final View v) {
        // The token defaults to an empty string when none is stored, and it is sent as is.
        String token = (String) SPUtils.get(ForgetPasswordActivity.this, "token", "");
        ApiAccount.getConfirmCode(this, token, phoneNumber, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String s) {
                Logger.json(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("status");
                    final String message = jsonObject.getString("message");
                    // The countdown starts only after the server confirms the code was sent; any
                    // other status shows the server's message instead.
                    if ("200".equalsIgnoreCase(code)) {
                        Toast.makeText(ForgetPasswordActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                        //开始倒计时
                        timer = new MyCountDownTimer(60000L, 1000L, (Button) v);
                        timer.start();
                    } else {
                        Toast.makeText(ForgetPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEror(Call call, int statusCode, Exception e) {
                if (e != null) {
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of failing.
                    Log.i("ss", String.valueOf(e.getMessage()));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer stays null if no code was ever sent. It is cancelled before super.onDestroy so
        // no ticks reach the destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
