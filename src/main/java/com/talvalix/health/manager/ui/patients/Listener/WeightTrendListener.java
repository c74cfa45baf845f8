/*
 * Delivers WeightTrendBean trend points with the range's start and end times, or an error message
 * on failure.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.WeightTrendBean;

import java.util.List;

public interface WeightTrendListener {
    void getWeightTrendSuccess(String startTime, String endTime, List<WeightTrendBean> weightTrendBeans);

    void getWeightTrendFiled(String errmsg);
}
