/*
 * Binds blood-oxygen records to list rows, showing each record's clock time and value in two text
 * views.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.BloodOxygenVos;

import java.util.List;

public class AdapterBoTable extends BaseQuickAdapter<BloodOxygenVos, BaseViewHolder> {
    public AdapterBoTable(int layoutResId, @Nullable List<BloodOxygenVos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodOxygenVos item) {
        TextView tvBoTime = helper.getView(R.id.tvBoTime);
        TextView tvBoValue = helper.getView(R.id.tvBoValue);
        // A null item leaves both views as a previous binding left them.
        if (null != item) {
            String recordTime = item.getRecordTime();
            String bloodOxygen = item.getBloodOxygen();
            if (!TextUtils.isEmpty(recordTime)) {
                // Keeps the first five characters of the second space-separated part, so a part
                // "08:30:15" shows "08:30". A record time with no space throws
                // ArrayIndexOutOfBoundsException on s[1]. A second part shorter than five
                // characters throws StringIndexOutOfBoundsException.
                String[] s = recordTime.split(" ");
                String time = s[1].substring(0, 5);
                tvBoTime.setText(time);
            } else {
                tvBoTime.setText("");
            }
            // An empty value clears the text view, so a reused row keeps no earlier reading.
            if (!TextUtils.isEmpty(bloodOxygen)) {
                tvBoValue.setText(bloodOxygen);
            } else {
                tvBoValue.setText("");
            }
        }
    }
}
