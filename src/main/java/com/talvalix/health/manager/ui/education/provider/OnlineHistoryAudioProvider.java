/*
 * Draws one browsing-history row (an EduHistoryResultInfo) for the ONLINE_AUDIO_CODE view type,
 * using the history audio layout. convert() shows the cover, title, abstract and type, and for
 * audio items a "listened/total" time line. A tap opens EduAudioDetailsActivity directly, passing
 * only the item's uniqueNo.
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
import com.talvalix.health.manager.ui.education.activity.EduAudioDetailsActivity;
import com.talvalix.health.manager.ui.education.bean.EduHistoryResultInfo;
import com.talvalix.health.manager.utils.CommonUtils;

/**
 * 语音宣教
 */
public class OnlineHistoryAudioProvider extends BaseItemProvider<EduHistoryResultInfo, BaseViewHolder> {

    @Override
    public int viewType() {
        return CommConstant.ONLINE_AUDIO_CODE;
    }

    @Override
    public int layout() {
        return R.layout.layout_provider_history_item_online_audio;
    }

    @Override
    public void convert(BaseViewHolder helper, EduHistoryResultInfo data, int position) {
        ImageView ivItemPic = helper.getView(R.id.iv_item_pic);
        TextView tvItemTitle = helper.getView(R.id.tv_item_title);
        TextView tvItemContent = helper.getView(R.id.tv_item_content);
        TextView tvItemType = helper.getView(R.id.tv_item_type);
        ImageView ivItemType = helper.getView(R.id.iv_item_type);
        TextView tvAudioTime = helper.getView(R.id.tv_audio_time);
        // With null data every view keeps what it showed before, which matters when the row is
        // recycled.
        if (data != null) {
            tvItemTitle.setText(data.getMajorTitle());
            tvItemContent.setText(data.getMajorAbstract());
            Glide.with(mContext).load(data.getMajorLogoFileUrlTemp())
                    .apply(new RequestOptions().placeholder(R.mipmap.defaultimg))
                    .into(ivItemPic);
            String majorTypeCode = data.getMajorTypeCode();
            if ("1".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText("图文");
                ivItemType.setImageResource(R.mipmap.imagetext);
            } else if ("2".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText("语音");
                ivItemType.setImageResource(R.mipmap.time2);
                // duration is shown exactly as stored; only browseDuration is converted.
                String duration = data.getDuration();
                String browseDuration = data.getBrowseDuration();
                // browseDuration is parsed as an int of milliseconds and formatted by
                // CommonUtils.msecToTime; a non-numeric value makes Integer.parseInt throw
                // NumberFormatException.
                if (browseDuration != null && !TextUtils.isEmpty(browseDuration)) {
                    tvAudioTime.setText(CommonUtils.msecToTime(Integer.parseInt(browseDuration)) + "/" + data.getDuration());
                } else {
                    // With no progress recorded, elapsed time is shown as zero, e.g. duration
                    // "03:20" gives "00:00/03:20".
                    tvAudioTime.setText("00:00/" + duration);
                }
            }

        }
    }

    @Override
    public void onClick(BaseViewHolder helper, EduHistoryResultInfo data, int position) {
        super.onClick(helper, data, position);
        // Opens the audio details screen directly, with no listener; only "uniqueNo" is put in the
        // extras, so read state is not passed.
        Intent intent = new Intent(mContext, EduAudioDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uniqueNo", data.getUniqueNo());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
