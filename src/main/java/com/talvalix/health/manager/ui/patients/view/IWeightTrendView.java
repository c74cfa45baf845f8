/*
 * Callbacks for a trend query: success passes start time, end time and the WeightTrendBean points,
 * failure an error message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.WeightTrendBean;

import java.util.List;

/**
 * 体重趋势
 */

public interface IWeightTrendView extends IView {
    void getWeightTrendSuccess(String startTime, String endTime, List<WeightTrendBean> lists);

    void getWeightTrendFiled(String errMsg);
}
