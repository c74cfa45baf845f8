/*
 * Holds the profile and credentials of a signed-in user as plain strings, with no checks or
 * derived values; each accessor reads or writes one field directly. Every field starts null and
 * stays null until set, so readers must allow for null. There is only the default constructor, so
 * an instance is filled field by field.
 */
package com.talvalix.health.manager.ui.account.bean;

/**
 * Mutable and unsynchronized, so an instance shared between threads needs outside locking.
 */
public class LoginBean {

    private String userNo;
    private String userAccount;
    /**
     * Kept as text; nothing here checks that it is a well-formed address.
     */
    private String doctorHeadImgUrl;
    private String personName;
    /**
     * The code and display name are stored independently, so nothing keeps genderCode and
     * getnderName consistent; the same holds for each code and name pair below.
     */
    private String genderCode;
    private String getnderName;
    /**
     * birthday and mobileNum are strings whose format is whatever the setter was given; no parsing
     * happens here.
     */
    private String birthday;
    private String mobileNum;
    private String hospitalCode;
    private String hospitalName;
    private String organizationName;
    private String deptCode;
    private String deptName;
    private String professionalTitleCode;
    private String professionalTitleName;
    /**
     * clientId, clientToken and token are three separate strings; setting one leaves the others as
     * they were.
     */
    private String clientId;
    private String clientToken;
    private String token;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getDoctorHeadImgUrl() {
        return doctorHeadImgUrl;
    }

    public void setDoctorHeadImgUrl(String doctorHeadImgUrl) {
        this.doctorHeadImgUrl = doctorHeadImgUrl;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public void setGetnderName(String getnderName) {
        this.getnderName = getnderName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setProfessionalTitleCode(String professionalTitleCode) {
        this.professionalTitleCode = professionalTitleCode;
    }

    public String getProfessionalTitleName() {
        return professionalTitleName;
    }

    public void setProfessionalTitleName(String professionalTitleName) {
        this.professionalTitleName = professionalTitleName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
