/*
 * Binds one notification-type row with its title and an on/off switch set from the status, where
 * "1" means on and "0" means off. Turning the switch reports the row's type code and the new state
 * through a single static NoticeListener. setNoticeListener must be called before the user can
 * toggle a switch.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.patients.bean.NoticeBean;
import com.talvalix.health.manager.views.SwitchButton;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
	/**
	 * Static, so one listener is shared by every NoticeAdapter instance; a later setNoticeListener
	 * call on any instance replaces it for all of them.
	 */
	public static NoticeListener listener;

	public NoticeAdapter(int layoutResId, @Nullable List<NoticeBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, NoticeBean item) {
		TextView tvNoticeTitle = helper.getView(R.id.tvNoticeTitle);
		SwitchButton switch_notice = helper.getView(R.id.switch_notice);
		if (item != null) {
			String noticeStatus = item.getNoticeStatus();//是否开启通知，1 开启，0关闭
			// Declared final so the switch callback below can capture it; each row reports its own
			// type code.
			final String noticeTypeCode = item.getNoticeTypeCode();//通知类型编码
			String noticeTypeName = item.getNoticeTypeName();//通知类型名称
			// An empty name leaves the title as it was, rather than clearing it.
			if (!TextUtils.isEmpty(noticeTypeName)){
				tvNoticeTitle.setText(noticeTypeName);
			}
			// Only "1" and "0" change the switch; an empty or other status leaves it in its
			// current state.
			if (!TextUtils.isEmpty(noticeStatus)) {
				if ("1".equals(noticeStatus)) {
					switch_notice.setOncheck(true);

				} else if ("0".equals(noticeStatus)) {
					switch_notice.setOncheck(false);
				}
			}

			// A new listener replaces the previous one on each bind, so a recycled switch reports
			// the current row's code.
			switch_notice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
					listener.setNoticeStatus(noticeTypeCode, isChecked);
				}
			});
		}
	}

	/**
	 * 设置通知开关监听
	 */
	public void setNoticeListener(NoticeListener listener) {
		// Writes the static field, so the last listener set wins.
		NoticeAdapter.listener = listener;
	}

	/**
	 * Receives the notification type code and the switch's new checked state.
	 */
	public interface NoticeListener {
		void setNoticeStatus(String noticeTypeCode, boolean isOncheck);
	}
}
