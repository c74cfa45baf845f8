/*
 * Holds one blood sugar record as text: the record time, the value, a collection type code and a
 * normal flag. BodyIndexVo keeps a list of these.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 血糖
 */
public class BloodSugarVos {
    public BloodSugarVos() {
    }
    /**
     * The parameters follow the field order, and all four are stored without checks, so nulls pass
     * through.
     */
    public BloodSugarVos(String recordTime, String bloodSugarValue, String bloodCollectType, String isNormal) {
        this.recordTime = recordTime;
        this.bloodSugarValue = bloodSugarValue;
        this.bloodCollectType = bloodCollectType;
        this.isNormal = isNormal;
    }

    /**
     * recordTime : 2019-11-28 09:00:00
     * bloodSugarValue : 12.2
     * bloodCollectType : 1
     * isNormal : 1
     */

    private String recordTime;
    /**
     * The value is kept as text such as "12.2", so any numeric comparison must parse it first.
     */
    private String bloodSugarValue;
    /**
     * Type code as text, "1" in the sample; this class attaches no meaning to the code.
     */
    private String bloodCollectType;
    private String isNormal;

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getBloodSugarValue() {
        return bloodSugarValue;
    }

    public void setBloodSugarValue(String bloodSugarValue) {
        this.bloodSugarValue = bloodSugarValue;
    }

    public String getBloodCollectType() {
        return bloodCollectType;
    }

    public void setBloodCollectType(String bloodCollectType) {
        this.bloodCollectType = bloodCollectType;
    }

    public String getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(String isNormal) {
        this.isNormal = isNormal;
    }
}
