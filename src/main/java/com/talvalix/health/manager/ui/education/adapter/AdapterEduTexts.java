/*
 * Shows each paragraph string of an article as one row by setting it as the text of the row's
 * tv_text view, in whatever row layout the caller passes in.
 */
package com.talvalix.health.manager.ui.education.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;

import java.util.List;

/**
 * 文章内容：the article's paragraphs.
 */
public class AdapterEduTexts extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterEduTexts(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
