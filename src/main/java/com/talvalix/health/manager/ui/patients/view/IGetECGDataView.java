/*
 * Callbacks for fetching one EcgDataBean; success carries no code, and failure carries only an
 * error message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.EcgDataBean;

/**
 * 获取最新ECG
 */

public interface IGetECGDataView extends IView {

    void getECGDataSuccess(EcgDataBean data);

    void getECGDataFiled(String errMsg);
}
