/*
 * Holds only one meal picture's URL, which is null unless set by reflection.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

/**
 * 一餐的一张图片
 */
public class MemberDailyDietVos {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
