/*
 * Callbacks for the daily list; ExtramuralFragment implements it, treating a null list as no
 * change and each page's last id as the next cursor.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.DailyListBean;

import java.util.List;

/**
 * 通过评价记录获取每日评价
 */

public interface IGetDailyListView extends IView {

    void getDailyListSuccess(String code, List<DailyListBean> datalist);

    void getDailyListFiled(String code, String errMsg);
}
