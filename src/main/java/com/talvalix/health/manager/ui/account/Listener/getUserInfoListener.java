/*
 * Receives the user-info result: a status with a LoginBean on success, or a state and message on
 * failure.
 */
package com.talvalix.health.manager.ui.account.Listener;

import com.talvalix.health.manager.ui.account.bean.LoginBean;

public interface getUserInfoListener {

    void getUserInfoSuccess(String status, LoginBean user);

    void getUserInfoFiled(String state, String message);
}
