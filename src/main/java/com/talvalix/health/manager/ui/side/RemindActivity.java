/*
 * Lists the user's notification settings and lets each one be switched on or off. initData asks
 * PatientsPresenter for the list, which comes back through getNoticeListSuccess or
 * getNoticeListFiled. A switch in NoticeAdapter calls the presenter to open or close one notice
 * type, and the answer comes back through getCommStringSuccess or getCommStringFiled. Every
 * request shows the loading overlay and every callback hides it, so each presenter call needs one
 * of these callbacks to clear it. The presenter and adapter are created in initViews and must
 * exist before initListener or initData use them.
 */
package com.talvalix.health.manager.ui.side;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.CommConstant;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.patients.adapter.NoticeAdapter;
import com.talvalix.health.manager.ui.patients.bean.NoticeBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.ICommStringView;
import com.talvalix.health.manager.ui.patients.view.INoticeView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class RemindActivity extends BaseActivity implements View.OnClickListener, INoticeView, ICommStringView {
    @BindView(R.id.rvRemind)
    RecyclerView rvRemind;
    @BindView(R.id.re_loading)
    RelativeLayout loading;
    NoticeAdapter adapter;
    /**
     * Starts empty so the adapter built in initAdapter has a list to show before the server
     * answers; a successful result replaces the whole list.
     */
    List<NoticeBean> noticeBeanList = new ArrayList<>();
    private PatientsPresenter presenter;

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_remind);
    }

    @Override
    protected void initViews() {
        initAdapter();
        presenter = new PatientsPresenter(this);
    }

    private void initAdapter() {
        adapter = new NoticeAdapter(R.layout.activity_notice, noticeBeanList);
        rvRemind.setLayoutManager(new LinearLayoutManager(this));
        rvRemind.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setNoticeListener(new NoticeAdapter.NoticeListener() {
            @Override
            public void setNoticeStatus(String noticeTypeCode, boolean noticeStatus) {
                // The switch's new state picks the call: true opens the notice type and false
                // closes it. Both pass the type code to the presenter and keep the loading overlay
                // up until a string callback arrives.
                if (noticeStatus){
                    presenter.userNoticeOpen(RemindActivity.this,noticeTypeCode);
                    loading.setVisibility(View.VISIBLE);
                }else{
                    presenter.userNoticeClose(RemindActivity.this,noticeTypeCode);
                    loading.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter.userNoticeSetting(this);
        loading.setVisibility(View.VISIBLE);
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

    @Override
    public void getNoticeListSuccess(List<NoticeBean> noticeBeans) {
        loading.setVisibility(View.GONE);
        Logger.d(noticeBeanList);
        noticeBeanList = noticeBeans;
        // A non-empty result gets a fresh adapter over the new list. A null or empty result keeps
        // the existing adapter and shows the no-data layout as its empty view.
        if (noticeBeanList != null && noticeBeanList.size() > 0){
            adapter=new NoticeAdapter(R.layout.activity_notice,noticeBeanList);
            rvRemind.setLayoutManager(new LinearLayoutManager(this));
            rvRemind.setAdapter(adapter);
        }else{
            View nodataView = LayoutInflater.from(this).inflate(R.layout.layout_not_data_view, null);
            adapter.setEmptyView(nodataView);
        }
    }

    @Override
    public void getNoticeListFiled(String errMsg) {
        loading.setVisibility(View.GONE);
        Logger.d(errMsg);
    }

    @Override
    public void getCommStringSuccess(String type, String content) {
        loading.setVisibility(View.GONE);
        // type tells which request succeeded, so the toast matches the action; any other type only
        // hides the loading overlay.
        if (CommConstant.openNotice.equals(type)){
            Toast.makeText(this, "开启成功", Toast.LENGTH_SHORT).show();
        }else if (CommConstant.closeNotice.equals(type)){
            Toast.makeText(this, "关闭成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getCommStringFiled(String errMsg) {
        loading.setVisibility(View.GONE);
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }
}
