/*
 * Pairs a body-status code with its display name as two strings, with no check that they belong
 * together.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public class ExtramuralDailyBasicBodyStatusBean {
    private String bodyStatusCode;
    private String bodyStatusName;

    public ExtramuralDailyBasicBodyStatusBean() {
    }

    /**
     * Stores both values as given, so either may be null.
     */
    public ExtramuralDailyBasicBodyStatusBean(String bodyStatusCode, String bodyStatusName) {
        this.bodyStatusCode = bodyStatusCode;
        this.bodyStatusName = bodyStatusName;
    }

    public String getBodyStatusCode() {
        return bodyStatusCode;
    }

    public void setBodyStatusCode(String bodyStatusCode) {
        this.bodyStatusCode = bodyStatusCode;
    }

    public String getBodyStatusName() {
        return bodyStatusName;
    }

    public void setBodyStatusName(String bodyStatusName) {
        this.bodyStatusName = bodyStatusName;
    }
}
