/*
 * Disease tag holding a code and a name; the two-argument constructor builds one in code, while
 * only the name has a getter, so the code is stored but not readable from outside.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 会员的疾病标签
 */
public class MemberDiseaseVos {

    private String diseaseCode;
    private String diseaseName;

    public MemberDiseaseVos() {
    }

    public MemberDiseaseVos(String diseaseCode, String diseaseName) {
        this.diseaseCode = diseaseCode;
        this.diseaseName = diseaseName;
    }


    public String getDiseaseName() {
        return diseaseName;
    }
}
