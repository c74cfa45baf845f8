/*
 * Delivers BpTrendBean trend points with the range's start and end times, or an error message on
 * failure.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.BpTrendBean;

import java.util.List;

public interface BpTrendListener {
    void getBpTrendSuccess(String startTime, String endTime, List<BpTrendBean> bpTrendBeans);

    void getBpTrendFiled(String errmsg);
}
