/*
 * Receives the login outcome: code, LoginBean and token on success, or a code and message on
 * failure.
 */
package com.talvalix.health.manager.ui.account.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.account.bean.LoginBean;

public interface LoginView extends IView {
    void LogingSuccess(String code, LoginBean loginBean, String token);

    void LoginFiled(String code, String errMsg);
}
