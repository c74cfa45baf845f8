/*
 * Binds ECG records to table rows, putting the clock time cut from collectTime, the status name
 * and the heart rate each in its own text view.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.EcgRecordVos;

import java.util.List;

public class AdapterECGTable extends BaseQuickAdapter<EcgRecordVos, BaseViewHolder> {
    public AdapterECGTable(int layoutResId, @Nullable List<EcgRecordVos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgRecordVos item) {
        TextView tvECGTime = helper.getView(R.id.tvECGTime);
        TextView tvECGStatus = helper.getView(R.id.tvECGStatus);
        TextView tvECGHartRate = helper.getView(R.id.tvECGHartRate);
        // A null item skips binding, so the row keeps whatever a previous binding wrote.
        if (null != item) {
            String collectTime = item.getCollectTime();
            String statusName = item.getStatusName();
            String heartRate = item.getHeartRate();
            if (!TextUtils.isEmpty(collectTime)) {
                // The shown time is the first five characters of the part after the first space,
                // so "08:30:15" there becomes "08:30". A collect time with no space throws
                // ArrayIndexOutOfBoundsException on s[1], and a part shorter than five characters
                // throws StringIndexOutOfBoundsException.
                String[] s = collectTime.split(" ");
                String time = s[1].substring(0, 5);
                tvECGTime.setText(time);
            } else {
                tvECGTime.setText("");
            }
            // Empty status or heart rate blanks the matching view.
            if (!TextUtils.isEmpty(statusName)) {
                tvECGStatus.setText(statusName);
            } else {
                tvECGStatus.setText("");
            }
            if (!TextUtils.isEmpty(heartRate)) {
                tvECGHartRate.setText(heartRate);
            } else {
                tvECGHartRate.setText("");
            }
        }
    }
}
