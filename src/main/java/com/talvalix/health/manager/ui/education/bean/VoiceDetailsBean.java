/*
 * Holds the details of one audio education item as EduModel.getAudioDetails receives it. Gson
 * creates it from the reply's "data" object through the no-argument constructor and fills the
 * private fields by name. Callers then read it back through the getters, with the doctors as a
 * list of DetailsDoctorBean and the audio itself as a single VoiceBean. Nothing is checked or
 * given a default, so any key missing from the reply leaves its field null.
 */
package com.talvalix.health.manager.ui.education.bean;

import java.util.List;

/**
 * Plain mutable holder with no equals or hashCode of its own, so two beans with the same content
 * still compare unequal.
 */
public class VoiceDetailsBean {

    public String getMajorContentTopFileUrlTemp() {
        return majorContentTopFileUrlTemp;
    }

    public void setMajorContentTopFileUrlTemp(String majorContentTopFileUrlTemp) {
        this.majorContentTopFileUrlTemp = majorContentTopFileUrlTemp;
    }
    /**
     * Gson matches JSON keys to these field names exactly, since no field carries a name
     * annotation, so renaming a field silently stops it from being filled.
     */
    private String uniqueNo;
    private String majorTitle;
    private String majorAbstract;
    private String majorLogoFileNo;
    private String majorTypeCode;
    private String majorTypeName;
    private String createTime;
    private String tagNames;
    private String majorLogoFileUrlTemp;
    private String majorBriefIntroduction;
    /**
     * The getter and setter pass this list reference straight through, so changes a caller makes
     * to the list show up in the bean.
     */
    private List<DetailsDoctorBean> doctorDetails;
    private VoiceBean voiceInfoVo;
    private String shareUrl;
    private String majorContentTopFileUrlTemp;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public VoiceBean getVoiceInfoVo() {
        return voiceInfoVo;
    }

    public void setVoiceInfoVo(VoiceBean voiceInfoVo) {
        this.voiceInfoVo = voiceInfoVo;
    }

    /**
     * Gson uses this constructor, so every field starts null and only keys present in the reply
     * get set.
     */
    public VoiceDetailsBean(){

    }

    public VoiceDetailsBean(String uniqueNo, String majorTitle, String majorAbstract, String majorLogoFileNo, String majorTypeCode, String majorTypeName, List<DetailsDoctorBean> doctorDetail, List<VoiceBean> voiceContent) {
        this.uniqueNo = uniqueNo;
        this.majorTitle = majorTitle;
        this.majorAbstract = majorAbstract;
        this.majorLogoFileNo = majorLogoFileNo;
        this.majorTypeCode = majorTypeCode;
        this.majorTypeName = majorTypeName;
    }

    /**
     * Takes all fourteen fields in declaration order; twelve of them are Strings, so two swapped
     * arguments still compile and land in the wrong fields.
     */
    public VoiceDetailsBean(String uniqueNo, String majorTitle, String majorAbstract, String majorLogoFileNo, String majorTypeCode, String majorTypeName, String createTime, String tagNames, String majorLogoFileUrlTemp, String majorBriefIntroduction, List<DetailsDoctorBean> doctorDetails, VoiceBean voiceInfoVo, String shareUrl, String majorContentTopFileUrlTemp) {
        this.uniqueNo = uniqueNo;
        this.majorTitle = majorTitle;
        this.majorAbstract = majorAbstract;
        this.majorLogoFileNo = majorLogoFileNo;
        this.majorTypeCode = majorTypeCode;
        this.majorTypeName = majorTypeName;
        this.createTime = createTime;
        this.tagNames = tagNames;
        this.majorLogoFileUrlTemp = majorLogoFileUrlTemp;
        this.majorBriefIntroduction = majorBriefIntroduction;
        this.doctorDetails = doctorDetails;
        this.voiceInfoVo = voiceInfoVo;
        this.shareUrl = shareUrl;
        this.majorContentTopFileUrlTemp = majorContentTopFileUrlTemp;
    }

    /**
     * createTime is kept as the raw string from the reply, and no date parsing happens here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * tagNames is a single String as received, not a list, so any splitting is up to the caller.
     */
    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public String getMajorLogoFileUrlTemp() {
        return majorLogoFileUrlTemp;
    }

    public void setMajorLogoFileUrlTemp(String majorLogoFileUrlTemp) {
        this.majorLogoFileUrlTemp = majorLogoFileUrlTemp;
    }

    public String getMajorBriefIntroduction() {
        return majorBriefIntroduction;
    }

    public void setMajorBriefIntroduction(String majorBriefIntroduction) {
        this.majorBriefIntroduction = majorBriefIntroduction;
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

    public String getMajorAbstract() {
        return majorAbstract;
    }

    public void setMajorAbstract(String majorAbstract) {
        this.majorAbstract = majorAbstract;
    }

    public String getMajorLogoFileNo() {
        return majorLogoFileNo;
    }

    public void setMajorLogoFileNo(String majorLogoFileNo) {
        this.majorLogoFileNo = majorLogoFileNo;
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

    public List<DetailsDoctorBean> getDoctorDetails() {
        return doctorDetails;
    }

    public void setDoctorDetails(List<DetailsDoctorBean> doctorDetails) {
        this.doctorDetails = doctorDetails;
    }



}
