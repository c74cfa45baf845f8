/*
 * Binds sectioned messages for the unread tab: section heads show their header text, and entries
 * show the message title, the content prefixed with 上传了, and the creation date. An entry's title
 * is black when isReaded is false and gray when it is true.
 */
package com.talvalix.health.manager.ui.message.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.message.bean.MsgSction;
import com.talvalix.health.manager.ui.message.bean.MsgSectionBean;

import java.util.List;

/**
 * 消息未读的fragment的adapter
 */
public class AdapterForMessageNotRead extends BaseSectionQuickAdapter<MsgSction, BaseViewHolder> {




    public AdapterForMessageNotRead(int layoutResId, int sectionHeadResId, List<MsgSction> data) {
        super(layoutResId, sectionHeadResId, data);

    }

    @Override
    protected void convertHead(BaseViewHolder helper, MsgSction item) {
        helper.setText(R.id.tvHeader, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MsgSction item) {
        // Entry items carry their MsgSectionBean in t; section heads are bound by convertHead
        // instead.
        MsgSectionBean msgBean = item.t;
        helper.setText(R.id.tvPatientName, msgBean.getMessageTitle());
        helper.setText(R.id.tvPatienHandelContent, "上传了" + msgBean.getMessageContent());
        helper.setText(R.id.tvPatienHandelTime, msgBean.getCreateDate());
        boolean readed = msgBean.isReaded();
        if (readed) {
            helper.setTextColor(R.id.tvPatientName, mContext.getResources().getColor(R.color.gray));
        } else {
            helper.setTextColor(R.id.tvPatientName, mContext.getResources().getColor(R.color.black));
        }


    }
}
