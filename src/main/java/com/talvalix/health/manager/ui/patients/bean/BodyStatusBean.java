/*
 * Gson fills a list of these from the data array of getMemberDiagnosedDisease.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 确诊的慢特病
 */
public class BodyStatusBean {

    private String diseaseName;

    public String getDiseaseName() {
        return diseaseName;
    }
}
