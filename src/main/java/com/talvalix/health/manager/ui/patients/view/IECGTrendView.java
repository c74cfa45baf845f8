/*
 * Success passes a list of EcgStatisticVo statistics with no time range; failure passes only an
 * error message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;

import java.util.List;

/**
 * ecg 趋势图view
 */

public interface IECGTrendView  extends IView{

    void getECGTrendSuccess(List<EcgStatisticVo> lists);

    void getECGTrendFiled(String errMsg);
}
