/*
 * Holds one voice file entry: a file number, fileUrl, a separate fileUrlTemp and a duration. All
 * four are Strings that start null, since only the default constructor exists.
 */
package com.talvalix.health.manager.ui.education.bean;

public class VoiceBean {

    private String fileNo;

    /**
     * fileUrl and fileUrlTemp are independent fields, so setting one leaves the other unchanged.
     */
    private String fileUrl;

    private String fileUrlTemp;

    private String voiceDuration;

    public String getFileUrlTemp() {
        return fileUrlTemp;
    }

    public void setFileUrlTemp(String fileUrlTemp) {
        this.fileUrlTemp = fileUrlTemp;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(String voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }
}
