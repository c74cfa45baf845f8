/*
 * Receives the logout outcome as a code with an istrue string, or a code and message.
 */
package com.talvalix.health.manager.ui.account.view;

import com.talvalix.health.manager.base.IView;

public interface LogoutView extends IView {
    void LogoutSuccess(String code, String istrue);

    void LogoutFiled(String code, String errMsg);
}
