/*
 * Receives a refreshed token or a failure code; unlike its siblings, it does not extend IView.
 */
package com.talvalix.health.manager.ui.account.view;

public interface IRefreshTokenView {
    void getNewTokenSuccess(String code, String newToken);

    void getNewTokenFiled(String code, String errMsg);
}
