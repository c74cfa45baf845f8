/*
 * Shows a paged list of daily records for the member whose memberNo arrives in the host activity's
 * intent extras, fetched through PatientsPresenter in pages of limit items. Pull-to-refresh, the
 * first load and a return from the details screen all go through refrsh, which clears the cursor.
 * Scrolling to the end goes through loadMore instead. Both send the same request, and the
 * loadingMore flag, set before each request, tells getDailyListSuccess whether to replace or
 * append the result. The offset field carries the last item's id from one response to the next
 * request, so pages must be requested in order.
 */
package com.talvalix.health.manager.ui.patients.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.RequestCodeConstant;
import com.talvalix.health.manager.base.BaseFragment;
import com.talvalix.health.manager.ui.patients.activity.ExtramuralDetailsActivity;
import com.talvalix.health.manager.ui.patients.adapter.AdapterForExtramuralList;
import com.talvalix.health.manager.ui.patients.bean.DailyListBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IGetDailyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExtramuralFragment extends BaseFragment implements IGetDailyListView {


    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backed by dataList; setData replaces or extends its data and also drives its load-more
     * footer state.
     */
    AdapterForExtramuralList adapter;

    private String memberNo;//用户ID
    private PatientsPresenter presenter;
    private List<DailyListBean> dataList = new ArrayList<>();
    private View noDataView;
    /**
     * Paging cursor. When empty, the next request asks for the first page. Otherwise it holds the
     * id of the last loaded item.
     */
    private String offset = "";
    /**
     * Whether the last request was a load-more, whose response is appended; otherwise the
     * response replaces the list.
     */
    private boolean loadingMore;
    /**
     * Page size sent with every request; setData compares each page's size against it to decide
     * whether more pages exist.
     */
    private Integer limit = 10;
    private View view;

    @Override
    protected View getResLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_patientdetails_extramural, null);
        return view;
    }

    @Override
    protected void initViews() {
        // memberNo comes from the host activity's intent, not from fragment arguments; with no
        // extras it stays null and is still sent with each request.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            memberNo = bundle.getString("memberNo");
        }
        // Inflated once and kept; it is set as the adapter's empty view when a refresh returns no
        // items.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_not_data_view, null);
        //初始化刷新框架
        initSmartRefreshLayout();
        //初始化适配器
        initAdapter();
        // refrsh and loadMore both call the presenter, so no request can be sent before initViews
        // has run.
        presenter = new PatientsPresenter(this);
    }

    private void initSmartRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);//开启加载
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

    /**
     * Sends the current offset unchanged. If the first page was empty, offset is still "", so this
     * asks for the first page again.
     */
    private void loadMore() {
        loadingMore = true;
        // limit + "" sends the page size as text, "10".
        presenter.getMemberDailyData(getActivity(), memberNo, offset, limit + "");
    }

    /**
     * 刷新列表
     */
    private void refrsh() {
        // Clearing the cursor requests the first page, and getDailyListSuccess replaces the list
        // rather than append to it. A pending load-more is superseded: its footer stops here.
        offset = "";
        loadingMore = false;
        refreshLayout.finishLoadMore();
        presenter.getMemberDailyData(getActivity(), memberNo, offset, limit + "");
    }

    private void initAdapter() {
        // The adapter starts out with dataList itself as its data; a refresh later swaps the list
        // through setNewData.
        adapter = new AdapterForExtramuralList(R.layout.adapter_item_extramural, dataList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return carrying this request code reloads the list, whatever resultCode is; the item
        // click below starts the details screen with this code.
        if(RequestCodeConstant.REQUEST_CODE_DIET_EVALUATE.equals(requestCode))
        //需要刷新列表
        {
            //刷新数据
            refrsh();
        }

    }

    @Override
    protected void initData() {
        // The first load also goes through refrsh, so it starts from an empty cursor and replaces
        // the list.
        refrsh();
    }

    @Override
    protected void initListener() {

        //item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter.getData() is the list setData last filled, so position maps straight to
                // the clicked bean.
                DailyListBean bean = (DailyListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("memberNo", memberNo);
                bundle.putString("createTime", bean.getCreateDate());
                // Started for result so that coming back reaches onActivityResult, which reloads
                // the list from the first page.
                jumpActivityForResult(getActivity(), ExtramuralDetailsActivity.class, bundle, RequestCodeConstant.REQUEST_CODE_DIET_EVALUATE);
            }
        });
    }


    /**
     * Branches on the request: a refresh replaces the list, a load-more appends its page.
     * A null list changes neither the data nor the offset.
     */
    @Override
    public void getDailyListSuccess(String code, List<DailyListBean> datalist) {
        if (datalist != null) {
            if (!loadingMore) {
                // Example: a refresh returning 10 items replaces the list, setData calls
                // loadMoreComplete, and offset becomes the id of the tenth item.
                setData(true, datalist);
                //开启加载
                adapter.setEnableLoadMore(true);
                //完成刷新
                refreshLayout.finishRefresh();
                //设置offset，数据为空时显示没有记录提示
                if (datalist.size() > 0) {
                    offset = datalist.get(datalist.size() - 1).getId();
                } else {
                    adapter.setEmptyView(noDataView);
                }
            } else {
                // Example: after 10 items a load-more returns 3; they are appended, setData calls
                // loadMoreEnd(false), and offset moves to the third new item's id. An empty page
                // leaves offset as it was.
                setData(false, datalist);
                //开启加载
                adapter.setEnableLoadMore(true);
                //完成加载
                refreshLayout.finishLoadMore();
                //设置offset
                if (datalist.size() > 0) {
                    offset = datalist.get(datalist.size() - 1).getId();
                }
            }
        }
    }

    @Override
    public void getDailyListFiled(String code, String errMsg) {
        // Both indicators are stopped because the failure can answer either a refresh or a
        // load-more; the list and offset stay as they were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Whether more pages exist is judged from this page's size alone: fewer than limit items means
     * the end.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            //下拉刷新或者是默认刷新的
            adapter.setNewData(data);
        } else {
            if (size > 0)
                //加载更多
                adapter.addData(data);
        }
        // Example with limit 10: a refresh of 4 items calls loadMoreEnd(true), a load-more of 4
        // calls loadMoreEnd(false), and a page of 10 calls loadMoreComplete.
        if (size < limit) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }


}
