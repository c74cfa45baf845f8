/*
 * Carries one voice attachment reference as four strings: file number, URL, sort position and
 * voice length. The two filling constructors differ only in whether voiceLength is set; with the
 * three-argument form it stays null until setVoiceLength runs.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class ReplyVoiceAttachment {

    /**
     * fileNo : 5ee74ea0a24c4af68436a6c192bd3196
     * fileSort : 10
     */
    private String fileNo;
    private String fileUrl;
    /**
     * The sort position is text, so ordering by it compares strings unless callers parse it: for
     * example, "10" sorts before "9".
     */
    private String fileSort;
    private String voiceLength ;


    public ReplyVoiceAttachment() {
    }


    /**
     * Leaves voiceLength null; use the four-argument form when the length is known.
     */
    public ReplyVoiceAttachment(String fileNo, String fileUrl, String fileSort) {
        this.fileNo = fileNo;
        this.fileUrl = fileUrl;
        this.fileSort = fileSort;
    }


    public ReplyVoiceAttachment(String fileNo, String fileUrl, String fileSort, String voiceLength) {
        this.fileNo = fileNo;
        this.fileUrl = fileUrl;
        this.fileSort = fileSort;
        this.voiceLength = voiceLength;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileSort() {
        return fileSort;
    }

    public void setFileSort(String fileSort) {
        this.fileSort = fileSort;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }
}
