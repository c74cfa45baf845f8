/*
 * Shows unread messages and marks one as read when it is tapped. A tap on a message row that is
 * not yet read sends the mark to the server. On status 200 the bean's readed flag is set, the row
 * is redrawn, and offset drops by one so the next load-more does not skip a message. The row stays
 * in this list until the next refresh.
 */
package com.talvalix.health.manager.ui.message.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.ApiMessage;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.message.adapter.AdapterForMessageNotRead;
import com.talvalix.health.manager.ui.message.bean.MsgSction;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 未读消息：点击一条消息设为已读，该行变灰
 */
public class NotReadMessageFragment extends MessageListFragment {

    @Override
    protected BaseSectionQuickAdapter<MsgSction, BaseViewHolder> createAdapter() {
        return new AdapterForMessageNotRead(R.layout.adapter_item_message, R.layout.adapter_header_message, dataList);
    }

    @Override
    protected void queryList(String offset, String limit, RequestCallBack<String> callBack) {
        ApiMessage.queryUnreadListByPage(getActivity(), offset, limit, callBack);
    }

    @Override
    protected void initListener() {
        // adapter must already have been created by initViews here, or this call fails on a null
        // adapter.
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Positions count headers too, so they index dataList directly; taps on header
                // rows and already-read rows do nothing.
                MsgSction item = dataList.get(position);
                if (!item.isHeader && !item.t.isReaded()) {
                    setMessageReaded(item, position);
                }
            }
        });
    }

    private void setMessageReaded(final MsgSction item, final int position) {
        ApiMessage.setMessageReaded(getActivity(), item.t.getUniqueNo(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String json) {
                try {
                    if ("200".equalsIgnoreCase(new JSONObject(json).getString("status"))) {
                        item.t.setReaded(true);
                        // Example: after 10 are loaded and one is read, the server's unread list
                        // shifts by one, so asking from 9 fetches the message that moved into the
                        // 10th place.
                        offset--;//已读的消息不再在服务端的未读列表里
                        adapter.notifyItemChanged(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEror(Call call, int statusCode, Exception e) {
                Logger.d(statusCode);
            }
        });
    }
}
