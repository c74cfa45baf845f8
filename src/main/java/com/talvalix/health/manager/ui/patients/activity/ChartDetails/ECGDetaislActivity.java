/*
 * Lists a member's ECG statistics for a chosen time range in a RecyclerView, with data requested
 * through PatientsPresenter. initData asks for one week, and the radio buttons ask for one week or
 * one, three or six months. Each request shows the loading overlay until a callback hides it. A
 * non-empty result installs a new adapter over the returned list, while an empty one clears the
 * current adapter and gives it an empty view.
 */
package com.talvalix.health.manager.ui.patients.activity.ChartDetails;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.patients.adapter.AdapterECGDetatilsTrend;
import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IECGTrendView;
import com.talvalix.health.manager.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ECGDetaislActivity extends BaseActivity implements IECGTrendView, View.OnClickListener {
    @BindView(R.id.re_loading)
    RelativeLayout reloading;
    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.ecgRv)
    RecyclerView ecgRv;
    private String memberNo;
    private PatientsPresenter presenter;
    /**
     * Replaced on every non-empty result, so the empty-result branch always clears the adapter
     * that is currently attached.
     */
    AdapterECGDetatilsTrend adapterECGTrend;
    /**
     * Replaced by reference with each non-empty result, not filled in place.
     */
    private List<EcgStatisticVo> ecgDataList = new ArrayList<>();


    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_ecg_details);
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberNo = extras.getString("memberNo");
        }
        // Unlike the layout step, the presenter is created here, so initListener and initData must
        // run after initViews to find it set.
        presenter = new PatientsPresenter(this);
        initECG();
    }

    private void initECG() {
        adapterECGTrend = new AdapterECGDetatilsTrend(R.layout.adapter_item_index_ecg_details_trend, ecgDataList);
        ecgRv.setLayoutManager(new LinearLayoutManager(this));
        ecgRv.setAdapter(adapterECGTrend);
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The token is read fresh for every selection, with "" as the default.
                String token = (String) SPUtils.get(ECGDetaislActivity.this, "token", "");
                switch (checkedId) {
                    case R.id.raWeek:
                        presenter.memberECGTendency(ECGDetaislActivity.this, token, memberNo, "1week");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra1Month:
                        presenter.memberECGTendency(ECGDetaislActivity.this, token, memberNo, "1month");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra3Month:
                        presenter.memberECGTendency(ECGDetaislActivity.this, token, memberNo, "3month");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra6Month:
                        presenter.memberECGTendency(ECGDetaislActivity.this, token, memberNo, "6month");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        String token = (String) SPUtils.get(this, "token", "");
        // The first load requests one week directly without checking a radio button, so
        // onCheckedChanged does not run for it.
        presenter.memberECGTendency(this, token, memberNo, "1week");
        reloading.setVisibility(View.VISIBLE);
    }

    @Override
    public void getECGTrendSuccess(List<EcgStatisticVo> ecgStatisticVos) {
        reloading.setVisibility(View.GONE);
        if (ecgStatisticVos != null && ecgStatisticVos.size() > 0) {
            ecgDataList = ecgStatisticVos;
            // A new adapter and a new layout manager are attached for each non-empty result
            // instead of updating the existing ones.
            adapterECGTrend = new AdapterECGDetatilsTrend(R.layout.adapter_item_index_ecg_details_trend, ecgDataList);
            ecgRv.setLayoutManager(new LinearLayoutManager(this));
            ecgRv.setAdapter(adapterECGTrend);
        } else {
            // With a null parent, the inflated root's layout params are not applied. The rows of
            // an earlier range are cleared, so the empty view shows.
            View noDataView = LayoutInflater.from(this).inflate(R.layout.layout_not_data_text_view, null);
            adapterECGTrend.setNewData(null);
            // The empty view appears because the rows were just cleared.
            adapterECGTrend.setEmptyView(noDataView);
        }
    }

    @Override
    public void getECGTrendFiled(String errmsg) {
        // On failure the overlay is hidden and the message shown; the list keeps what it showed
        // before.
        reloading.setVisibility(View.GONE);
        Toast.makeText(this, errmsg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.iv_back_common})
    @Override
    public void onClick(View v) {
        // Only the back button is bound, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back_common:
                finish();
                break;
        }
    }
}
