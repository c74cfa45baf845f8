/*
 * Binds one exercise record per row. It shows the sport type, the time label, and two yes/no
 * labels: whether the exercise is a doctor's advice and whether it was completed. Each flag counts
 * as yes only when it equals "1".
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailySportBean;

import java.util.List;

/**
 *患者端
 */
public class AdapterForExtramuralDetaitilsSport extends BaseQuickAdapter<ExtramuralDailySportBean, BaseViewHolder> {
	public AdapterForExtramuralDetaitilsSport(int layoutResId, @Nullable List<ExtramuralDailySportBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ExtramuralDailySportBean item) {
		TextView tvSportType = helper.getView(R.id.tvSportType);
		TextView tvSportTime = helper.getView(R.id.tvSportTime);
		TextView tvSportIsDoctorAdvice = helper.getView(R.id.tvSportIsDoctorAdvice);
		TextView tvSportIsComplete = helper.getView(R.id.tvSportIsComplete);
		if (item != null) {
			String sportTypeName = item.getSportTypeName();
			String sportTimeName = item.getSportTimeName();
			String isAdvice = item.getIsAdvice();
			String isComplete = item.getIsComplete();


			if (!TextUtils.isEmpty(sportTypeName)) {
				tvSportType.setText(sportTypeName);
			} else {
				tvSportType.setText("");
			}
			if (!TextUtils.isEmpty(sportTimeName)) {
				tvSportTime.setText(sportTimeName);
			} else {
				// A missing time shows "--" instead of a blank, unlike the type field above.
				tvSportTime.setText("--");
			}
			// Anything other than "1", including null, is shown as no; comparing from the literal
			// avoids a null-pointer error.
			if ("1".equalsIgnoreCase(isAdvice)) {
				tvSportIsDoctorAdvice.setText("是");
			} else {
				tvSportIsDoctorAdvice.setText("否");
			}
			if ("1".equalsIgnoreCase(isComplete)) {
				tvSportIsComplete.setText("是");
			} else {
				tvSportIsComplete.setText("否");
			}
		}

	}
}
