/*
 * Screen for changing the signed-in user's password. onClick sends the confirm button to
 * changePassword and the back icon to finish. changePassword checks the three fields in order,
 * shows one toast and stops at the first problem, then reads the stored token and calls
 * ApiAccount.changePassword with the old and new passwords while a loading overlay is shown. A
 * reply status of "200" closes the screen; any other status shows the server's message.
 */
package com.talvalix.health.manager.ui.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.ApiAccount;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.views.MEditText;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 修改密码界面
 * @package: com.talvalix.health.manager.ui.account
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.me_old_pwd)
    MEditText meOldPwd;
    @BindView(R.id.me_new_pwd)
    MEditText meNewPwd;
    @BindView(R.id.me_new_pwd_confirm)
    MEditText meNewPwdConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.re_loading)
    RelativeLayout reLoading;

    protected void getResLayout() {
        setContentView(R.layout.activity_changepwd);
        addActivity(this);
    }

    protected void initViews() {

    }

    protected void initListener() {

    }

    protected void initData() {

    }

    /**
     * ButterKnife routes both bound ids here; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.tv_confirm, R.id.iv_back_common})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                //修改按钮点击
                changePassword();
                break;
            case R.id.iv_back_common:
                finish();
                break;
        }
    }

    //修改密码
    private void changePassword() {
        String oldpwd = meOldPwd.getText();
        // The checks run in field order and return at the first failure, so only one toast is
        // shown per tap.
        if (oldpwd == null || TextUtils.isEmpty(oldpwd)) {
            Toast.makeText(ChangePasswordActivity.this, "请输入原密码", Toast.LENGTH_SHORT).show();
            return;
        }
        String newpwd = meNewPwd.getText();
        if (newpwd == null || TextUtils.isEmpty(newpwd)) {
            Toast.makeText(ChangePasswordActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        String confirmpwd = meNewPwdConfirm.getText().trim();
        if (TextUtils.isEmpty(confirmpwd)) {
            Toast.makeText(ChangePasswordActivity.this, "请确认新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The match is exact and case-sensitive: "Abc1" against "abc1" shows the mismatch toast.
        if (!confirmpwd.equals(newpwd)) {
            Toast.makeText(ChangePasswordActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        String token = (String) SPUtils.get(this, "token", "");
        // With no stored token the method returns with no toast and sends no request.
        if (token == null || TextUtils.isEmpty(token)) {
            return;
        }
        // onSuccess, onEror and onFailure hide this overlay again.
        reLoading.setVisibility(View.VISIBLE);
        ApiAccount.changePassword(this, token, oldpwd, newpwd, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String s) {
                // The overlay is hidden before parsing, so a reply that fails to parse still
                // leaves the screen usable.
                reLoading.setVisibility(View.GONE);
                Logger.d(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    final String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // The status is compared as a string, so only "200" counts as success. A reply
                    // missing status or message throws in getString and is only printed.
                    if ("200".equalsIgnoreCase(status)) {
                        Toast.makeText(ChangePasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // Finishing here is the only way this screen closes itself after a
                        // successful change.
                        ChangePasswordActivity.this.finish();
                    } else {
                        Toast.makeText(ChangePasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEror(Call call, int statusCode, Exception e) {
                reLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                // Network failure only removes the overlay; the user gets no toast.
                reLoading.setVisibility(View.GONE);
            }
        });
    }
}
