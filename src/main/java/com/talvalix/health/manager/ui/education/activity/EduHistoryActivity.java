/*
 * Lists the user's education browsing history page by page. refresh clears offset and asks
 * EduPresenter for the first page. loadMore is called by the adapter and repeats the request with
 * offset set to the last item's browse date. onObtainEduHistorySuccess uses an empty offset to
 * tell a first page from a later one and replaces or appends rows through setData, which ends
 * load-more when a page has fewer than limit items. A failure stops the refresh spinner and marks
 * load-more as failed.
 */
package com.talvalix.health.manager.ui.education.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.education.adapter.AdapterEduHistoryList;
import com.talvalix.health.manager.ui.education.bean.EduHistoryResult;
import com.talvalix.health.manager.ui.education.presenter.EduPresenter;
import com.talvalix.health.manager.ui.education.view.IEduHistoryView;
import com.talvalix.health.manager.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class EduHistoryActivity extends BaseActivity implements View.OnClickListener , IEduHistoryView {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sfl)
    SwipeRefreshLayout swipeRefreshLayout;
    private View noDataView;
    // 适配器
    AdapterEduHistoryList adapter;
    private List<EduHistoryResult> datalist = new ArrayList<>();

    // 每页条数
    private Integer limit = 10;
    /**
     * Empty means the next reply is a first page; otherwise it holds the last shown item's browse
     * date and acts as the paging cursor.
     */
    private String offset = "";
    EduPresenter presenter;
    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_online_education_history);
        addActivity(this);
    }


    @Override
    protected void initViews() {
        addActivity(this);
        noDataView = LayoutInflater.from(this).inflate(R.layout.layout_not_data_view, null);
        initAdapter();
        presenter = new EduPresenter(this);
        refresh();
    }
    //历史记录
    @Override
    public void onObtainEduHistorySuccess(
            List<EduHistoryResult> data) {
        // For a non-empty page, an empty offset means it answers refresh, so its rows replace the
        // list; otherwise they are appended.
        if (data != null && data.size() > 0){
            if ("".equalsIgnoreCase(offset)){
                setData(true,data);
                adapter.setEnableLoadMore(true); // 允许加载更多
                swipeRefreshLayout.setRefreshing(false);
                if (data.size() > 0) {
                    // The next loadMore asks from this value, e.g. a last item with browse date D
                    // makes D the next offset.
                    offset = data.get(data.size() - 1).getBrowseDate();
                }else {
                    adapter.setEmptyView(noDataView);
                }

            }else{
                setData(false,data);
                adapter.setEnableLoadMore(true); // 允许加载更多
                swipeRefreshLayout.setRefreshing(false);
                if (data.size() > 0) {
                    offset = data.get(data.size() - 1).getBrowseDate();
                }
            }
        }else if("".equals(offset)) {
            swipeRefreshLayout.setRefreshing(false);
            adapter.setEmptyView(noDataView);
        }else {
            // Passing false keeps the no-more-data footer visible under the list.
            adapter.loadMoreEnd(false);
        }

    }

    @Override
    public void onObtainEduHistoryFailed(String errMsg) {
        // Refreshing ends and a pending load-more is marked failed; only a non-empty error message
        // shows the empty view.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
        if (!TextUtils.isEmpty(errMsg)) {
            adapter.setEmptyView(noDataView);
        }
    }

    /**
     * The adapter wraps datalist, and its load-more listener calls loadMore, which reuses the
     * current offset.
     */
    private void initAdapter() {
        adapter = new AdapterEduHistoryList(R.layout.adapter_online_history, datalist);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // 设置刷新下拉监听
        initRefreshLayout();
        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resetting offset before the request makes the reply be handled as a first page.
        offset = "";
        swipeRefreshLayout.setRefreshing(true);
        String token = (String) SPUtils.get(this, "token", "");
        presenter.getEduHistoryList(this,token,offset,limit+"");
    }


    /**
     * 加载更多
     */
    private void loadMore() {
        String token = (String) SPUtils.get(this, "token", "");
        presenter.getEduHistoryList(this,token,offset,limit+"");
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back_common)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_common:
                finish();
                break;

        }
    }

    /**
     * On refresh the list is replaced even by a short page, while on load-more only a non-empty
     * page is appended. A page shorter than limit ends load-more, and the end footer is hidden
     * only on refresh. A full page of 10 leaves load-more open, so a history of exactly 10 items
     * triggers one more request, which returns empty and ends load-more.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < limit) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
