/*
 * Callbacks returning a list of BodyStatusBean with its code on success, or a code and message on
 * failure.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.BodyStatusBean;

import java.util.List;

public interface getMemberDiagnosedDiseaseListener {
    void getMemberDiagnosedDiseaseSuccess(String code, List<BodyStatusBean> memberDiagnosedDisease);

    void getMemberDiagnosedDiseaseFiled(String code, String errMsg);
}
