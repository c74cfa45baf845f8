/*
 * Shows one meal photo per grid cell: Glide loads the item's fileUrl into iv_9 and shows the
 * default image while loading. A null item leaves the cell untouched.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.extramural.MemberDailyDietVos;

import java.util.List;

public class Adapter_Img9 extends BaseQuickAdapter<MemberDailyDietVos, BaseViewHolder> {

	public Adapter_Img9(int layoutResId, @Nullable List<MemberDailyDietVos> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MemberDailyDietVos item) {
		ImageView view = helper.getView(R.id.iv_9);
		if (item != null) {
			String fileUrl = item.getFileUrl();
			// A new options object is built on each bind, and the placeholder stays until Glide
			// finishes loading the URL.
			RequestOptions opption = new RequestOptions().placeholder(R.mipmap.defaultimg);
			Glide.with(mContext).load(fileUrl).apply(opption).into(view);
		}

	}
}
