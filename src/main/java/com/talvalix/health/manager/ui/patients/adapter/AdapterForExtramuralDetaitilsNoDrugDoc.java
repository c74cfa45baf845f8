/*
 * Binds one medicine record per row for the list that carries no completion status. It shows the
 * medicine type, name, dosage, dosage form and unit, and a comma-joined list of usage names. Every
 * text field is set on each bind, with an empty string for null or empty values, so a recycled row
 * never shows stale data.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyMedicineDisrespectBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.UseListBean;

import java.util.List;

/**
 * 患者端
 */
public class AdapterForExtramuralDetaitilsNoDrugDoc extends BaseQuickAdapter<ExtramuralDailyMedicineDisrespectBean, BaseViewHolder> {
	public AdapterForExtramuralDetaitilsNoDrugDoc(int layoutResId, @Nullable List<ExtramuralDailyMedicineDisrespectBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ExtramuralDailyMedicineDisrespectBean item) {
		TextView tvMedicationType = helper.getView(R.id.tvMedicationType);
		TextView tvMedicationName = helper.getView(R.id.tvMedicationName);
		TextView tvMedicationDosage = helper.getView(R.id.tvMedicationDosage);
		TextView tvMedicationShape = helper.getView(R.id.tvMedicationShape);
		TextView tvMedicationUnit = helper.getView(R.id.tvMedicationUnit);
		TextView tvMedicationUseList = helper.getView(R.id.tvMedicationUseList);
		if (item != null) {
			String medicineTypeName = item.getMedicineTypeName();
			String medicineName = item.getMedicineName();
			String dosage = item.getDosage();
			String dosageFormName = item.getDosageFormName();
			String unitName = item.getUnitName();

			// Each entry contributes only its name to the usage line.
			List<UseListBean> usageList = item.getUsageList();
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
			// A null or empty usage list shows a blank line.
			if (usageList != null && usageList.size() > 0) {
				StringBuilder sb = new StringBuilder();
				// Each name gets a trailing comma, and a null name is appended as the text "null".
				for (int i = 0; i < usageList.size(); i++) {
					String name = usageList.get(i).getName();
					sb.append(name + ",");
				}
				// The final comma is dropped: "X,Y," becomes "X,Y". A non-empty list guarantees at
				// least one character, so the cut index is at least zero.
				tvMedicationUseList.setText(sb.substring(0, sb.toString().length() - 1));
			} else {
				tvMedicationUseList.setText("");
			}
		}
	}
}
