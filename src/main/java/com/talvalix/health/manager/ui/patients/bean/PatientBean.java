/*
 * Holds one patient's profile and latest vital readings as plain strings, filled either through
 * one of three constructors or field by field through setters. The first constructor fills the
 * twelve profile fields, the second fills only the five vital-reading fields, and the third fills
 * all of them plus clientId, so any field a chosen constructor skips stays null until its setter
 * runs. Every value, including age, weight, height and temperature, is kept as text and is never
 * parsed, converted or validated, so callers must parse numbers themselves and handle null or
 * non-numeric text. Two getter/setter pairs read and write the same temperature timestamp field.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class PatientBean {

    private String uniqueNo;
    private String personName;
    /**
     * Age is held as text, not a number, and no range check is made, so "0", "" or null pass
     * through unchanged.
     */
    private String age;
    private String genderName;
    private String memberTypeName;
    /**
     * Stored beside memberTypeName, but the two are set independently and nothing here keeps the
     * code and the name consistent.
     */
    private String memberTypeCode;
    private String mobileNum;
    private String maritalTypeName;
    private String educationalLevelName;
    private String workTypeName;
    /**
     * Contract start and end are opaque strings: no date format is enforced, and nothing checks
     * that start comes before end.
     */
    private String contractStartTime;
    private String contractEndTime;
    private String weight;//体重
    private String height;//身高
    private  String temperature;//体温
    /**
     * Kept as preformatted text alongside weight; setting weight does not update it, so callers
     * must set both together.
     */
    private String weightCreateDateString;//体重创建时间
    /**
     * Read and written by two accessor pairs, getTemperatureCreateString and
     * getTemperatureCreateDateString, so a change made through either pair is seen by both.
     */
    private String temperatureCreateDateString;


    /**
     * Set only by the full constructor or by setClientId; the two shorter constructors leave it
     * null.
     */
    private String clientId;

    /**
     * Leaves every field null, for code that fills the bean field by field through setters.
     */
    public PatientBean() {
    }

    /**
     * Fills the profile fields only; weight, height, temperature, both timestamps and clientId
     * stay null.
     */
    public PatientBean(  String uniqueNo,  String personName,  String age,  String genderName,  String memberTypeName,
                         String memberTypeCode,  String mobileNum,  String maritalTypeName,

                         String educationalLevelName,  String workTypeName,  String contractStartTime,  String contractEndTime) {
        this.uniqueNo = uniqueNo;
        this.personName = personName;
        this.age = age;
        this.genderName = genderName;
        this.memberTypeName = memberTypeName;
        this.memberTypeCode = memberTypeCode;
        this.mobileNum = mobileNum;
        this.maritalTypeName = maritalTypeName;
        this.educationalLevelName = educationalLevelName;
        this.workTypeName = workTypeName;
        this.contractStartTime = contractStartTime;
        this.contractEndTime = contractEndTime;
    }
    /**
     * Fills only the vital-reading fields and their timestamps; every profile field and clientId
     * stay null.
     */
    public PatientBean(  String weight,  String height,  String temperature ,
                        String weightCreateDateString ,String temperatureCreateDateString) {
        this.weight = weight;
        this.height = height;
        this.temperature = temperature;
        this.weightCreateDateString = weightCreateDateString;
        this.temperatureCreateDateString = temperatureCreateDateString;
    }


    /**
     * Takes the twelve profile values in the first constructor's order, then the five vital values
     * in the second constructor's order, then clientId; all parameters are Strings, so two swapped
     * arguments still compile and land in the wrong fields.
     */
    public PatientBean(  String uniqueNo,  String personName,  String age,  String genderName,  String memberTypeName,  String memberTypeCode,
                         String mobileNum,  String maritalTypeName,  String educationalLevelName,  String workTypeName,
                         String contractStartTime,  String contractEndTime,  String weight,  String height,  String temperature ,
                        String weightCreateDateString ,String temperatureCreateDateString, String clientId) {
        this.uniqueNo = uniqueNo;
        this.personName = personName;
        this.age = age;
        this.genderName = genderName;
        this.memberTypeName = memberTypeName;
        this.memberTypeCode = memberTypeCode;
        this.mobileNum = mobileNum;
        this.maritalTypeName = maritalTypeName;
        this.educationalLevelName = educationalLevelName;
        this.workTypeName = workTypeName;
        this.contractStartTime = contractStartTime;
        this.contractEndTime = contractEndTime;

        this.weight = weight;
        this.height = height;
        this.temperature = temperature;
        this.weightCreateDateString = weightCreateDateString;
        this.temperatureCreateDateString = temperatureCreateDateString;
        this.clientId = clientId;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGenderName() {
        return genderName;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getMaritalTypeName() {
        return maritalTypeName;
    }

    public void setMaritalTypeName(String maritalTypeName) {
        this.maritalTypeName = maritalTypeName;
    }

    public String getEducationalLevelName() {
        return educationalLevelName;
    }

    public void setEducationalLevelName(String educationalLevelName) {
        this.educationalLevelName = educationalLevelName;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public String getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(String contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }

    public void setContractEndTime(String contractEndTime) {
        this.contractEndTime = contractEndTime;
    }

    public String getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeightCreateDateString() {
        return weightCreateDateString;
    }

    public void setWeightCreateDateString(String weightCreateDateString) {
        this.weightCreateDateString = weightCreateDateString;
    }

    /**
     * Returns the same field as getTemperatureCreateDateString.
     */
    public String getTemperatureCreateString() {
        return temperatureCreateDateString;
    }

    /**
     * Writes the same field as setTemperatureCreateDateString, so the last call through either
     * pair wins.
     */
    public void setTemperatureCreateString(String temperatureCreateDateString) {
        this.temperatureCreateDateString = temperatureCreateDateString;
    }

    public String getTemperatureCreateDateString() {
        return temperatureCreateDateString;
    }

    public void setTemperatureCreateDateString(String temperatureCreateDateString) {
        this.temperatureCreateDateString = temperatureCreateDateString;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
