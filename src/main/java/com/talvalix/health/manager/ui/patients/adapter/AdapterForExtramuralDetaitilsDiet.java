/*
 * Binds one meal record per row: the meal name, the total calories with a " kcal" suffix, a
 * one-line summary of six food categories, and a three-column grid of meal photos. The photo grid
 * gets its own Adapter_Img9 on each bind that has photos. Tapping any photo turns the whole photo
 * list into EaluationPicBean items and opens LookBigPicActivity at the tapped position. Missing
 * text is set to an empty string rather than skipped, so a recycled row does not keep the previous
 * item's values.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.education.activity.LookBigPicActivity;
import com.talvalix.health.manager.ui.education.bean.EaluationPicBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.DietBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.DietJson;
import com.talvalix.health.manager.ui.patients.bean.extramural.MemberDailyDietVos;
import com.talvalix.health.manager.views.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 患者端
 */
public class AdapterForExtramuralDetaitilsDiet extends BaseQuickAdapter<DietBean, BaseViewHolder> {
	public AdapterForExtramuralDetaitilsDiet(int layoutResId, @Nullable List<DietBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, DietBean item) {
		TextView tvDietTypeName = helper.getView(R.id.tvDietTypeName);
		TextView tvDietTotalCalories = helper.getView(R.id.tvDietTotalCalories);
		TextView tvDietFood = helper.getView(R.id.tvDietFood);
		RecyclerView rvImg = helper.getView(R.id.rvImg);

		if (item != null) {
			String dietName = item.getDietName();
			List<MemberDailyDietVos> dietImgs = item.getDietImgs();
			DietJson dietJson = item.getDietJson();
			String totalCalories = item.getTotalCalories();
			if (!TextUtils.isEmpty(dietName)) {
				tvDietTypeName.setText(dietName);
			} else {
				tvDietTypeName.setText("");
			}


			if (!TextUtils.isEmpty(totalCalories)) {
				// The value is shown as given, with no number parsing; for example "520" is shown
				// as "520 kcal".
				tvDietTotalCalories.setText(totalCalories + " kcal");

			} else {
				tvDietTotalCalories.setText("");
			}

			if (dietImgs != null && dietImgs.size() > 0) {
				// Three columns, so seven photos take three rows: 3, then 3, then 1.
				rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
				rvImg.addItemDecoration(new SpaceItemDecoration(0));

				// A fresh adapter is built over this item's own photo list, so the grid always
				// shows this meal's photos only.
				Adapter_Img9 adapter = new Adapter_Img9(R.layout.layout_item_img9, dietImgs);
				rvImg.setAdapter(adapter);
				adapter.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						// The listener uses the dietImgs captured from this bind, not whatever the
						// row shows later.
						if (dietImgs != null && dietImgs.size() > 0) {
							Intent intent = new Intent(mContext, LookBigPicActivity.class);
							List<EaluationPicBean> list = new ArrayList<>();
							// The full list is converted, not just the tapped photo, so the viewer
							// can page through every photo of the meal; only imageUrl is filled in
							// each bean.
							for (int i = 0; i < dietImgs.size(); i++) {
								EaluationPicBean ealuationPicBean = new EaluationPicBean();
								ealuationPicBean.imageUrl = dietImgs.get(i).getFileUrl();
								list.add(ealuationPicBean);

							}
							Bundle bundle = new Bundle();
							// The cast works because the list built above is an ArrayList, which
							// implements Serializable.
							bundle.putSerializable(LookBigPicActivity.PICDATALIST, (Serializable) list);
							// The grid and the converted list come from the same dietImgs in the
							// same order, so the tapped position is also the index of that photo
							// in the viewer's list.
							intent.putExtra("CURRENTITEM", position);
							intent.putExtras(bundle);
							mContext.startActivity(intent);
						}
					}
				});
			} else {
				// Clearing the adapter stops a recycled row from showing the photos of an earlier
				// meal.
				rvImg.setAdapter(null);
			}
			if (dietJson != null) {
				// Only null becomes "-"; an empty name is kept as an empty string.
				String foodAccountName = dietJson.getStapleFoodAccountName() == null ? "-" : dietJson.getStapleFoodAccountName();
				String fishAccountName = dietJson.getFishAccountName() == null ? "-" : dietJson.getFishAccountName();
				String meatAccountName = dietJson.getMeatAccountName() == null ? "-" : dietJson.getMeatAccountName();
				String eggAccountName = dietJson.getEggAccountName() == null ? "-" : dietJson.getEggAccountName();
				String milkAccountName = dietJson.getMilkAccountName() == null ? "-" : dietJson.getMilkAccountName();
				String greensAccountName = dietJson.getGreensAccountName() == null ? "-" : dietJson.getGreensAccountName();
				// For example, if only the fish name is null, the fish slot reads "-" and the
				// other five slots show their names.
				String foodStr = "主食：" + foodAccountName + "；鱼：" + fishAccountName + "；肉：" + meatAccountName + "；蛋:" + eggAccountName + "；奶：" + milkAccountName + ";菜：" + greensAccountName + "";
				tvDietFood.setText(foodStr);
			} else {
				// With no diet data, the same six-slot template is shown with every slot set to
				// "-".
				String foodStr = "主食：" + "-" + "；鱼：" + "-" + "；肉：" + "-" + "；蛋:" + "-" + "；奶：" + "-" + ";菜：" + "-";
				tvDietFood.setText(foodStr);
			}
		}
	}
}
