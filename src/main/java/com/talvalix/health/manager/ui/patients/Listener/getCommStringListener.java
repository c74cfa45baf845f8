package com.talvalix.health.manager.ui.patients.Listener;

public interface getCommStringListener {
    /**
     * type is CommConstant.openNotice or closeNotice, by the request that succeeded.
     */
    void getCommStringSuccess(String type, String content);

    void getCommStringFiled(String errMsg);
}
