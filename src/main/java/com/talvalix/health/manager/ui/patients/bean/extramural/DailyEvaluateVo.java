/*
 * Records who made a daily evaluation: a user number, a display name and a role name, all as
 * strings. The three fields are independent, and nothing checks that the name or the role matches
 * the number.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public class DailyEvaluateVo {

    private String evaluateUserNo;
    private String evaluateUserName;
    private String evaluateUserRoleName;

    public DailyEvaluateVo() {
    }

    /**
     * Arguments go into the fields in the same order, and any of them may be null.
     */
    public DailyEvaluateVo(String evaluateUserNo, String evaluateUserName, String evaluateUserRoleName) {
        this.evaluateUserNo = evaluateUserNo;
        this.evaluateUserName = evaluateUserName;
        this.evaluateUserRoleName = evaluateUserRoleName;
    }

    public String getEvaluateUserNo() {
        return evaluateUserNo;
    }

    public void setEvaluateUserNo(String evaluateUserNo) {
        this.evaluateUserNo = evaluateUserNo;
    }

    public String getEvaluateUserName() {
        return evaluateUserName;
    }

    public void setEvaluateUserName(String evaluateUserName) {
        this.evaluateUserName = evaluateUserName;
    }

    public String getEvaluateUserRoleName() {
        return evaluateUserRoleName;
    }

    public void setEvaluateUserRoleName(String evaluateUserRoleName) {
        this.evaluateUserRoleName = evaluateUserRoleName;
    }
}
