/*
 * Holds the detail data for one item. This covers identifiers, a title, an abstract, a logo file
 * number and URL, a type code and name, tag names, a creation time, a share URL and a brief
 * introduction. It also holds a list of DetailsDoctorBean and a list of PicTextDetailsArticleBean.
 * Values are stored and returned by reference with no checks, so both lists are shared with
 * whoever passed them in. VideoDetailsBean shares its leading fields and adds voice, video and
 * top-image data in place of articles.
 */
package com.talvalix.health.manager.ui.education.bean;

import java.util.List;

public class PicTextDetailsBean {

    private String uniqueNo;

    private String majorTitle;

    private String majorAbstract;

    private String majorLogoFileNo;

    private String majorTypeCode;

    private String majorTypeName;

    private String tagNames;

    /**
     * createTime is plain text, so any date parsing or formatting happens in the caller.
     */
    private String createTime;

    private String shareUrl;

    private String majorBriefIntroduction;//科普摘要

    private String majorLogoFileUrlTemp;

    /**
     * This list is null when the object is built with the no-argument constructor and never set.
     * Check for null before iterating.
     */
    private List<DetailsDoctorBean> doctorDetails;

    /**
     * Articles keep the list's own order. Nothing in this class reorders them by each entry's
     * fileSort.
     */
    private List<PicTextDetailsArticleBean> articleInfos;

    /**
     * Leaves every field null.
     */
    public PicTextDetailsBean() {
    }

    /**
     * Assigns all thirteen fields in the order they are declared. The first eleven parameters are
     * all Strings, so swapping two of them still compiles and silently stores values in the wrong
     * fields.
     */
    public PicTextDetailsBean(String uniqueNo, String majorTitle, String majorAbstract, String majorLogoFileNo,
                              String majorTypeCode, String majorTypeName, String tagNames, String createTime, String shareUrl,
                              String majorBriefIntroduction, String majorLogoFileUrlTemp, List<DetailsDoctorBean> doctorDetails,
                              List<PicTextDetailsArticleBean> articleInfos) {
        this.uniqueNo = uniqueNo;
        this.majorTitle = majorTitle;
        this.majorAbstract = majorAbstract;
        this.majorLogoFileNo = majorLogoFileNo;
        this.majorTypeCode = majorTypeCode;
        this.majorTypeName = majorTypeName;
        this.tagNames = tagNames;
        this.createTime = createTime;
        this.shareUrl = shareUrl;
        this.majorBriefIntroduction = majorBriefIntroduction;
        this.majorLogoFileUrlTemp = majorLogoFileUrlTemp;
        this.doctorDetails = doctorDetails;
        this.articleInfos = articleInfos;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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

    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<DetailsDoctorBean> getDoctorDetails() {
        return doctorDetails;
    }

    public void setDoctorDetails(List<DetailsDoctorBean> doctorDetails) {
        this.doctorDetails = doctorDetails;
    }

    public List<PicTextDetailsArticleBean> getArticleInfos() {
        return articleInfos;
    }

    public void setArticleInfos(List<PicTextDetailsArticleBean> articleInfos) {
        this.articleInfos = articleInfos;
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
}
