/*
 * Holds one dated row of a blood sugar trend: fasting, breakfast, lunch and dinner values plus a
 * normal flag for each, all as Strings. The fields are declared among the accessors rather than
 * together at the top. The five-argument constructor sets only the date and the four values, so
 * the flags stay null until their setters run. The no-argument constructor leaves everything null.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class BsTrendBean {
    /**
     * The date is kept as text; nothing here parses or sorts it.
     */
    private String recordDate;
    private String bloodSugarValue;//早上空腹血糖
    private String breakfastBloodSugarValue;

    public String getBreakfastBloodSugarValueIsNormal() {
        return breakfastBloodSugarValueIsNormal;
    }

    public void setBreakfastBloodSugarValueIsNormal(String breakfastBloodSugarValueIsNormal) {
        this.breakfastBloodSugarValueIsNormal = breakfastBloodSugarValueIsNormal;
    }

    /**
     * There is one flag per value, paired by name: breakfastBloodSugarValueIsNormal goes with
     * breakfastBloodSugarValue, and so on.
     */
    private String breakfastBloodSugarValueIsNormal;
    private String bloodSugarValueIsNormal;

    /**
     * The last parameter's name differs from the field, so the assignment needs no this prefix.
     * Renaming the parameter to dinnerBloodSugarValue would require adding this., or the field
     * would stay null.
     */
    public BsTrendBean(String recordDate, String bloodSugarValue, String breakfastBloodSugarValue, String lunchBloodSugarValue, String dinnerBloodSugarValu) {
        this.recordDate = recordDate;
        this.bloodSugarValue = bloodSugarValue;
        this.breakfastBloodSugarValue = breakfastBloodSugarValue;
        this.lunchBloodSugarValue = lunchBloodSugarValue;
        dinnerBloodSugarValue = dinnerBloodSugarValu;
    }

    public BsTrendBean() {
    }

    public String getBloodSugarValueIsNormal() {
        return bloodSugarValueIsNormal;
    }

    public void setBloodSugarValueIsNormal(String bloodSugarValueIsNormal) {
        this.bloodSugarValueIsNormal = bloodSugarValueIsNormal;
    }

    public String getLunchBloodSugarValueIsNormal() {
        return lunchBloodSugarValueIsNormal;
    }

    public void setLunchBloodSugarValueIsNormal(String lunchBloodSugarValueIsNormal) {
        this.lunchBloodSugarValueIsNormal = lunchBloodSugarValueIsNormal;
    }

    public String getDinnerBloodSugarValueIsNormal() {
        return dinnerBloodSugarValueIsNormal;
    }

    public void setDinnerBloodSugarValueIsNormal(String dinnerBloodSugarValueIsNormal) {
        this.dinnerBloodSugarValueIsNormal = dinnerBloodSugarValueIsNormal;
    }

    /**
     * Lunch and dinner flags; no constructor sets them.
     */
    private String lunchBloodSugarValueIsNormal;
    private String dinnerBloodSugarValueIsNormal;

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getBloodSugarValue() {
        return bloodSugarValue;
    }

    public void setBloodSugarValue(String bloodSugarValue) {
        this.bloodSugarValue = bloodSugarValue;
    }

    public String getBreakfastBloodSugarValue() {
        return breakfastBloodSugarValue;
    }

    public void setBreakfastBloodSugarValue(String breakfastBloodSugarValue) {
        this.breakfastBloodSugarValue = breakfastBloodSugarValue;
    }

    public String getLunchBloodSugarValue() {
        return lunchBloodSugarValue;
    }

    public void setLunchBloodSugarValue(String lunchBloodSugarValue) {
        this.lunchBloodSugarValue = lunchBloodSugarValue;
    }

    /**
     * Returns null for rows made by the no-argument constructor until the setter runs.
     */
    public String getDinnerBloodSugarValue() {
        return dinnerBloodSugarValue;
    }

    public void setDinnerBloodSugarValue(String dinnerBloodSugarValue) {
        this.dinnerBloodSugarValue = dinnerBloodSugarValue;
    }

    private String lunchBloodSugarValue;//中午餐前
    private String dinnerBloodSugarValue;//晚上点餐前
}
