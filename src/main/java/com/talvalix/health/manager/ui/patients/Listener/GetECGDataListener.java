/*
 * Delivers one EcgDataBean of ECG data, or an error message on failure.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.EcgDataBean;

public interface GetECGDataListener {
    void getECGDataSuccess(EcgDataBean ecgDataBean);

    void getECGDataFiled(String errMsg);
}
