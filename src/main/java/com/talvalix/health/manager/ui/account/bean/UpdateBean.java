/*
 * Carries the details of an available app release as plain fields with matching accessors and no
 * logic.
 */
package com.talvalix.health.manager.ui.account.bean;

public class UpdateBean {

    private String appName;
    private String description;
    /**
     * A primitive, so it reads false until set.
     */
    private boolean forcedUpdate;
    /**
     * Text, kept apart from the numeric versionCode; nothing here keeps the two in step.
     */
    private String serverVersionNo;
    private String storePath;
    /**
     * Boxed, unlike forcedUpdate, so it is null until set; unboxing getVersionCode() into an int
     * then throws NullPointerException.
     */
    private Integer versionCode;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public String getServerVersionNo() {
        return serverVersionNo;
    }

    public void setServerVersionNo(String serverVersionNo) {
        this.serverVersionNo = serverVersionNo;
    }

    public String getStorePath() {
        return storePath;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
