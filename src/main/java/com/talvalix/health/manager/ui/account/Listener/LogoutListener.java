/*
 * Receives a logout's outcome: a status with either a result or an error text.
 */
package com.talvalix.health.manager.ui.account.Listener;

public interface LogoutListener {

    void LogoutSuccess(String status, String result);

    void LogoutFiled(String status, String result);
}
