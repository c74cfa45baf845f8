/*
 * Callbacks for member statistics: success delivers the code with one MemberStatisticsBean,
 * failure the code with an error message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.MemberStatisticsBean;

/**
 * 获取用户统计数据
 */

public interface IGetMemberStatisticeView extends IView{

    void getMemberStatisticsSuccess(String code, MemberStatisticsBean data);

    void getMemberStatisticsFiled(String code, String errMsg);
}
