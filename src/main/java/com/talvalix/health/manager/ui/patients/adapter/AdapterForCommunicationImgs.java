/*
 * Shows one picture attachment per grid cell, loading the attachment's file URL into the cell's
 * image view with Glide and showing a placeholder while the load runs.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.MessagePictureAttachment;

import java.util.List;

public class AdapterForCommunicationImgs extends BaseQuickAdapter<MessagePictureAttachment, BaseViewHolder> {

    public AdapterForCommunicationImgs(int layoutResId, @Nullable List<MessagePictureAttachment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePictureAttachment item) {

        ImageView ivCommunication = helper.getView(R.id.ivCommunication);

        if (item != null) {
            String fileUrl = item.getFileUrl();

            // The options are built on each bind, and the placeholder stays until the image is
            // ready.
            RequestOptions opption = new RequestOptions()
                    .placeholder(R.mipmap.defaultimg);

            // A null item skips the load, so the cell keeps whatever image the recycled holder
            // last showed.
            Glide.with(mContext).load(fileUrl).apply(opption).into(ivCommunication);
        }
    }
}
