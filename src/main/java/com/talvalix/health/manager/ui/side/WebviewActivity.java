/*
 * Shows a titled web page. initViews reads "title" and "url" from the launching intent's extras,
 * sets the title bar, configures the WebView through WebviewUtil and loads the URL. initData then
 * attaches a WebChromeClient that drives the progress bar. If the intent carries no extras,
 * nothing is loaded and the title stays unset.
 */
package com.talvalix.health.manager.ui.side;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.utils.WebviewUtil;
import com.talvalix.health.manager.views.CommonTitle;

public class WebviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.commTitle)
    CommonTitle commonTitle;
    @BindView(R.id.wv_webview)
    WebView webView;
    @BindView(R.id.pb_webview)
    ProgressBar pbWebview;

    private WebSettings webSettings;

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_webview);
        addActivity(this);
    }


    @Override
    protected void initViews() {
        addActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String title = bundle.getString("title");
                String url = bundle.getString("url");
                commonTitle.setTitle(title);
                // The settings are passed to WebviewUtil before loadUrl, so the first load already
                // uses them.
                webSettings = webView.getSettings();
                WebviewUtil.setWebview(webView, webSettings);
                webView.loadUrl(url);
            }
        }
        activityList.add(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        loadingWebview();
    }

    private void loadingWebview() {
        // 设置WebChromeClient子类监听页面加载状态
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The null check covers progress reports that arrive after unbind has set
                // pbWebview to null. Lower values such as 40 only move the bar; 100 hides it.
                if (pbWebview != null) {
                    pbWebview.setProgress(newProgress); // 动态展示页面加载进度
                    if (newProgress == 100) {
                        pbWebview.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


    @Override
    @OnClick({R.id.iv_back_common})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_common:
                finish();
                break;
        }
    }
}
