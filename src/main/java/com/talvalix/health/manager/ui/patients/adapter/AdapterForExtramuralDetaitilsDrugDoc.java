/*
 * Binds one prescribed-medicine record per row. It shows a completed or not-completed label, then
 * the medicine type, name, dosage, dosage form and unit, and a comma-joined list of usage names.
 * Each text field falls back to an empty string when it is null or empty, so a recycled row is
 * always overwritten.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyMedicineRespectBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.UseListBean;

import java.util.List;

/**
 * 患者端
 */
public class AdapterForExtramuralDetaitilsDrugDoc extends BaseQuickAdapter<ExtramuralDailyMedicineRespectBean, BaseViewHolder> {
	public AdapterForExtramuralDetaitilsDrugDoc(int layoutResId, @Nullable List<ExtramuralDailyMedicineRespectBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ExtramuralDailyMedicineRespectBean item) {
		TextView tvCompleteStatus = helper.getView(R.id.tvCompleteStatus);
		TextView tvMedicationType = helper.getView(R.id.tvMedicationType);
		TextView tvMedicationName = helper.getView(R.id.tvMedicationName);
		TextView tvMedicationDosage = helper.getView(R.id.tvMedicationDosage);
		TextView tvMedicationShape = helper.getView(R.id.tvMedicationShape);
		TextView tvMedicationUnit = helper.getView(R.id.tvMedicationUnit);
		TextView tvMedicationUseList = helper.getView(R.id.tvMedicationUseList);
		if (item != null) {
			String isComplete = item.getIsComplete();
			String medicineTypeName = item.getMedicineTypeName();
			String medicineName = item.getMedicineName();
			String dosage = item.getDosage();
			String dosageFormName = item.getDosageFormName();
			String unitName = item.getUnitName();

			List<UseListBean> usageList = item.getUsageList();
			// Only "1", compared without regard to case, counts as complete; null, "0" or any
			// other value shows the not-completed label. Calling equalsIgnoreCase on the literal
			// means a null value does not throw.
			if ("1".equalsIgnoreCase(isComplete)) {
				tvCompleteStatus.setText("已完成");
			} else {
				tvCompleteStatus.setText("未完成");
			}
			if (!TextUtils.isEmpty(medicineTypeName)) {
				tvMedicationType.setText(medicineTypeName);
			} else {
				tvMedicationType.setText("");
			}
			if (!TextUtils.isEmpty(medicineName)) {
				tvMedicationName.setText(medicineName);
			} else {
				tvMedicationName.setText("");
			}

			if (!TextUtils.isEmpty(dosage)) {
				tvMedicationDosage.setText(dosage);
			} else {
				tvMedicationDosage.setText("");
			}
			if (!TextUtils.isEmpty(dosageFormName)) {
				tvMedicationShape.setText(dosageFormName);
			} else {
				tvMedicationShape.setText("");
			}
			if (!TextUtils.isEmpty(unitName)) {
				tvMedicationUnit.setText(unitName);
			} else {
				tvMedicationUnit.setText("");
			}
			if (usageList != null && usageList.size() > 0) {
				StringBuilder sb = new StringBuilder();
				// Each name is followed by a comma, and the comma after the last name is removed
				// below. A null name is appended as the text "null".
				for (int i = 0; i < usageList.size(); i++) {
					String name = usageList.get(i).getName();
					sb.append(name + ",");
				}
				// For example, names "A" and "B" build "A,B,", which is cut to "A,B". The list is
				// non-empty, so the builder always ends with a comma and the length minus one is
				// never negative.
				tvMedicationUseList.setText(sb.substring(0, sb.toString().length() - 1));
			} else {
				tvMedicationUseList.setText("");
			}
		}
	}
}
