package com.talvalix.health.manager.ui.account.Listener;

public interface getCustomerServicePhoneListener {

    /**
     * serivicePhone is the data field read as text.
     */
    void getCustomerServicePhoneSuccess(String status, String serivicePhone);

    /**
     * On a request error, message is empty and state holds the error code as text.
     */
    void getCustomerServicePhoneFiled(String state, String message);
}
