/*
 * Carries one entry of a history list. The entry holds browse and content durations, a title, a
 * logo file number and URL, a type code and name, an abstract and brief introduction, and doctor,
 * disease and tag values. Every field is a String with a plain getter and setter, and only the
 * default constructor exists, so all fields start null. Durations and isUse are kept as text, so
 * any arithmetic or flag test must happen in the caller after parsing. Many field names match
 * EduListBean, but this class has no listener and no read or learn counts.
 */
package com.talvalix.health.manager.ui.education.bean;

public class EduHistoryResultInfo {
    /**
     * browseDuration and duration are separate values with separate accessors. Setting one never
     * changes the other.
     */
    private String browseDuration;
    private String duration;
    private String majorLogoFileUrlTemp;
    private String majorTitle;
    /**
     * The plural-named values here (doctorNos, doctorNames, diseaseCodes, diseaseNames, togNos,
     * tagNames) are each a single String. Splitting any of them into parts is left to the caller.
     */
    private String doctorNos;
    private String doctorNames;
    private String diseaseCodes;
    private String diseaseNames;
    /**
     * togNos is a field distinct from tagNames, and its getter and setter keep that spelling.
     */
    private String togNos;
    private String uniqueNo;
    private String tagNames;
    private String majorAbstract;
    private String majorBriefIntroduction;
    private String majorTypeCode;
    private String majorTypeName;
    private String majorLogoFileNo;
    /**
     * isUse is a String, not a boolean. A test on it compares text, so for example "true", "1" and
     * null are all different values.
     */
    private String isUse;

    public String getBrowseDuration() {
        return browseDuration;
    }

    public void setBrowseDuration(String browseDuration) {
        this.browseDuration = browseDuration;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMajorLogoFileUrlTemp() {
        return majorLogoFileUrlTemp;
    }

    public void setMajorLogoFileUrlTemp(String majorLogoFileUrlTemp) {
        this.majorLogoFileUrlTemp = majorLogoFileUrlTemp;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public String getMajorTitle() {
        return majorTitle;
    }

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public String getDoctorNos() {
        return doctorNos;
    }

    public void setDoctorNos(String doctorNos) {
        this.doctorNos = doctorNos;
    }

    public String getDoctorNames() {
        return doctorNames;
    }

    public void setDoctorNames(String doctorNames) {
        this.doctorNames = doctorNames;
    }

    public String getDiseaseCodes() {
        return diseaseCodes;
    }

    public void setDiseaseCodes(String diseaseCodes) {
        this.diseaseCodes = diseaseCodes;
    }

    public String getDiseaseNames() {
        return diseaseNames;
    }

    public void setDiseaseNames(String diseaseNames) {
        this.diseaseNames = diseaseNames;
    }

    public String getTogNos() {
        return togNos;
    }

    public void setTogNos(String togNos) {
        this.togNos = togNos;
    }

    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public String getMajorAbstract() {
        return majorAbstract;
    }

    public void setMajorAbstract(String majorAbstract) {
        this.majorAbstract = majorAbstract;
    }

    public String getMajorBriefIntroduction() {
        return majorBriefIntroduction;
    }

    public void setMajorBriefIntroduction(String majorBriefIntroduction) {
        this.majorBriefIntroduction = majorBriefIntroduction;
    }

    public String getMajorTypeCode() {
        return majorTypeCode;
    }

    public void setMajorTypeCode(String majorTypeCode) {
        this.majorTypeCode = majorTypeCode;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public void setMajorTypeName(String majorTypeName) {
        this.majorTypeName = majorTypeName;
    }

    public String getMajorLogoFileNo() {
        return majorLogoFileNo;
    }

    public void setMajorLogoFileNo(String majorLogoFileNo) {
        this.majorLogoFileNo = majorLogoFileNo;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }
}
