/*
 * Delivers ECG statistics as EcgStatisticVo entries, or an error message when the request fails.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;

import java.util.List;

public interface ECGTrendListener {
    void getECGTrendSuccess(List<EcgStatisticVo> ecgStatisticVos);

    void getECGTrendFiled(String errmsg);
}
