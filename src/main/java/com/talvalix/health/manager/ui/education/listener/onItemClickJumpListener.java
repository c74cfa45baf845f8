/*
 * Called when an education list row is clicked, with its type code, unique number, read flag,
 * holder and bean.
 */
package com.talvalix.health.manager.ui.education.listener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.ui.education.bean.EduListBean;

/**
 * 跳转详情页再次跳转
 */

public interface onItemClickJumpListener {

    void onClickJumpActivity(String majorTypeCode, String uniqueNo, String isRead, BaseViewHolder helpr, EduListBean itemData);

}
