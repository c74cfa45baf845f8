/*
 * One blood-pressure trend point; PatientsModel.memberBloodPressureTendency turns the reply's
 * data.list array into a list of these with Gson, and both pressures stay text for the caller to
 * convert.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 血压趋势的一个点
 */
public class BpTrendBean {

    private String systolicPressure;
    private String diastolicPressure;
    private String recordTime;

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public String getRecordTime() {
        return recordTime;
    }
}
