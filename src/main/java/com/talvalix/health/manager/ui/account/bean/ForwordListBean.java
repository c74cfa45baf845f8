/*
 * Holds one entry of the forward list: an id, a display name and a role name. Gson fills these
 * fields by name when AccountModel parses the doctor and health manager list, and the setters let
 * callers change them afterwards.
 */
package com.talvalix.health.manager.ui.account.bean;

public class ForwordListBean {
    private String infoId;
    private  String showName;
    private  String roleName;

    public ForwordListBean() {
    }

    /**
     * Leaves roleName null, so getRoleName returns null for entries built this way.
     */
    public ForwordListBean(String infoId, String showName) {
        this.infoId = infoId;
        this.showName = showName;
    }

    public ForwordListBean(String infoId, String showName, String roleName) {
        this.infoId = infoId;
        this.showName = showName;
        this.roleName = roleName;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
