/*
 * Groups the EduHistoryResultInfo entries recorded under one browseDate string. The list is kept
 * by reference, so a caller's later changes to it show through getEducationMajorInfoVoList.
 */
package com.talvalix.health.manager.ui.education.bean;

import java.util.List;

public class EduHistoryResult {
    private String browseDate;
    private List<EduHistoryResultInfo> educationMajorInfoVoList;

    /**
     * Leaves both fields null, so callers reading the list must handle null.
     */
    public EduHistoryResult() {
    }

    public EduHistoryResult(String browseDate, List<EduHistoryResultInfo> educationMajorInfoVoList) {
        this.browseDate = browseDate;
        this.educationMajorInfoVoList = educationMajorInfoVoList;
    }

    public String getBrowseDate() {
        return browseDate;
    }

    public void setBrowseDate(String browseDate) {
        this.browseDate = browseDate;
    }

    public List<EduHistoryResultInfo> getEducationMajorInfoVoList() {
        return educationMajorInfoVoList;
    }

    public void setEducationMajorInfoVoList(List<EduHistoryResultInfo> educationMajorInfoVoList) {
        this.educationMajorInfoVoList = educationMajorInfoVoList;
    }
}
