/*
 * Lists doctors as selectable labels and holds the bindChip helper that the disease category list
 * also uses.
 */
package com.talvalix.health.manager.ui.education.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.education.bean.DoctorBean;

import java.util.List;

/**
 * 医生筛选：a checked doctor looks like the selected "全部" label.
 */
public class AdapterEduDoctor extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    public AdapterEduDoctor(int layoutResId, @Nullable List<DoctorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        bindChip(helper, item.getDoctorName(), item.isChecked());
    }

    /**
     * Package-private and static, so the other adapter in this package can reuse it without a
     * doctor adapter instance.
     */
    static void bindChip(BaseViewHolder helper, String name, boolean checked) {
        TextView tvName = helper.getView(R.id.tv_item_name);
        tvName.setText(name);
        // Resource 0 removes the background, so an unchecked label is plain; every row is set both
        // ways because views are recycled.
        tvName.setBackgroundResource(checked ? R.drawable.shape_rounder_20 : 0);
        // The color is looked up on each bind; checked rows get white text on the rounded shape,
        // others black text.
        tvName.setTextColor(tvName.getResources().getColor(checked ? R.color.white : R.color.black));
    }
}
