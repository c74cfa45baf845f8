/*
 * Fills each row of an ECG trend list from one EcgStatisticVo: the hour of the upload time, the
 * status name in a colour chosen by the normal flag, and the heart rate. BaseQuickAdapter calls
 * convert once per bound row, so each text view is rewritten on every pass. A null item leaves the
 * views as the recycled holder last had them.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;

import java.util.List;

public class AdapterECGTrend extends BaseQuickAdapter<EcgStatisticVo, BaseViewHolder> {

    public AdapterECGTrend(int layoutResId, @Nullable List<EcgStatisticVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgStatisticVo item) {
        TextView tvECGTrendTime = helper.getView(R.id.tvECGTrendTime);
        TextView tvECGTrendIsNomal = helper.getView(R.id.tvECGTrendIsNomal);
        TextView tvECGTrendHartRate = helper.getView(R.id.tvECGTrendHartRate);

        if (item != null){
            String uploadTime = item.getUploadTime();
            String isNormal = item.getIsNormal();
            String statusName = item.getStatusName();
            String heartRate = item.getHeartRate();

            if (!TextUtils.isEmpty(uploadTime)){
                // Only the text before the first colon is kept: "08:30" splits into ["08","30"]
                // and shows "08时". A time with no colon is shown whole, followed by 时.
                String[] split = uploadTime.split(":");
                tvECGTrendTime.setText(split[0] + "时");
            } else {
                // This is blanked rather than skipped, since a recycled row would otherwise keep
                // the previous item's hour.
                tvECGTrendTime.setText("");
            }
            // The status name is shown either way, black for isNormal "1". Any other isNormal,
            // including null, colours it red_end. An empty status name leaves the view blank.
            tvECGTrendIsNomal.setText("");
            if ("1".equals(isNormal)){
                if (!TextUtils.isEmpty(statusName)){
                    tvECGTrendIsNomal.setText(statusName);
                    tvECGTrendIsNomal.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            }else {
                if (!TextUtils.isEmpty(statusName)){
                    tvECGTrendIsNomal.setText(statusName);
                    tvECGTrendIsNomal.setTextColor(mContext.getResources().getColor(R.color.red_end));
                }
            }
            if (!TextUtils.isEmpty(heartRate)){
                tvECGTrendHartRate.setText(heartRate);
            } else {
                // This is cleared for the same reason. heartRate is shown as the raw string, with
                // no parsing or unit.
                tvECGTrendHartRate.setText("");
            }
        }


    }

}
