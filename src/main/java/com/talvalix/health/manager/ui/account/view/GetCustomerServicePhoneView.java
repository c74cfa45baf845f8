/*
 * Receives the customer service phone lookup: a code and phone string, or a code and error
 * message.
 */
package com.talvalix.health.manager.ui.account.view;

import com.talvalix.health.manager.base.IView;

public interface GetCustomerServicePhoneView extends IView {
    void getCustomerServicePhoneSuccess(String code, String phone);

    void getCustomerServicePhoneFiled(String code, String errMsg);
}
