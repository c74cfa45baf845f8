/*
 * Holds a doctor's name, uniqueNo and userNo as strings. It also inherits a checked flag from
 * BaseBean, which both constructors leave false.
 */
package com.talvalix.health.manager.ui.education.bean;

public class DoctorBean extends BaseBean {

    private String doctorName;

    private String uniqueNo;

    private String userNo;


    public DoctorBean() {
    }

    /**
     * Arguments are stored as given, with no null or format checks. setChecked must be called
     * separately to mark this doctor as checked.
     */
    public DoctorBean(String doctorName, String uniqueNo,String userNo) {
        this.doctorName = doctorName;
        this.uniqueNo = uniqueNo;
        this.userNo = userNo;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
