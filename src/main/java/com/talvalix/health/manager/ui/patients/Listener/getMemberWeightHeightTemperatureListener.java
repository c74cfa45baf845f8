/*
 * Callbacks returning a PatientBean with its code, the same payload type as the basic-info
 * listener, or an error.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.PatientBean;

public interface getMemberWeightHeightTemperatureListener {
    void getMemberWeightHeightTemperatureSuccess(String code, PatientBean patientBean);

    void getMemberWeightHeightTemperatureFiled(String code, String errMsg);
}
