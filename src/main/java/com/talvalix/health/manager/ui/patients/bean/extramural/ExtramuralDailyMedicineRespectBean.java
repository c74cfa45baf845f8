/*
 * Plain mutable holder for one medicine entry: code and name pairs for the medicine, its type, its
 * dosage form and its unit, a dosage, a completion flag and a list of UseListBean entries. Every
 * value is kept as given and returned unchanged, with no parsing, checking or defaults.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

import java.util.List;

public class ExtramuralDailyMedicineRespectBean {

    private String medicineTypeName;
    private String dosage;
    private String unitCode;
    private String dosageFormName;
    private String dosageFormCode;
    private String medicineName;
    private String medicineTypeCode;
    private String unitName;
    private String medicineCode;
    /**
     * The flag is text, not a boolean, and this class never reads it, so the meaning of its values
     * rests with whoever sets and reads it.
     */
    private String isComplete;
    /**
     * The list reference is stored and returned as is, so a caller that changes its own list also
     * changes what this bean reports.
     */
    private List<UseListBean> usageList;

    /**
     * Leaves every field null, including usageList, until the setters run.
     */
    public ExtramuralDailyMedicineRespectBean() {
    }

    /**
     * Ten of the eleven parameters are Strings in a fixed order, so two swapped arguments still
     * compile and land in the wrong fields.
     */
    public ExtramuralDailyMedicineRespectBean(String medicineTypeName, String dosage, String unitCode, String dosageFormName, String dosageFormCode, String medicineName, String medicineTypeCode, String unitName, String medicineCode, String isComplete, List<UseListBean> usageList) {
        this.medicineTypeName = medicineTypeName;
        this.dosage = dosage;
        this.unitCode = unitCode;
        this.dosageFormName = dosageFormName;
        this.dosageFormCode = dosageFormCode;
        this.medicineName = medicineName;
        this.medicineTypeCode = medicineTypeCode;
        this.unitName = unitName;
        this.medicineCode = medicineCode;
        this.isComplete = isComplete;
        this.usageList = usageList;
    }

    public String getMedicineTypeName() {
        return medicineTypeName;
    }

    public void setMedicineTypeName(String medicineTypeName) {
        this.medicineTypeName = medicineTypeName;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getDosageFormName() {
        return dosageFormName;
    }

    public void setDosageFormName(String dosageFormName) {
        this.dosageFormName = dosageFormName;
    }

    public String getDosageFormCode() {
        return dosageFormCode;
    }

    public void setDosageFormCode(String dosageFormCode) {
        this.dosageFormCode = dosageFormCode;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getMedicineTypeCode() {
        return medicineTypeCode;
    }

    public void setMedicineTypeCode(String medicineTypeCode) {
        this.medicineTypeCode = medicineTypeCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getMedicineCode() {
        return medicineCode;
    }

    public void setMedicineCode(String medicineCode) {
        this.medicineCode = medicineCode;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<UseListBean> getUsageList() {
        return usageList;
    }

    public void setUsageList(List<UseListBean> usageList) {
        this.usageList = usageList;
    }

}
