/*
 * Callbacks returning one PatientBean with its code, or a code and an error message.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.PatientBean;

public interface getMemberBasicInfoListener {
    void getMemberBasicInfoSuccess(String code, PatientBean patientBean);

    void getMemberBasicInfoFiled(String code, String errMsg);
}
