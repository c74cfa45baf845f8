/*
 * Lists disease categories as selectable labels, drawing each through the same helper as the
 * doctor list so both lists look alike.
 */
package com.talvalix.health.manager.ui.education.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.ui.education.bean.DiseaseBean;

import java.util.List;

/**
 * 病种筛选：a checked category looks like the selected "全部" label.
 */
public class AdapterEduDiseaseCategory extends BaseQuickAdapter<DiseaseBean, BaseViewHolder> {

    public AdapterEduDiseaseCategory(int layoutResId, @Nullable List<DiseaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseBean item) {
        // Only the name and the checked flag are used; changing the look means editing
        // AdapterEduDoctor.bindChip.
        AdapterEduDoctor.bindChip(helper, item.getDiseaseName(), item.isChecked());
    }
}
