package com.talvalix.health.manager.ui.education.bean;

/**
 * One disease category of the filter row. Only diseaseType "1" entries are shown; diseaseCode is
 * what the list filter sends.
 */
public class DiseaseBean extends BaseBean {

    private String diseaseCode;

    private String diseaseName;

    private String diseaseType;

    public DiseaseBean() {
    }

    public DiseaseBean(String diseaseName, boolean checked) {
        this.diseaseName = diseaseName;
        this.isChecked = checked;
    }

    public String getDiseaseCode() {
        return diseaseCode;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getDiseaseType() {
        return diseaseType;
    }
}
