/*
 * Two independent callback pairs, one for basic member info and one for weight, height and
 * temperature; both success callbacks deliver a PatientBean with the response code.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.PatientBean;

/**
 * 获取用户基本信息
 */

public interface IGetMemberBasicInfoView extends IView {

    void getMemberBasicInfoSuccess(String code, PatientBean data);

    void getMemberBasicInfoFiled(String code, String errMsg);

    void getMemberWeightHeightTemperatureSuccess(String code, PatientBean data);

    void getMemberWeightHeightTemperatureFiled(String code, String errMsg);
}
