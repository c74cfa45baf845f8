/*
 * Plain mutable holder for one exercise entry: a code and name for the kind of exercise, a code
 * and name for its time, and two flags. Values are returned exactly as set and are never parsed or
 * checked.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public class ExtramuralDailySportBean {

    private String sportTypeCode;
    private String sportTypeName;
    private String sportTimeCode;
    private String sportTimeName;
    /**
     * Both flags are kept as text, not booleans; this class gives no meaning to their values.
     */
    private String isAdvice;
    private String isComplete;

    /**
     * Leaves all six fields null until setters run.
     */
    public ExtramuralDailySportBean() {
    }

    /**
     * All six parameters are Strings, so the compiler cannot catch a swapped code and name.
     */
    public ExtramuralDailySportBean(String sportTypeCode, String sportTypeName, String sportTimeCode, String sportTimeName, String isAdvice, String isComplete) {
        this.sportTypeCode = sportTypeCode;
        this.sportTypeName = sportTypeName;
        this.sportTimeCode = sportTimeCode;
        this.sportTimeName = sportTimeName;
        this.isAdvice = isAdvice;
        this.isComplete = isComplete;
    }

    public String getSportTypeCode() {
        return sportTypeCode;
    }

    public void setSportTypeCode(String sportTypeCode) {
        this.sportTypeCode = sportTypeCode;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public void setSportTypeName(String sportTypeName) {
        this.sportTypeName = sportTypeName;
    }

    public String getSportTimeCode() {
        return sportTimeCode;
    }

    public void setSportTimeCode(String sportTimeCode) {
        this.sportTimeCode = sportTimeCode;
    }

    public String getSportTimeName() {
        return sportTimeName;
    }

    public void setSportTimeName(String sportTimeName) {
        this.sportTimeName = sportTimeName;
    }

    public String getIsAdvice() {
        return isAdvice;
    }

    public void setIsAdvice(String isAdvice) {
        this.isAdvice = isAdvice;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }
}
