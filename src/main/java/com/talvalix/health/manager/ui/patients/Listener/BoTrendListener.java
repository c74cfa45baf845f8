/*
 * Delivers BoTrendBean trend points with the range's start and end times, or an error message on
 * failure.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.BoTrendBean;

import java.util.List;

public interface BoTrendListener {
    void getBoTrendSuccess(String startTime, String endTime, List<BoTrendBean> boTrendBeans);

    void getBoTrendFiled(String errmsg);
}
