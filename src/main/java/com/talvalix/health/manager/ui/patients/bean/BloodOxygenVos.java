/*
 * Read-only blood-oxygen reading kept as text; no constructor or setter assigns the fields, so
 * they stay null unless set by reflection.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 血氧记录: recordTime "yyyy-MM-dd HH:mm:ss"
 */
public class BloodOxygenVos {

    private String recordTime;
    private String bloodOxygen;

    public String getRecordTime() {
        return recordTime;
    }

    public String getBloodOxygen() {
        return bloodOxygen;
    }
}
