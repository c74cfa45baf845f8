package com.talvalix.health.manager.ui.education.bean;

/**
 * A hospital and department a doctor works in, from doctorDetails[].hospitalRelationVos[].
 */
public class HospitalRelation {

    private String hospitalName;

    private String deptName;

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }
}
