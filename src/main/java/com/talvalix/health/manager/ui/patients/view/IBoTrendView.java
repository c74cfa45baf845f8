/*
 * Callbacks for a trend query: success hands over the start time, end time and trend points,
 * failure only a message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.BoTrendBean;

import java.util.List;

/**
 * 血氧趋势
 */

public interface IBoTrendView extends IView {

    void getBoTrendSuccess(String startTime, String endTime, List<BoTrendBean> lists);

    void getBoTrendFiled(String errMsg);
}
