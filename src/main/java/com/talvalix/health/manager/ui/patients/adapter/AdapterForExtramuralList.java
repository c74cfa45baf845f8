/*
 * Binds one daily-report summary per row. The row shows the creation time, viewed and evaluated
 * labels coloured by state, and up to four sections (basic, sport, diet, medicine), each shown
 * only when its upload flag is "1". It also shows a reply block when evaluation data is present.
 * Every flag is compared against the literal "1", so a null, empty or other value takes the false
 * branch.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.DailyListBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.DailyEvaluateVo;

import java.util.List;

/**
 *患者端
 */
public class AdapterForExtramuralList extends BaseQuickAdapter<DailyListBean, BaseViewHolder> {
	public AdapterForExtramuralList(int layoutResId, @Nullable List<DailyListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, DailyListBean item) {
		TextView tvDailyItemTime = helper.getView(R.id.tvDailyItemTime);
		TextView tvDailyItemView = helper.getView(R.id.tvDailyItemView);
		TextView tvDailyItemComm = helper.getView(R.id.tvDailyItemComm);
		TextView tvDailyItemBasic = helper.getView(R.id.tvDailyItemBasic);
		LinearLayout llDailyItemBasic = helper.getView(R.id.llDailyItemBasic);

		TextView tvDailyItemSport = helper.getView(R.id.tvDailyItemSport);
		LinearLayout llDailyItemSport = helper.getView(R.id.llDailyItemSport);


		TextView tvDailyItemDiet = helper.getView(R.id.tvDailyItemDiet);
		LinearLayout llDailyItemDiet = helper.getView(R.id.llDailyItemDiet);


		TextView tvDailyItemMemicine = helper.getView(R.id.tvDailyItemMemicine);
		LinearLayout llDailyItemMemicine = helper.getView(R.id.llDailyItemMemicine);

		TextView tvReplayUser = helper.getView(R.id.tvReplayUser);
		LinearLayout llReplayUser = helper.getView(R.id.llReplayUser);
		// All views are looked up before this check, but they are changed only when the item is
		// non-null.
		if (item != null) {
			String createDate = item.getCreateDate();
			String createTime = item.getCreateTime();
			String isViewed = item.getIsViewed();
			String isEvaluate = item.getIsEvaluate();
			String isUploadBasic = item.getIsUploadBasic();

			String isUploadSport = item.getIsUploadSport();
			String isUploadDiet = item.getIsUploadDiet();
			String isUploadMedicine = item.getIsUploadMedicine();
			DailyEvaluateVo dailyEvaluateVo = item.getDailyEvaluateVo();
			// Only the time is displayed, but it is set only when the date is also present;
			// otherwise the time is blank.
			if (!TextUtils.isEmpty(createDate) && !TextUtils.isEmpty(createTime)) {
				tvDailyItemTime.setText(createTime);
			} else {
				tvDailyItemTime.setText("");
			}
			// A viewed report is drawn in gray, and an unviewed one in the theme green so it
			// stands out.
			if ("1".equalsIgnoreCase(isViewed)) {
				tvDailyItemView.setText("已查看");
				tvDailyItemView.setTextColor(mContext.getResources().getColor(R.color.gray));
			} else {
				tvDailyItemView.setText("未查看");
				tvDailyItemView.setTextColor(mContext.getResources().getColor(R.color.theme_green));
			}

			// The same scheme as the viewed label: gray once evaluated, theme green while still
			// waiting.
			if ("1".equalsIgnoreCase(isEvaluate)) {
				tvDailyItemComm.setText("已评价");
				tvDailyItemComm.setTextColor(mContext.getResources().getColor(R.color.gray));
			} else {
				tvDailyItemComm.setText("未评价");
				tvDailyItemComm.setTextColor(mContext.getResources().getColor(R.color.theme_green));
			}
			// When the flag is "1" the section is made visible and its label turned black.
			// Otherwise the whole container is hidden with GONE, so it takes no space.
			if ("1".equalsIgnoreCase(isUploadBasic)) {//基础数据需要上报
				llDailyItemBasic.setVisibility(View.VISIBLE);
				tvDailyItemBasic.setTextColor(mContext.getResources().getColor(R.color.black));
			} else {
				llDailyItemBasic.setVisibility(View.GONE);
			}


			// Same rule as the basic section, applied to the sport container.
			if ("1".equalsIgnoreCase(isUploadSport)) {//运动数据需要上报
				llDailyItemSport.setVisibility(View.VISIBLE);
				tvDailyItemSport.setTextColor(mContext.getResources().getColor(R.color.black));
			} else {
				llDailyItemSport.setVisibility(View.GONE);
			}


			// Same rule as the basic section, applied to the diet container.
			if ("1".equalsIgnoreCase(isUploadDiet)) {//饮食数据需要上报
				llDailyItemDiet.setVisibility(View.VISIBLE);
				tvDailyItemDiet.setTextColor(mContext.getResources().getColor(R.color.black));
			} else {
				llDailyItemDiet.setVisibility(View.GONE);
			}


			// Same rule as the basic section, applied to the medicine container.
			if ("1".equalsIgnoreCase(isUploadMedicine)) {//用药数据需要上报
				llDailyItemMemicine.setVisibility(View.VISIBLE);
				tvDailyItemMemicine.setTextColor(mContext.getResources().getColor(R.color.black));
			} else {
				llDailyItemMemicine.setVisibility(View.GONE);
			}

			//是否有回复人
			if (dailyEvaluateVo != null) {
				String evaluateUserName = dailyEvaluateVo.getEvaluateUserName();
				String evaluateUserRoleName = dailyEvaluateVo.getEvaluateUserRoleName();
				// Both the name and the role must be non-empty. For example, name "N" and role "R"
				// give "回复人：N(R)"; if either is missing, only that text line is hidden.
				if (!TextUtils.isEmpty(evaluateUserName) && !TextUtils.isEmpty(evaluateUserRoleName)) {
					tvReplayUser.setText("回复人：" + evaluateUserName + "(" + evaluateUserRoleName + ")");
					tvReplayUser.setVisibility(View.VISIBLE);
				} else {
					tvReplayUser.setVisibility(View.GONE);
				}
				// The reply container stays visible whenever evaluation data exists, even if the
				// replier line inside it was hidden above.
				llReplayUser.setVisibility(View.VISIBLE);

			} else {
				llReplayUser.setVisibility(View.GONE);
			}


		}

	}
}
