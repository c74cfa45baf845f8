package com.talvalix.health.manager.ui.account.Listener;

public interface getNewTokenListener {

    /**
     * newToken comes from the top-level token key, not from data.
     */
    void getNewTokenSuccess(String status, String newToken);

    /**
     * On a transport failure, both state and message are empty strings.
     */
    void getNewTokenFiled(String state, String message);
}
