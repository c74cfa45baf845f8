/*
 * Loads a paged message list, unread or read depending on the subclass, and shows it grouped under
 * date headers. Subclasses supply the adapter and the server query. A refresh asks from 0 and
 * replaces the rows; a load-more asks from offset and appends. setData adds a header whenever a
 * message's date differs from the previous one and keeps lastDate across pages, so a day split
 * over two pages gets one header. adapter is created in initViews, and the listeners set up
 * afterwards rely on it.
 */
package com.talvalix.health.manager.ui.message.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseFragment;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.message.bean.MsgSction;
import com.talvalix.health.manager.ui.message.bean.MsgSectionBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 未读/已读消息列表：按 offset、limit 分页查询，按日期（messageDate）分组显示
 */
public abstract class MessageListFragment extends BaseFragment {

    protected RecyclerView rvMessage;
    protected SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built around this list, so the list is only cleared and appended, never
     * replaced. Adapter positions, headers included, index straight into it.
     */
    protected List<MsgSction> dataList = new ArrayList<>();
    protected BaseSectionQuickAdapter<MsgSction, BaseViewHolder> adapter;
    /**
     * 已加载、且在服务端仍属于本列表的消息条数
     */
    protected int offset = 0;
    /**
     * limit also decides whether more pages exist: a page shorter than it turns load-more off.
     */
    private Integer limit = 10;
    /**
     * Date of the last header added. It is reset to null on refresh so the first message of a
     * refresh gets a header.
     */
    private String lastDate;

    protected abstract BaseSectionQuickAdapter<MsgSction, BaseViewHolder> createAdapter();

    protected abstract void queryList(String offset, String limit, RequestCallBack<String> callBack);

    @Override
    protected View getResLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        rvMessage = view.findViewById(R.id.rvMessage);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    protected void initViews() {
        adapter = createAdapter();
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessage.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList(false);
            }
        });
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//切回本页时刷新，另一页已读的消息随之移动
            refresh();
        }
    }

    protected void refresh() {
        loadList(true);
    }

    private void loadList(final boolean isRefresh) {
        // Both paging numbers are sent as strings, and a refresh starts at 0 whatever offset
        // holds.
        queryList(isRefresh ? "0" : offset + "", limit + "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String json) {
                Logger.d(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Any status other than 200 shows the server's message and leaves the rows as
                    // they were.
                    if ("200".equalsIgnoreCase(jsonObject.getString("status"))) {
                        List<MsgSectionBean> beans = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                                new TypeToken<List<MsgSectionBean>>() {
                                }.getType());
                        setData(isRefresh, beans);
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after both branches and after a caught JSONException, so the indicator
                // for this load is stopped in all those cases.
                finish(isRefresh);
            }

            @Override
            public void onEror(Call call, int statusCode, Exception e) {
                Logger.d(statusCode);
                // A failed request changes no rows; it only stops the indicator.
                finish(isRefresh);
            }
        });
    }

    private void finish(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 按日期分组：日期与上一条不同时先加一个日期头
     */
    private void setData(boolean isRefresh, List<MsgSectionBean> beans) {
        if (isRefresh) {
            dataList.clear();
            offset = 0;
            lastDate = null;
        }
        for (MsgSectionBean bean : beans) {
            // Example: dates A, A, B give header A, two messages, header B, one message. If the
            // next page begins with B, no header is added because lastDate is still B.
            if (!bean.getMessageDate().equals(lastDate)) {
                lastDate = bean.getMessageDate();
                dataList.add(new MsgSction(true, lastDate));
            }
            dataList.add(new MsgSction(bean));
        }
        // offset counts messages only, never headers.
        offset += beans.size();
        // With limit 10, a page of 10 keeps load-more on and a page of 7 turns it off. When
        // exactly 10 were left, the next load returns 0 and turns it off then.
        refreshLayout.setEnableLoadMore(beans.size() >= limit);
        adapter.notifyDataSetChanged();
    }
}
