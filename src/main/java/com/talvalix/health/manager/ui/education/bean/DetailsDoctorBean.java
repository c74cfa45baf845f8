/*
 * Carries one doctor's display data: a name, a professional title, summary text, a portrait URL
 * and a list of HospitalRelation entries. Every field is a private reference with a plain getter
 * and setter, so each one starts null. Setters store what they are given with no checks, and the
 * list is kept by reference rather than copied.
 */
package com.talvalix.health.manager.ui.education.bean;

import java.util.List;

public class DetailsDoctorBean {
    private String doctorName;
    private  List<HospitalRelation> hospitalRelationVos;

    public List<HospitalRelation> getHospitalRelationVos() {
        return hospitalRelationVos;
    }

    public void setHospitalRelationVos(List<HospitalRelation> hospitalRelationVos) {
        this.hospitalRelationVos = hospitalRelationVos;
    }

    private String professionalTitleName;

    public String getProfessionalTitleName() {
        return professionalTitleName;
    }

    public void setProfessionalTitleName(String professionalTitleName) {
        this.professionalTitleName = professionalTitleName;
    }

    public DetailsDoctorBean() {
    }

    /**
     * Sets only the name, summary and portrait. The professional title and hospital list stay null
     * until their own setters are called.
     */
    public DetailsDoctorBean(String doctorName, String summaryInfo, String portraitUrlTemp ) {
        this.doctorName = doctorName;
        this.summaryInfo = summaryInfo;
        this.portraitUrlTemp = portraitUrlTemp;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getSummaryInfo() {
        return summaryInfo;
    }

    public void setSummaryInfo(String summaryInfo) {
        this.summaryInfo = summaryInfo;
    }

    public String getPortraitUrlTemp() {
        return portraitUrlTemp;
    }

    public void setPortraitUrlTemp(String portraitUrlTemp) {
        this.portraitUrlTemp = portraitUrlTemp;
    }

    /**
     * These fields are declared after the accessors that read them. Declaration position in a Java
     * class has no effect on access.
     */
    private String summaryInfo;
    private String portraitUrlTemp;
}
