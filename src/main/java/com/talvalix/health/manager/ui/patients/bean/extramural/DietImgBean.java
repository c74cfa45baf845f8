/*
 * Holds one diet image attachment as four strings: attachment type, file number, file URL and sort
 * position. The sample URL above is a path without a scheme or host, and this class does nothing
 * to turn it into a full address.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public class DietImgBean {

    /**
     * attachmentType : 101
     * fileNo : b580cda4cbef4798bc642d6d235d7e02
     * fileUrl : oss/O21F1D4EB2138600000
     * fileSort : 1
     */
    private String attachmentType;
    private String fileNo;
    private String fileUrl;
    /**
     * The sort position is text, so ordering by it as a string puts "10" before "2"; parse it to a
     * number when ordering images.
     */
    private String fileSort;

    public DietImgBean() {
    }

    public DietImgBean(String attachmentType, String fileNo, String fileUrl, String fileSort) {
        this.attachmentType = attachmentType;
        this.fileNo = fileNo;
        this.fileUrl = fileUrl;
        this.fileSort = fileSort;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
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
}
