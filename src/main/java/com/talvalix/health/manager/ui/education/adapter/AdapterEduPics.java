/*
 * Shows each picture URL of an article as one row, loading it with Glide into the row's iv_pic
 * view.
 */
package com.talvalix.health.manager.ui.education.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;

import java.util.List;

/**
 * 图文内容：the article's pictures, one per row.
 */
public class AdapterEduPics extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterEduPics(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // The default image stays in place while Glide is still fetching the URL, so rows do not
        // show empty while scrolling.
        Glide.with(mContext).load(item).apply(new RequestOptions().placeholder(R.mipmap.defaultimg)).into(ivPic);
    }
}
