/*
 * Binds one day of blood-sugar readings to a row: a date, plus fasting, breakfast, lunch and
 * dinner values. Each reading goes through two passes. The first sets the text, writing "-" in
 * black when the value is empty. The second sets the colour from the reading's normal flag. The
 * second pass has to come after the first, because it sets colour only for a flag of "1" or a
 * non-empty value, and it relies on the first pass for the rest.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.BsTrendBean;

import java.util.List;

public class AdapterBsTrend extends BaseQuickAdapter<BsTrendBean, BaseViewHolder> {
    public AdapterBsTrend(int layoutResId, @Nullable List<BsTrendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BsTrendBean item) {
        TextView tvBsTrendTime = helper.getView(R.id.tvBsTrendTime);
        TextView tvBsTrendFasting = helper.getView(R.id.tvBsTrendFasting);
        TextView tvBsTrendBreakfast = helper.getView(R.id.tvBsTrendBreakfast);
        TextView tvBsTrendLunch = helper.getView(R.id.tvBsTrendLunch);
        TextView tvBsTrendDinner = helper.getView(R.id.tvBsTrendDinner);
        // A null item skips binding, leaving the row as a previous binding left it.
        if (null != item) {
            String recordDate = item.getRecordDate();
            String bloodSugarValue = item.getBloodSugarValue();
            String bloodSugarValueIsNormal = item.getBloodSugarValueIsNormal();
            String breakfastBloodSugarValue = item.getBreakfastBloodSugarValue();
            String breakfastBbloodSugarValueIsNormal = item.getBreakfastBloodSugarValueIsNormal();
            String lunchBloodSugarValue = item.getLunchBloodSugarValue();
            String lunchBloodSugarValueIsNormal = item.getLunchBloodSugarValueIsNormal();
            String dinnerBloodSugarValue = item.getDinnerBloodSugarValue();
            String dinnerBloodSugarValueIsNormal = item.getDinnerBloodSugarValueIsNormal();
            // The date is shown exactly as received, with no reformatting.
            tvBsTrendTime.setText(recordDate);
            // A non-empty value keeps the colour left on the view by an earlier binding until the
            // flag pass below sets it.
            if (!TextUtils.isEmpty(bloodSugarValue)) {
                tvBsTrendFasting.setText(bloodSugarValue);
            } else {
                tvBsTrendFasting.setText("-");
                // The colour reset matters on a reused row that may still be red from an earlier
                // reading.
                tvBsTrendFasting.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            if (!TextUtils.isEmpty(breakfastBloodSugarValue)) {
                tvBsTrendBreakfast.setText(breakfastBloodSugarValue);
            } else {
                tvBsTrendBreakfast.setText("-");
                tvBsTrendBreakfast.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            if (!TextUtils.isEmpty(lunchBloodSugarValue)) {
                tvBsTrendLunch.setText(lunchBloodSugarValue);
            } else {
                tvBsTrendLunch.setText("-");
                tvBsTrendLunch.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            if (!TextUtils.isEmpty(dinnerBloodSugarValue)) {
                tvBsTrendDinner.setText(dinnerBloodSugarValue);
            } else {
                tvBsTrendDinner.setText("-");
                tvBsTrendDinner.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            // The flag "1" shows a reading black; a reading with any other flag shows red.
            if ("1".equalsIgnoreCase(bloodSugarValueIsNormal)) {
                tvBsTrendFasting.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if (!TextUtils.isEmpty(bloodSugarValue)) {
                tvBsTrendFasting.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            if ("1".equalsIgnoreCase(breakfastBbloodSugarValueIsNormal)) {
                tvBsTrendBreakfast.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if (!TextUtils.isEmpty(breakfastBloodSugarValue)) {
                tvBsTrendBreakfast.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            if ("1".equalsIgnoreCase(lunchBloodSugarValueIsNormal)) {
                tvBsTrendLunch.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if (!TextUtils.isEmpty(lunchBloodSugarValue)) {
                tvBsTrendLunch.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            if ("1".equalsIgnoreCase(dinnerBloodSugarValueIsNormal)) {
                tvBsTrendDinner.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if (!TextUtils.isEmpty(dinnerBloodSugarValue)) {
                tvBsTrendDinner.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
    }
}
