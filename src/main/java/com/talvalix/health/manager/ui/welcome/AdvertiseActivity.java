/*
 * Shows a splash advertisement during a short countdown, then moves on to MainActivity. The
 * launching intent supplies the image URL, its on/off flag, a click-through URL and that URL's
 * flag. Non-empty values are saved with SPUtils so that WelcomeActivity can reuse them on a later
 * launch. The image loads only when its flag is "1", and a tap opens the click-through URL in
 * WebviewActivity only when that flag is "1". Both the skip button and the end of the countdown
 * lead to MainActivity, and autoJumpToMain keeps the timer from opening it a second time.
 */
package com.talvalix.health.manager.ui.welcome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talvalix.health.manager.MainActivity;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.side.WebviewActivity;
import com.talvalix.health.manager.utils.MyCountDownTimer;
import com.talvalix.health.manager.utils.SPUtils;

public class AdvertiseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvTime)
    Button tvTime;

    @BindView(R.id.ivAd)
    ImageView ivAd;
    private MyCountDownTimer timer;
    private boolean autoJumpToMain = true;

    private String advertisementUrl;//广告url
    private String advertisementUrlIsUse;//广告url是否启动
    private String skipUrl;//广告点击跳转url
    private String skipUrlIsUse;//广告点击跳转url是否启动

    private String url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1586413109962&di=24e55b79dde63e81a558f0877ffb6516&imgtype=0&src=http%3A%2F%2Fphoto.16pic.com%2F00%2F49%2F75%2F16pic_4975034_b.jpg";

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_ad);
        addActivity(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            advertisementUrl = getIntent().getStringExtra("advertisementUrl");
            advertisementUrlIsUse = getIntent().getStringExtra("advertisementUrlIsUse");
            skipUrl = getIntent().getStringExtra("skipUrl");
            skipUrlIsUse = getIntent().getStringExtra("skipUrlIsUse");
            //广告url
            if (!TextUtils.isEmpty(advertisementUrl)){
                // Only non-empty extras are written, so a missing value leaves the one saved on an
                // earlier launch in place; for example, an empty skipUrl keeps the previous
                // skipUrl.
                SPUtils.put(this, "advertisementUrl", advertisementUrl);
            }
            //广告url是否启动
            if (!TextUtils.isEmpty(advertisementUrlIsUse)){
               SPUtils.put(this, "advertisementUrlIsUse",advertisementUrlIsUse);
            }
            //广告点击跳转url
            if (!TextUtils.isEmpty(skipUrl)){
                SPUtils.put(this, "skipUrl", skipUrl);
            }
            //广告点击跳转url是否启动
            if (!TextUtils.isEmpty(skipUrlIsUse)){
                SPUtils.put(this, "skipUrlIsUse", skipUrlIsUse);
            }
        }

        tvTime.setTextColor(getResources().getColor(R.color.black));
        // Counts down 4000 ms in 1000 ms steps, with tvTime handed to the timer. When it ends, the
        // listener shows 0, opens MainActivity unless the skip button already did, and finishes.
        timer = new MyCountDownTimer(4000, 1000, tvTime);
        timer.start();
        timer.setCodeTimeOverListener(new MyCountDownTimer.CodeTimeOverListener() {
            @Override
            public void codeTimeOver(Button btn) {
                btn.setText("0");
                if (autoJumpToMain) {
                    jumpActivity(AdvertiseActivity.this, MainActivity.class);
                }
                finish();
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer from firing its listener after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }


    @Override
    protected void initData() {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.defaultimg);
        options.skipMemoryCache(false);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // The flag is compared ignoring case and must equal "1". With an empty URL or any other
        // flag value, nothing is loaded and ivAd stays as the layout defines it.
        if (!TextUtils.isEmpty(advertisementUrl) && "1".equalsIgnoreCase(advertisementUrlIsUse)){
            Glide.with(this).load(advertisementUrl).apply(options).into(ivAd);
        }

    }

    @Override
    @OnClick({R.id.tvJump,R.id.ivAd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAd:
                if ("1".equalsIgnoreCase(skipUrlIsUse) && !TextUtils.isEmpty(skipUrl)){
                    Intent intent = new Intent(this,WebviewActivity.class);
                    intent.putExtra("url",skipUrl);
                    startActivity(intent);
                }
                break;
            case R.id.tvJump:
                Intent intent = new Intent(this,MainActivity.class);
                startActivity(intent);
                // Cleared before finish, so the timer listener does not start MainActivity again
                // if it still fires.
                autoJumpToMain = false;
                finish();
                break;
        }
    }

}
