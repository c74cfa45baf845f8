/*
 * Receives the version-check result: download path, description, version name and code, app name,
 * and the forced-update flag.
 */
package com.talvalix.health.manager.ui.account.Listener;

public interface UpdateVersionListener {

    void getUpdateVersionInfoSuccess(String storePath, String description, String serverVersionNo, Integer serverVersionCode, String appName, boolean isForceUpdate);


    void getUpdateVersionInfoFiled(String message);
}
