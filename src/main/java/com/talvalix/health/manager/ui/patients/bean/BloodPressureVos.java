/*
 * Read-only blood-pressure reading with systolic and diastolic values kept as text; no constructor
 * or setter assigns the fields, so they stay null unless set by reflection.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 血压记录: recordTime "yyyy-MM-dd HH:mm:ss"
 */
public class BloodPressureVos {

    private String recordTime;
    private String systolicPressure;
    private String diastolicPressure;

    public String getRecordTime() {
        return recordTime;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }
}
