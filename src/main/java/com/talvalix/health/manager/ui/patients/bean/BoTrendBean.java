/*
 * One blood-oxygen trend point; PatientsModel.memberBoTendency builds a list of these with Gson
 * from the reply's data.list array.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 血氧趋势的一个点
 */
public class BoTrendBean {

    private String bloodOxygen;
    private String recordTime;

    public String getBloodOxygen() {
        return bloodOxygen;
    }

    public String getRecordTime() {
        return recordTime;
    }
}
