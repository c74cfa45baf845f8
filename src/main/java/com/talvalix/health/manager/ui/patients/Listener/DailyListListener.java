/*
 * Delivers DailyListBean entries with a code, or a code and an error message when the request
 * fails.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.DailyListBean;

import java.util.List;

public interface DailyListListener {
    void getDailyListSuccess(String code, List<DailyListBean> dailyListBeans);

    void getDailyListFiled(String code, String errMsg);
}
