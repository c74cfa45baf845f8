/*
 * Shows one member's communication records with pull-to-refresh and load-more. Pages of ten are
 * fetched through PatientsPresenter, and results come back in the IGetCommunicationListView
 * callbacks. initViews reads memberNo, registers a refresh broadcast receiver, and builds the
 * adapter and presenter; initData then sends the first request, so it needs initViews to have run
 * first. A pull, a load-more and the broadcast all call the same presenter method with the shared
 * offset, and loadingMore tells the success callback whether to replace or append.
 */
package com.talvalix.health.manager.ui.patients.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.BroadcastConstant;
import com.talvalix.health.manager.base.BaseFragment;
import com.talvalix.health.manager.ui.patients.adapter.AdapterForCommunicationList;
import com.talvalix.health.manager.ui.patients.bean.CommunicationBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IGetCommunicationListView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of communication records for one member. offset is a cursor holding the id of the
 * last loaded item. An empty offset asks for the first page.
 */
public class CommunicationFragment extends BaseFragment implements IGetCommunicationListView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View view;
    /**
     * Given to the adapter at construction; later pages reach it only through adapter calls.
     */
    private List<CommunicationBean> dataList=new ArrayList<>();
    AdapterForCommunicationList adapter;
    private PatientsPresenter presenter;
    /**
     * Stays null when the host intent has no extras, and is sent to the presenter unchanged.
     */
    private String memberNo;
    /**
     * "" is the first-page marker sent with a refresh.
     */
    private String offset = "";
    /**
     * Whether the last request was a load-more; getCommunicationListSuccess tests it to choose
     * between replacing the list and appending to it.
     */
    private boolean loadingMore;
    /**
     * Page size, sent as the string "10". setData also compares each page's size against it to
     * decide whether more pages may exist.
     */
    private Integer limit = 10;
    /**
     * Built once and shown by the adapter only when a first page comes back empty.
     */
    private View noDataView;

    @Override
    protected View getResLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_patientdetails_communicate, null);
        return view;
    }

    @Override
    protected void initViews() {
        // Reads the host activity's intent, not fragment arguments.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            memberNo = extras.getString("memberNo");
        }
        registerReceiver();
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_not_data_view, null);
        initSmartRefreshLayout();
        initAdapter();
        presenter = new PatientsPresenter(this);
    }
    private MyReceiver myReceiver;
    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        myReceiver = new MyReceiver();
        // Registered on the activity; onDestroy removes it.
        getActivity().registerReceiver(myReceiver, new IntentFilter(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
    }
    private void initAdapter() {
        adapter = new AdapterForCommunicationList(R.layout.adapter_item_communication,dataList,rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        // offset is still "" and loadingMore is false, so this first response replaces the list.
        presenter.memberCommunication(getActivity(),memberNo, offset, "" + limit);
    }

    @Override
    protected void initListener() {

    }
    private void initSmartRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refrsh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }
    private void loadMore() {
        // The flag is set before the request and only refrsh clears it, so every response after a
        // load-more is appended until the next refresh.
        loadingMore = true;
        presenter.memberCommunication(getActivity(),memberNo, offset, "" + limit);
    }

    private void refrsh() {
        // Resetting the offset asks for the first page, whose response replaces the list. A
        // pending load-more is superseded: its footer stops here.
        offset = "";
        loadingMore = false;
        refreshLayout.finishLoadMore();
        presenter.memberCommunication(getActivity(),memberNo, offset, "" + limit);
    }

    @Override
    public void getCommunicationListSuccess(String code, List<CommunicationBean> communicationBeans) {
        Logger.d(communicationBeans);
        // A null list is ignored: offset, the adapter and both indicators are left as they were.
        if (communicationBeans!=null){
            // The branch depends on which action started the request.
            if (!loadingMore) {
                setData(true, communicationBeans);
                // Load-more is turned back on after every first page, even an empty one.
                adapter.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
                if (communicationBeans.size() > 0) {
                    // An empty first page leaves offset at "", so the next load asks for the first
                    // page again.
                    offset = communicationBeans.get(communicationBeans.size() - 1).getId();
                } else {
                    // The list is empty here, so the adapter shows the no-data layout.
                    adapter.setEmptyView(noDataView);
                }
            } else {
                setData(false, communicationBeans);
                adapter.setEnableLoadMore(true);
                refreshLayout.finishLoadMore();
                // An empty page leaves offset unchanged, so the next load-more sends the same
                // cursor again.
                if (communicationBeans.size() > 0) {
                    offset = communicationBeans.get(communicationBeans.size() - 1).getId();
                }
            }
        }

    }

    @Override
    public void getCommunicationListFiled(String code, String errMsg) {
        // offset is unchanged, so a retry requests the same page.
        Logger.d(code);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Example with limit 10: a refresh returning 10 items replaces the list and calls
     * loadMoreComplete. A load-more returning 4 appends them and calls loadMoreEnd(false), because
     * 4 < 10.
     */
    private void setData(boolean isRefresh, List data) {
        // A null list counts as size 0, which is always below limit and so ends load-more.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing.
            if (size > 0) adapter.addData(data);
        }

        if (size < limit) {
            // isRefresh is passed to loadMoreEnd unchanged, so the end state can differ between a
            // short first page and a short later page.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myReceiver!=null){
            getActivity(). unregisterReceiver(myReceiver);
        }
    }

    /**
     * An inner class, so it holds a reference to the fragment; the action is compared without
     * regard to case.
     */
    class MyReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH.equalsIgnoreCase(action)) {
                refrsh();
            }
        }
    }
}
