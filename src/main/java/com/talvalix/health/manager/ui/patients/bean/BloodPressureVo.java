/*
 * Carries one blood pressure summary as text: systolic and diastolic values, each with a normal
 * flag and a change status, plus a ready-made relative time label. Every field is a String, and
 * the accessors read and write fields with no parsing or checks, so numbers and flags stay text
 * throughout. The no-argument constructor leaves all seven fields null.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class BloodPressureVo {


    /**
     * systolicPressure : 71
     * systolicPressureIsNormal : 1
     * systolicPressureChangeStatus : 0
     * diastolicPressure : 116
     * diastolicPressureIsNormal : 0
     * diastolicPressureChangeStatus : 1
     * bloodPressureBeforeNow : 5小时前
     */

    private String systolicPressure;
    /**
     * Normal flag kept as text; the sample above shows "1" and "0", and nothing in this class
     * checks which values arrive.
     */
    private String systolicPressureIsNormal;
    private String diastolicPressure;
    private String diastolicPressureIsNormal;
    /**
     * Change status as text, "0" or "1" in the sample; this class attaches no meaning to either
     * value.
     */
    private String systolicPressureChangeStatus;
    private String diastolicPressureChangeStatus;
    /**
     * Holds an already formatted relative time, such as the sample's hours-ago label, not a
     * timestamp, so no age can be computed from it here.
     */
    private String bloodPressureBeforeNow;

    public BloodPressureVo() {

    }

    /**
     * The parameters come in this order: value and normal flag for systolic, then the same for
     * diastolic, then both change statuses, then the time label. All seven are Strings, so swapped
     * arguments still compile.
     */
    public BloodPressureVo(String systolicPressure, String systolicPressureIsNormal,
                           String diastolicPressure, String diastolicPressureIsNormal,
                           String systolicPressureChangeStatus, String diastolicPressureChangeStatus,
                           String bloodPressureBeforeNow) {
        this.systolicPressure = systolicPressure;
        this.systolicPressureIsNormal = systolicPressureIsNormal;
        this.diastolicPressure = diastolicPressure;
        this.diastolicPressureIsNormal = diastolicPressureIsNormal;
        this.systolicPressureChangeStatus = systolicPressureChangeStatus;
        this.diastolicPressureChangeStatus = diastolicPressureChangeStatus;
        this.bloodPressureBeforeNow = bloodPressureBeforeNow;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public String getSystolicPressureIsNormal() {
        return systolicPressureIsNormal;
    }

    public void setSystolicPressureIsNormal(String systolicPressureIsNormal) {
        this.systolicPressureIsNormal = systolicPressureIsNormal;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getDiastolicPressureIsNormal() {
        return diastolicPressureIsNormal;
    }

    public void setDiastolicPressureIsNormal(String diastolicPressureIsNormal) {
        this.diastolicPressureIsNormal = diastolicPressureIsNormal;
    }

    public String getBloodPressureBeforeNow() {
        return bloodPressureBeforeNow;
    }

    public void setBloodPressureBeforeNow(String bloodPressureBeforeNow) {
        this.bloodPressureBeforeNow = bloodPressureBeforeNow;
    }

    public String getSystolicPressureChangeStatus() {
        return systolicPressureChangeStatus;
    }

    public void setSystolicPressureChangeStatus(String systolicPressureChangeStatus) {
        this.systolicPressureChangeStatus = systolicPressureChangeStatus;
    }

    public String getDiastolicPressureChangeStatus() {
        return diastolicPressureChangeStatus;
    }

    public void setDiastolicPressureChangeStatus(String diastolicPressureChangeStatus) {
        this.diastolicPressureChangeStatus = diastolicPressureChangeStatus;
    }
}
