/*
 * Draws one education-list row (an EduListBean) for the ONLINE_IMAGETEXT_CODE view type, using the
 * online picture-text layout. convert() shows the cover, title, abstract, read state and type
 * label. It also keeps the row's click listener, which onClick() calls with content type "1" so
 * the listener can open the matching screen.
 */
package com.talvalix.health.manager.ui.education.provider;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.CommConstant;
import com.talvalix.health.manager.ui.education.bean.EduListBean;
import com.talvalix.health.manager.ui.education.listener.onItemClickJumpListener;

/**
 * 图文宣教
 */
public class OnlineImageTextProvider extends BaseItemProvider<EduListBean, BaseViewHolder> {

    /**
     * Replaced on every convert() with the bound row's listener; onClick() uses the value from the
     * most recently drawn row and depends on convert() having run first.
     */
    private onItemClickJumpListener jumpListener;

    @Override
    public int viewType() {
        return CommConstant.ONLINE_IMAGETEXT_CODE;
    }

    @Override
    public int layout() {
        return R.layout.layout_provider_item_online_imagetext;
    }

    @Override
    public void convert(BaseViewHolder helper, EduListBean data, int position) {
        jumpListener = data.getListener();
        ImageView ivItemPic = helper.getView(R.id.iv_item_pic);
        TextView tvItemTitle = helper.getView(R.id.tv_item_title);
        TextView tvItemContent = helper.getView(R.id.tv_item_content);
        TextView tvItemIsread = helper.getView(R.id.tv_item_isread);
        ImageView ivItemType = helper.getView(R.id.iv_item_type);
        TextView tvItemType = helper.getView(R.id.tv_item_type);
        if (data != null) {
            Glide.with(mContext).load(data.getMajorLogoFileUrlTemp())
                    .apply(new RequestOptions().placeholder(R.mipmap.defaultimg))
                    .into(ivItemPic);
            tvItemTitle.setText(data.getMajorTitle());
            tvItemContent.setText(data.getMajorAbstract());
            // Only "1" (any case) shows as read; "0", null or anything else shows as unread.
            String isRead = data.getIsRead();
            if ("1".equalsIgnoreCase(isRead)) {
                tvItemIsread.setText("已读");
            } else if ("0".equalsIgnoreCase(isRead)) {
                tvItemIsread.setText("未读");
            } else {
                tvItemIsread.setText("未读");
            }

            // Unlike the audio row, code "2" here shows a fixed "语音" label instead of a duration;
            // other codes leave the type views as they were on a recycled row.
            String majorTypeCode = data.getMajorTypeCode();
            if ("1".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText("图文");
                ivItemType.setImageResource(R.mipmap.imagetext);
            } else if ("2".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText("语音");
                ivItemType.setImageResource(R.mipmap.time2);
            }
        }
    }


    @Override
    public void onClick(BaseViewHolder helper, EduListBean data, int position) {
        super.onClick(helper, data, position);
        // "1" marks the item as picture-text for the listener, which gets the uniqueNo, read
        // state, holder and bean to decide where to go.
        jumpListener.onClickJumpActivity("1", data.getUniqueNo(), data.getIsRead(), helper, data);
    }
}
