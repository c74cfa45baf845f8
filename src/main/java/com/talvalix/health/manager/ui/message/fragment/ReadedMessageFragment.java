/*
 * Shows messages that have already been read. It reuses the paging and date grouping of
 * MessageListFragment and supplies only the read-list query and its adapter. Rows get no click
 * handler here. Because the unread tab moves messages into this list, the list is refreshed each
 * time it is shown again.
 */
package com.talvalix.health.manager.ui.message.fragment;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.ApiMessage;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.message.adapter.AdapterForMessageReaded;
import com.talvalix.health.manager.ui.message.bean.MsgSction;

/**
 * 已读消息
 */
public class ReadedMessageFragment extends MessageListFragment {

    @Override
    protected BaseSectionQuickAdapter<MsgSction, BaseViewHolder> createAdapter() {
        return new AdapterForMessageReaded(R.layout.adapter_item_message, R.layout.adapter_header_message, dataList);
    }

    @Override
    protected void queryList(String offset, String limit, RequestCallBack<String> callBack) {
        ApiMessage.queryReadListByPage(getActivity(), offset, limit, callBack);
    }
}
