/*
 * Shows the about screen: it reads the installed app's version name into a label and opens one of
 * three bundled HTML pages in WebviewActivity when that page's row is tapped. Each row sends a
 * title and a file URL under the keys "title" and "url", which WebviewActivity reads back from its
 * extras.
 */
package com.talvalix.health.manager.ui.side;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.utils.ApkUtil;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;

public class AboutMeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    @Override
    @OnClick({ R.id.re_useraGreement, R.id.re_privacyPolicy, R.id.re_disclaimer,R.id.iv_back_common})
    public void onClick(View v) {
        // Each document row builds its own Bundle. The keys must stay "title" and "url" because
        // WebviewActivity reads exactly those, and each URL points at a file in the app's assets
        // folder.
        switch (v.getId()) {
            case R.id.iv_back_common:
                finish();
                break;
            case R.id.re_useraGreement:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "file:////android_asset/userAgreement.html");
                jumpActivity(this, WebviewActivity.class, bundle);
                break;
            case R.id.re_privacyPolicy:
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("title", "隐私政策");
                privacyBundle.putString("url", "file:////android_asset/privacyPolicyTerms.html");
                jumpActivity(this, WebviewActivity.class, privacyBundle);
                break;
            case R.id.re_disclaimer:
                Bundle disclaimerBundle = new Bundle();
                disclaimerBundle.putString("title", "免责声明");
                disclaimerBundle.putString("url", "file:////android_asset/disclaimer.html");
                jumpActivity(this, WebviewActivity.class, disclaimerBundle);
                break;
        }
    }

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_about_me);
        addActivity(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The version name is read from the installed package at runtime, so the label follows
        // each build without code changes.
        String versionName = ApkUtil.getVersionName(this);
        tvVersionInfo.setText("版本号:"+versionName);
    }
}
