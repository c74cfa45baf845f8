/*
 * Receives storePath, description, serverVersionNo, versionCode, appName and isForce on success,
 * or only an error message on failure.
 */
package com.talvalix.health.manager.ui.account.view;

import com.talvalix.health.manager.base.IView;

public interface IUpdateVersionView extends IView {
    void getUpdateVersionInfoSuccess(String storePath, String description, String serverVersionNo, Integer versionCode, String appName, boolean isForce);

    void getUpdateVersionInfoFiled(String errmsg);
}
