/*
 * Holds one row of an education list: a uniqueNo, a title, an abstract, a logo file number and
 * URL, voice and video durations, a type code and name, a read flag and two counts. The row can
 * also hold an onItemClickJumpListener. All data values are Strings with plain accessors and no
 * checks. The listener is the only non-String member and is stored by reference next to the data.
 */
package com.talvalix.health.manager.ui.education.bean;

import com.talvalix.health.manager.ui.education.listener.onItemClickJumpListener;

public class EduListBean {

    private String uniqueNo;

    private String majorTitle;

    private String majorAbstract;

    private String majorLogoFileNo;

    private String majorLogoFileUrlTemp;

    private String voiceDuration;

    private String majorTypeCode;

    private String majorTypeName;
    /**
     * isRead is a String, so a read check compares text rather than testing a boolean.
     */
    private String isRead;
    private String learnChanceCount;// 学习次数
    private String learnCount;// 浏览人数
    /**
     * Not assigned by the eleven-argument constructor; only setDuration sets it.
     */
    private String duration;// 视频时长

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public onItemClickJumpListener getListener() {
        return listener;
    }

    public void setListener(onItemClickJumpListener listener) {
        this.listener = listener;
    }

    /**
     * No constructor assigns this field, so it stays null until setListener is called. Callers
     * must check it before invoking it.
     */
    private onItemClickJumpListener listener;

    public EduListBean() {
    }

    /**
     * Assigns the eleven values in the order of the parameters, while duration and listener stay
     * null. All eleven parameters are Strings stored as given, so passing two of them in swapped
     * order still compiles and silently fills the wrong fields.
     */
    public EduListBean(String uniqueNo, String majorTitle, String majorAbstract, String majorLogoFileNo, String majorLogoFileUrlTemp, String voiceDuration, String majorTypeCode,
                       String majorTypeName, String isRead, String learnChanceCount, String learnCount) {
        this.uniqueNo = uniqueNo;
        this.majorTitle = majorTitle;
        this.majorAbstract = majorAbstract;
        this.majorLogoFileNo = majorLogoFileNo;
        this.majorLogoFileUrlTemp = majorLogoFileUrlTemp;
        this.voiceDuration = voiceDuration;
        this.majorTypeCode = majorTypeCode;
        this.majorTypeName = majorTypeName;
        this.isRead = isRead;
        this.learnChanceCount = learnChanceCount;
        this.learnCount = learnCount;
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

    public String getMajorLogoFileUrlTemp() {
        return majorLogoFileUrlTemp;
    }

    public void setMajorLogoFileUrlTemp(String majorLogoFileUrlTemp) {
        this.majorLogoFileUrlTemp = majorLogoFileUrlTemp;
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(String voiceDuration) {
        this.voiceDuration = voiceDuration;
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

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getLearnChanceCount() {
        return learnChanceCount;
    }

    public void setLearnChanceCount(String learnChanceCount) {
        this.learnChanceCount = learnChanceCount;
    }

    public String getLearnCount() {
        return learnCount;
    }

    public void setLearnCount(String learnCount) {
        this.learnCount = learnCount;
    }
}
