/*
 * Read-only picture entry pairing a file URL with its sort position as text; the fields stay null
 * unless set by reflection.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 沟通中的一张图片: fileSort 是数字
 */
public class MessagePictureAttachment {

    private String fileUrl;
    private String fileSort;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileSort() {
        return fileSort;
    }
}
