/*
 * Binds blood-pressure records to table rows, putting the clock time, the systolic reading and the
 * diastolic reading each in its own text view. Empty fields are shown blank.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.BloodPressureVos;

import java.util.List;

public class AdapterBpTable extends BaseQuickAdapter<BloodPressureVos, BaseViewHolder> {
    public AdapterBpTable(int layoutResId, @Nullable List<BloodPressureVos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodPressureVos item) {
        TextView tvBptime = helper.getView(R.id.tvBptime);
        TextView tvBpH = helper.getView(R.id.tvBpH);
        TextView tvBpL = helper.getView(R.id.tvBpL);
        // A null item skips binding, so the row keeps whatever a previous binding wrote.
        if (null != item) {
            String diastolicPressure = item.getDiastolicPressure();
            String recordTime = item.getRecordTime();
            String systolicPressure = item.getSystolicPressure();
            if (!TextUtils.isEmpty(recordTime)) {
                // The time is the first five characters of the part after the first space, so
                // "08:30:15" there shows "08:30". A time with no space throws
                // ArrayIndexOutOfBoundsException, and a part shorter than five characters throws
                // StringIndexOutOfBoundsException.
                String s1 = recordTime.split(" ")[1];
                String time = s1.substring(0, 5);
                tvBptime.setText(time);
            } else {
                tvBptime.setText("");
            }
            // An empty reading blanks its text view, so a reused row keeps no earlier reading.
            if (!TextUtils.isEmpty(systolicPressure)) {
                tvBpH.setText(systolicPressure);
            } else {
                tvBpH.setText("");
            }
            if (!TextUtils.isEmpty(diastolicPressure)) {
                tvBpL.setText(diastolicPressure);
            } else {
                tvBpL.setText("");
            }
        }
    }
}
