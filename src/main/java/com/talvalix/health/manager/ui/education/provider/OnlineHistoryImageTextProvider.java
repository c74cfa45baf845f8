/*
 * Draws one browsing-history row (an EduHistoryResultInfo) for the ONLINE_IMAGETEXT_CODE view
 * type, using the history picture-text layout. convert() fills in the cover image (with a
 * placeholder), title, abstract and a type label with icon. A tap opens EduPicTextDetailsActivity,
 * passing the item's uniqueNo under the key "uniqueNo".
 */
package com.talvalix.health.manager.ui.education.provider;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.CommConstant;
import com.talvalix.health.manager.ui.education.activity.EduPicTextDetailsActivity;
import com.talvalix.health.manager.ui.education.bean.EduHistoryResultInfo;

/**
 * 图文宣教
 */
public class OnlineHistoryImageTextProvider extends BaseItemProvider<EduHistoryResultInfo, BaseViewHolder> {


    @Override
    public int viewType() {
        return CommConstant.ONLINE_IMAGETEXT_CODE;
    }

    @Override
    public int layout() {
        return R.layout.layout_provider_history_item_online_imagetext;
    }

    @Override
    public void convert(BaseViewHolder helper, EduHistoryResultInfo data, int position) {
        ImageView ivItemPic = helper.getView(R.id.iv_item_pic);
        TextView tvItemTitle = helper.getView(R.id.tv_item_title);
        TextView tvItemContent = helper.getView(R.id.tv_item_content);
        TextView tvItemType = helper.getView(R.id.tv_item_type);
        ImageView ivItemType = helper.getView(R.id.iv_item_type);
        // With null data every view keeps what it showed before, which matters when the row is
        // recycled.
        if (data != null) {
            tvItemTitle.setText(data.getMajorTitle());
            tvItemContent.setText(data.getMajorAbstract());
            Glide.with(mContext).load(data.getMajorLogoFileUrlTemp())
                    .apply(new RequestOptions().placeholder(R.mipmap.defaultimg))
                    .into(ivItemPic);
            // Only codes "1" and "2" set the type views; any other code leaves the text and icon
            // from the previous binding of a recycled row.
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
    public void onClick(BaseViewHolder helper, EduHistoryResultInfo data, int position) {
        super.onClick(helper, data, position);
        // The details screen gets only "uniqueNo" in its extras; it must load the rest itself.
        Intent intent = new Intent(mContext, EduPicTextDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uniqueNo", data.getUniqueNo());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
