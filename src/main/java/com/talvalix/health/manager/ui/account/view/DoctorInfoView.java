/*
 * Receives the user info result: a code and LoginBean on success, or a code and message on
 * failure.
 */
package com.talvalix.health.manager.ui.account.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.account.bean.LoginBean;

public interface DoctorInfoView extends IView {
    void getDoctorInfoSuccess(String code, LoginBean loginBean);

    void getDoctorInfoFiled(String code, String errMsg);
}
