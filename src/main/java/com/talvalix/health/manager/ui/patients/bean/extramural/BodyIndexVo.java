/*
 * Groups four lists of vital-sign records (blood pressure, blood oxygen, blood sugar and ECG) into
 * one object. Each list is stored by plain reference assignment, so a change made through a
 * getter's result or through the caller's original list shows up in the bean. Any list is null
 * after the no-arg constructor, or when null is passed in. Callers should therefore check for null
 * as well as for an empty list before iterating.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

import com.talvalix.health.manager.ui.patients.bean.BloodOxygenVos;
import com.talvalix.health.manager.ui.patients.bean.BloodPressureVos;
import com.talvalix.health.manager.ui.patients.bean.BloodSugarVos;
import com.talvalix.health.manager.ui.patients.bean.EcgRecordVos;

import java.util.List;

/**
 * 体征相关数据实体类
 */

public class BodyIndexVo {


    /**
     * The element types come from the parent bean package, and this class only holds them without
     * ever inspecting their contents.
     */
    private List<BloodPressureVos> bloodPressureVos;
    private List<BloodOxygenVos> bloodOxygenVos;
    private List<BloodSugarVos> bloodSugarVos;
    private List<EcgRecordVos> ecgRecordVos;

    public BodyIndexVo() {
    }

    /**
     * Arguments map one-to-one onto the four fields in declaration order, and null is accepted for
     * any of them.
     */
    public BodyIndexVo(List<BloodPressureVos> bloodPressureVos, List<BloodOxygenVos> bloodOxygenVos,
                       List<BloodSugarVos> bloodSugarVos, List<EcgRecordVos> ecgRecordVos) {
        this.bloodPressureVos = bloodPressureVos;
        this.bloodOxygenVos = bloodOxygenVos;
        this.bloodSugarVos = bloodSugarVos;
        this.ecgRecordVos = ecgRecordVos;
    }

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
