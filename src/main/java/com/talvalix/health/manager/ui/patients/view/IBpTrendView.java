/*
 * Callbacks for a trend query: success passes the start time, end time and BpTrendBean points,
 * failure only a message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.BpTrendBean;

import java.util.List;

/**
 * 血压趋势
 */

public interface IBpTrendView extends IView {
    void getBpTrendSuccess(String startTime, String endTime, List<BpTrendBean> lists);

    void getBpTrendFiled(String errMsg);
}
