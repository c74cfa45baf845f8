/*
 * Groups four record lists (blood pressure, blood oxygen, blood sugar and ECG), each typed by its
 * own record class. The no-argument constructor leaves all four null rather than empty, even
 * though the sample shows empty arrays, so readers must check for null before iterating.
 */
package com.talvalix.health.manager.ui.patients.bean;

import java.util.List;

/**
 * 身体指标数据
 */
public class BodyIndexVo {
    public BodyIndexVo() {
    }

    /**
     * Stores the given list references, not copies, so later changes to a caller's list show up
     * here.
     */
    public BodyIndexVo(List<BloodPressureVos> bloodPressureVos, List<BloodOxygenVos> bloodOxygenVos, List<BloodSugarVos> bloodSugarVos, List<EcgRecordVos> ecgRecordVos) {
        this.bloodPressureVos = bloodPressureVos;
        this.bloodOxygenVos = bloodOxygenVos;
        this.bloodSugarVos = bloodSugarVos;
        this.ecgRecordVos = ecgRecordVos;
    }

    /**
     * bloodPressureVos : []
     * bloodOxygenVos : []
     * bloodSugarVos : []
     * ecgRecordVos : []
     */

    private List<BloodPressureVos> bloodPressureVos;
    private List<BloodOxygenVos> bloodOxygenVos;
    private List<BloodSugarVos> bloodSugarVos;
    private List<EcgRecordVos> ecgRecordVos;

    /**
     * Each getter returns the stored list itself, which callers can change in place.
     */
    public List<BloodPressureVos> getBloodPressureVos() {
        return bloodPressureVos;
    }

    public void setBloodPressureVos(List<BloodPressureVos> bloodPressureVos) {
        this.bloodPressureVos = bloodPressureVos;
    }

    public List<BloodOxygenVos> getBloodOxygenVos() {
        return bloodOxygenVos;
    }

    public void setBloodOxygenVos(List<BloodOxygenVos> bloodOxygenVos) {
        this.bloodOxygenVos = bloodOxygenVos;
    }

    public List<BloodSugarVos> getBloodSugarVos() {
        return bloodSugarVos;
    }

    public void setBloodSugarVos(List<BloodSugarVos> bloodSugarVos) {
        this.bloodSugarVos = bloodSugarVos;
    }

    public List<EcgRecordVos> getEcgRecordVos() {
        return ecgRecordVos;
    }

    public void setEcgRecordVos(List<EcgRecordVos> ecgRecordVos) {
        this.ecgRecordVos = ecgRecordVos;
    }
}
