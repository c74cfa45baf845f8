/*
 * Binds ECG statistic records to rows showing the hour, the status, the heart rate, and a wave
 * view that opens ShowECGViewActivity for that record. The status colour depends on isNormal. The
 * click listener is attached anew on every bind, so it always points at the item currently bound
 * to the row.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.activity.ShowECGViewActivity;
import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;

import java.util.List;

public class AdapterECGDetatilsTrend extends BaseQuickAdapter<EcgStatisticVo, BaseViewHolder> {
    public AdapterECGDetatilsTrend(int layoutResId, @Nullable List<EcgStatisticVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EcgStatisticVo item) {
        TextView tvECGTrendTime = helper.getView(R.id.tvECGTrendTime);
        TextView tvECGTrendIsNomal = helper.getView(R.id.tvECGTrendIsNomal);
        TextView tvECGTrendHartRate = helper.getView(R.id.tvECGTrendHartRate);
        TextView tvECGTrendWave = helper.getView(R.id.tvECGTrendWave);
        // A null item leaves the row's texts and wave listener from a previous binding.
        if (null != item) {
            String uploadTime = item.getUploadTime();
            String isNormal = item.getIsNormal();
            String statusName = item.getStatusName();
            String heartRate = item.getHeartRate();
            if (!TextUtils.isEmpty(uploadTime)) {
                // Only the text before the first colon is kept, followed by a fixed suffix.
                // "08:30:15" shows "08" plus the suffix, and a time with no colon shows the whole
                // string plus the suffix.
                String[] s = uploadTime.split(":");
                tvECGTrendTime.setText(s[0]+"时");
            } else {
                tvECGTrendTime.setText("");
            }
            // isNormal "1" shows a non-empty status black. Any other value, including null, turns it
            // red_end. An empty status leaves the view blank.
            tvECGTrendIsNomal.setText("");
            if ("1".equals(isNormal)) {
                if (!TextUtils.isEmpty(statusName)) {
                    tvECGTrendIsNomal.setText(statusName);
                    tvECGTrendIsNomal.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            } else {
                if (!TextUtils.isEmpty(statusName)) {
                    tvECGTrendIsNomal.setText(statusName);
                    tvECGTrendIsNomal.setTextColor(mContext.getResources().getColor(R.color.red_end));
                }
            }
            // An empty heart rate blanks the view instead of keeping an earlier row's value.
            if (!TextUtils.isEmpty(heartRate)) {
                tvECGTrendHartRate.setText(heartRate);
            } else {
                tvECGTrendHartRate.setText("");
            }
            // The anonymous listener captures this item, which is final for that reason. Setting a
            // new one on each bind replaces the listener left by the row's previous item.
            tvECGTrendWave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, ShowECGViewActivity.class);
                    // The record is passed to the next screen under the key "uniqueNo".
                    intent.putExtra("uniqueNo", item.getUniqueNo());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
