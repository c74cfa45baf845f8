/*
 * Shows one ECG recording. initViews reads the "uniqueNo" extra and creates a PatientsPresenter
 * with this activity as its callback view. initData asks the presenter for that recording and
 * shows a loading overlay, and the presenter answers through getECGDataSuccess or getECGDataFiled.
 * On success the compressed sample string is unpacked on a background thread, and the samples are
 * handed back to the UI thread for EcgView to draw.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.patients.bean.EcgDataBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IGetECGDataView;
import com.talvalix.health.manager.utils.common.EcgParser;
import com.talvalix.health.manager.views.EcgView;
import com.orhanobut.logger.Logger;

/**
 * @des 展示心电的界面
 */
public class ShowECGViewActivity extends BaseActivity implements IGetECGDataView, View.OnClickListener {

    private String uniqueNo;
    private PatientsPresenter patientsPresenter;
    @BindView(R.id.ecgView)
    EcgView ecgView;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.re_loading)
    RelativeLayout reLoading;


    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_show_ecg_view);
    }


    @Override
    protected void initViews() {
        uniqueNo = getIntent().getStringExtra("uniqueNo");
        patientsPresenter = new PatientsPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //请求Ecg数据
        if (!TextUtils.isEmpty(uniqueNo)) {
            patientsPresenter.getEcgData(this, uniqueNo);
            // The overlay is shown once the request has started; both callbacks hide it again.
            reLoading.setVisibility(View.VISIBLE);
        } else {
            // No request is made here, so the loading overlay never appears and the ECG view stays
            // empty.
            Toast.makeText(this, "该患者不存在！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getECGDataSuccess(EcgDataBean ecgDataBean) {
        // The overlay is hidden first so it goes away even when the response has no data to draw.
        reLoading.setVisibility(View.GONE);
        if (ecgDataBean != null) {
            String ecgData = ecgDataBean.getEcgData();
            if (!TextUtils.isEmpty(ecgData)) {
                refreshUI(ecgData);
            }
        }
    }

    /**
     * 解析心电数据并更新UI
     *
     * @param data 压缩的心电数据
     */
    private void refreshUI(final String data) {
        // Unpacking runs off the main thread, while drawing and setting text touch views, so those
        // steps are posted back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int[] samples = EcgParser.uncompressA12bEcgData(data);
                // An empty result ends the thread without drawing, and tvProgress keeps its
                // current text.
                if (samples.length == 0) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ecgView.redrawEcg(samples);
                        tvProgress.setText("");
                    }
                });
            }
        }).start();
    }

    @Override
    public void getECGDataFiled(String msg) {
        // Only logs the message and hides the overlay; nothing is drawn and the user sees no error
        // text.
        Logger.d(msg);
        reLoading.setVisibility(View.GONE);
    }

    @OnClick({R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                tvProgress.setText("正在退出...");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
