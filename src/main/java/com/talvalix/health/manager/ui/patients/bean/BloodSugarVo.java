/*
 * Carries a blood sugar summary for four daily slots (fasting, breakfast, lunch and dinner), each
 * holding a value, a change status, a normal flag and a relative time label, all as Strings. The
 * accessors only read and write fields, with no parsing, so numbers and flags stay text. The
 * no-argument constructor leaves all sixteen fields null, and the full constructor fills them slot
 * by slot. The fasting and breakfast value fields end in Value while the lunch and dinner ones do
 * not, and the getter and setter names follow that split.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class BloodSugarVo {


    /**
     * fastingBloodSugarValue : 71
     * fastingBloodSugarChangeStatus : 0
     * fastingBloodSugarIsNormal : 1
     * fastingBloodSugarTimeBeforeNow : 2小时前
     * breakfastBloodSugarValue : 116
     * breakfastBloodSugarChangeStatus : 1
     * breakfastBloodSugarIsNormal : 0
     * breakfastBloodSugarTimeBeforeNow : 3小时前
     * lunchBloodSugar : 85
     * lunchBloodSugarChangeStatus : 0
     * lunchBloodSugarIsNormal : 1
     * lunchBloodSugarTimeBeforeNow : 4小时前
     * dinnerBloodSugar : 92
     * dinnerBloodSugarChangeStatus : 1
     * dinnerBloodSugarIsNormal : 0
     * dinnerBloodSugarTimeBeforeNow : 5小时前
     */

    private String fastingBloodSugarValue;
    /**
     * Change status as text, "0" or "1" in the sample above; nothing here interprets it.
     */
    private String fastingBloodSugarChangeStatus;
    /**
     * Normal flag as text; the sample shows "1" for the fasting reading and "0" for breakfast.
     */
    private String fastingBloodSugarIsNormal;
    /**
     * A ready-made relative label such as the sample's hours-ago text, not a timestamp, so
     * readings cannot be ordered by it without parsing.
     */
    private String fastingBloodSugarTimeBeforeNow;
    /**
     * The breakfast slot repeats the fasting slot's four-field pattern: value, change status,
     * normal flag, time label.
     */
    private String breakfastBloodSugarValue;
    private String breakfastBloodSugarChangeStatus;
    private String breakfastBloodSugarIsNormal;
    private String breakfastBloodSugarTimeBeforeNow;
    /**
     * Unlike the fasting and breakfast fields, this one has no Value suffix, so its accessors are
     * getLunchBloodSugar and setLunchBloodSugar; the sample above uses the same key.
     */
    private String lunchBloodSugar;
    private String lunchBloodSugarChangeStatus;
    private String lunchBloodSugarIsNormal;
    private String lunchBloodSugarTimeBeforeNow;
    /**
     * The dinner value follows the lunch naming, without the Value suffix.
     */
    private String dinnerBloodSugar;
    private String dinnerBloodSugarChangeStatus;
    private String dinnerBloodSugarIsNormal;
    private String dinnerBloodSugarTimeBeforeNow;

    /**
     * Leaves every field null, so any slot's value, flag or label can be missing.
     */
    public BloodSugarVo() {

    }

    /**
     * Takes sixteen Strings in field order: for fasting, breakfast, lunch and dinner in turn, the
     * value, change status, normal flag and time label. This differs from BloodPressureVo, where
     * the normal flags come before the change statuses, and because every parameter is a String, a
     * misplaced argument still compiles.
     */
    public BloodSugarVo(String fastingBloodSugarValue, String fastingBloodSugarChangeStatus,
                        String fastingBloodSugarIsNormal, String fastingBloodSugarTimeBeforeNow,
                        String breakfastBloodSugarValue, String breakfastBloodSugarChangeStatus,
                        String breakfastBloodSugarIsNormal, String breakfastBloodSugarTimeBeforeNow
            , String lunchBloodSugar, String lunchBloodSugarChangeStatus, String lunchBloodSugarIsNormal,
                        String lunchBloodSugarTimeBeforeNow, String dinnerBloodSugar,
                        String dinnerBloodSugarChangeStatus, String dinnerBloodSugarIsNormal,
                        String dinnerBloodSugarTimeBeforeNow) {
        this.fastingBloodSugarValue = fastingBloodSugarValue;
        this.fastingBloodSugarChangeStatus = fastingBloodSugarChangeStatus;
        this.fastingBloodSugarIsNormal = fastingBloodSugarIsNormal;
        this.fastingBloodSugarTimeBeforeNow = fastingBloodSugarTimeBeforeNow;
        this.breakfastBloodSugarValue = breakfastBloodSugarValue;
        this.breakfastBloodSugarChangeStatus = breakfastBloodSugarChangeStatus;
        this.breakfastBloodSugarIsNormal = breakfastBloodSugarIsNormal;
        this.breakfastBloodSugarTimeBeforeNow = breakfastBloodSugarTimeBeforeNow;
        this.lunchBloodSugar = lunchBloodSugar;
        this.lunchBloodSugarChangeStatus = lunchBloodSugarChangeStatus;
        this.lunchBloodSugarIsNormal = lunchBloodSugarIsNormal;
        this.lunchBloodSugarTimeBeforeNow = lunchBloodSugarTimeBeforeNow;
        this.dinnerBloodSugar = dinnerBloodSugar;
        this.dinnerBloodSugarChangeStatus = dinnerBloodSugarChangeStatus;
        this.dinnerBloodSugarIsNormal = dinnerBloodSugarIsNormal;
        this.dinnerBloodSugarTimeBeforeNow = dinnerBloodSugarTimeBeforeNow;
    }

    public String getFastingBloodSugarValue() {
        return fastingBloodSugarValue;
    }

    public void setFastingBloodSugarValue(String fastingBloodSugarValue) {
        this.fastingBloodSugarValue = fastingBloodSugarValue;
    }

    public String getFastingBloodSugarChangeStatus() {
        return fastingBloodSugarChangeStatus;
    }

    public void setFastingBloodSugarChangeStatus(String fastingBloodSugarChangeStatus) {
        this.fastingBloodSugarChangeStatus = fastingBloodSugarChangeStatus;
    }

    /**
     * Returns the flag as text; any check against "1" or "0" has to happen outside this class.
     */
    public String getFastingBloodSugarIsNormal() {
        return fastingBloodSugarIsNormal;
    }

    public void setFastingBloodSugarIsNormal(String fastingBloodSugarIsNormal) {
        this.fastingBloodSugarIsNormal = fastingBloodSugarIsNormal;
    }

    public String getFastingBloodSugarTimeBeforeNow() {
        return fastingBloodSugarTimeBeforeNow;
    }

    public void setFastingBloodSugarTimeBeforeNow(String fastingBloodSugarTimeBeforeNow) {
        this.fastingBloodSugarTimeBeforeNow = fastingBloodSugarTimeBeforeNow;
    }

    public String getBreakfastBloodSugarValue() {
        return breakfastBloodSugarValue;
    }

    public void setBreakfastBloodSugarValue(String breakfastBloodSugarValue) {
        this.breakfastBloodSugarValue = breakfastBloodSugarValue;
    }

    public String getBreakfastBloodSugarChangeStatus() {
        return breakfastBloodSugarChangeStatus;
    }

    public void setBreakfastBloodSugarChangeStatus(String breakfastBloodSugarChangeStatus) {
        this.breakfastBloodSugarChangeStatus = breakfastBloodSugarChangeStatus;
    }

    public String getBreakfastBloodSugarIsNormal() {
        return breakfastBloodSugarIsNormal;
    }

    public void setBreakfastBloodSugarIsNormal(String breakfastBloodSugarIsNormal) {
        this.breakfastBloodSugarIsNormal = breakfastBloodSugarIsNormal;
    }

    public String getBreakfastBloodSugarTimeBeforeNow() {
        return breakfastBloodSugarTimeBeforeNow;
    }

    public void setBreakfastBloodSugarTimeBeforeNow(String breakfastBloodSugarTimeBeforeNow) {
        this.breakfastBloodSugarTimeBeforeNow = breakfastBloodSugarTimeBeforeNow;
    }

    public String getLunchBloodSugar() {
        return lunchBloodSugar;
    }

    public void setLunchBloodSugar(String lunchBloodSugar) {
        this.lunchBloodSugar = lunchBloodSugar;
    }

    public String getLunchBloodSugarChangeStatus() {
        return lunchBloodSugarChangeStatus;
    }

    public void setLunchBloodSugarChangeStatus(String lunchBloodSugarChangeStatus) {
        this.lunchBloodSugarChangeStatus = lunchBloodSugarChangeStatus;
    }

    public String getLunchBloodSugarIsNormal() {
        return lunchBloodSugarIsNormal;
    }

    public void setLunchBloodSugarIsNormal(String lunchBloodSugarIsNormal) {
        this.lunchBloodSugarIsNormal = lunchBloodSugarIsNormal;
    }

    public String getLunchBloodSugarTimeBeforeNow() {
        return lunchBloodSugarTimeBeforeNow;
    }

    public void setLunchBloodSugarTimeBeforeNow(String lunchBloodSugarTimeBeforeNow) {
        this.lunchBloodSugarTimeBeforeNow = lunchBloodSugarTimeBeforeNow;
    }

    /**
     * Returns the dinner reading; as with lunch, the name lacks Value, matching the field.
     */
    public String getDinnerBloodSugar() {
        return dinnerBloodSugar;
    }

    public void setDinnerBloodSugar(String dinnerBloodSugar) {
        this.dinnerBloodSugar = dinnerBloodSugar;
    }

    public String getDinnerBloodSugarChangeStatus() {
        return dinnerBloodSugarChangeStatus;
    }

    public void setDinnerBloodSugarChangeStatus(String dinnerBloodSugarChangeStatus) {
        this.dinnerBloodSugarChangeStatus = dinnerBloodSugarChangeStatus;
    }

    public String getDinnerBloodSugarIsNormal() {
        return dinnerBloodSugarIsNormal;
    }

    public void setDinnerBloodSugarIsNormal(String dinnerBloodSugarIsNormal) {
        this.dinnerBloodSugarIsNormal = dinnerBloodSugarIsNormal;
    }

    /**
     * This is the last of the sixteen accessor pairs; each returns the stored reference as is,
     * null included.
     */
    public String getDinnerBloodSugarTimeBeforeNow() {
        return dinnerBloodSugarTimeBeforeNow;
    }

    public void setDinnerBloodSugarTimeBeforeNow(String dinnerBloodSugarTimeBeforeNow) {
        this.dinnerBloodSugarTimeBeforeNow = dinnerBloodSugarTimeBeforeNow;
    }
}
