/*
 * Holds one article block of the kind listed in PicTextDetailsBean.articleInfos: a file number, a
 * file URL, text content and a fileSort value. fileSort is a String, so sorting blocks by it
 * compares text unless the caller parses it first. For example, "10" sorts before "2" as text.
 */
package com.talvalix.health.manager.ui.education.bean;

public class PicTextDetailsArticleBean {

    private String fileNo;

    private String fileUrlTemp;

    private String textContent;

    public PicTextDetailsArticleBean() {
    }

    /**
     * Stores all four values as given, with no checks. The no-argument constructor leaves all four
     * null.
     */
    public PicTextDetailsArticleBean(String fileNo, String fileUrlTemp, String textContent, String fileSort) {
        this.fileNo = fileNo;
        this.fileUrlTemp = fileUrlTemp;
        this.textContent = textContent;
        this.fileSort = fileSort;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getFileUrlTemp() {
        return fileUrlTemp;
    }

    public void setFileUrlTemp(String fileUrlTemp) {
        this.fileUrlTemp = fileUrlTemp;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getFileSort() {
        return fileSort;
    }

    public void setFileSort(String fileSort) {
        this.fileSort = fileSort;
    }

    private String fileSort;
}
