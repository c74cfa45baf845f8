/*
 * Callbacks delivering a count as a string, or an error message.
 */
package com.talvalix.health.manager.ui.patients.Listener;

public interface getDonotHandleNumberListener {
    void getDonotHandleNumberSuccess(String code, String donotHandleNumber);

    void getDonotHandleNumberFiled(String code, String errMsg);
}
