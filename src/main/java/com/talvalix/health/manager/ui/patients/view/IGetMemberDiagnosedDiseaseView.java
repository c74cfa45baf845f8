/*
 * Callbacks for a member's diagnosed disease list: success gets the code and BodyStatusBean list,
 * failure the code and an error message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.BodyStatusBean;

import java.util.List;

/**
 * 获取用户基础疾病列表
 */

public interface IGetMemberDiagnosedDiseaseView extends IView {

    void getMemberDiagnosedDiseaseSuccess(String code, List<BodyStatusBean> datalist);
    void getMemberDiagnosedDiseaseFiled(String code, String errMsg);
}
