/*
 * Draws one browsing-history row (an EduHistoryResultInfo) for the ONLINE_VIDEO_CODE view type,
 * using the history video layout. convert() fills in the cover, title, abstract and type. For
 * video items (code "3") it adds a "watched/total" time line, computed the same way as in the
 * audio history row. A tap opens EduVideoDetailsActivity, passing the item's uniqueNo.
 */
package com.talvalix.health.manager.ui.education.provider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.CommConstant;
import com.talvalix.health.manager.ui.education.activity.EduVideoDetailsActivity;
import com.talvalix.health.manager.ui.education.bean.EduHistoryResultInfo;
import com.talvalix.health.manager.utils.CommonUtils;

/**
 * 视频宣教
 */
public class OnlineHistoryVideoProvider extends BaseItemProvider<EduHistoryResultInfo, BaseViewHolder> {


    @Override
    public int viewType() {
        return CommConstant.ONLINE_VIDEO_CODE;
    }

    @Override
    public int layout() {
        return R.layout.layout_provider_history_item_online_video;

    }

    @Override
    public void convert(BaseViewHolder helper, EduHistoryResultInfo data, int position) {
        ImageView ivItemPic = helper.getView(R.id.iv_item_pic);
        TextView tvItemTitle = helper.getView(R.id.tv_item_title);
        TextView tvItemContent = helper.getView(R.id.tv_item_content);
        TextView tvItemType = helper.getView(R.id.tv_item_type);
        ImageView ivItemType = helper.getView(R.id.iv_item_type);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        // With null data every view keeps what it showed before, which matters when the row is
        // recycled.
        if (data != null) {
            tvItemTitle.setText(data.getMajorTitle());
            tvItemContent.setText(data.getMajorAbstract());
            Glide.with(mContext).load(data.getMajorLogoFileUrlTemp())
                    .apply(new RequestOptions().placeholder(R.mipmap.defaultimg))
                    .into(ivItemPic);
            // Code "3" sets only the type text, not the icon, so ivItemType keeps whatever a
            // recycled row last showed. tvDuration is set only for code "3".
            String majorTypeCode = data.getMajorTypeCode();
            if ("1".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText("图文");
                ivItemType.setImageResource(R.mipmap.imagetext);
            } else if ("2".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText("语音");
                ivItemType.setImageResource(R.mipmap.time2);
            } else if ("3".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText("视频");
                String browseDuration = data.getBrowseDuration();
                // browseDuration is milliseconds parsed as an int and formatted by
                // CommonUtils.msecToTime; a non-numeric value throws NumberFormatException.
                if (browseDuration != null && !TextUtils.isEmpty(browseDuration)) {
                    tvDuration.setText(CommonUtils.msecToTime(Integer.parseInt(browseDuration)) + "/" + data.getDuration());
                } else {
                    // With no watch progress, elapsed time is shown as zero, e.g. duration "10:05"
                    // gives "00:00/10:05".
                    tvDuration.setText("00:00" + "/" + data.getDuration());
                }
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, EduHistoryResultInfo data, int position) {
        super.onClick(helper, data, position);
        // Launches the video details screen with only "uniqueNo" in the extras; playback position
        // is not passed.
        Intent intent = new Intent(mContext, EduVideoDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uniqueNo", data.getUniqueNo());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
