/*
 * Describes one medication entry as paired code and name strings for type, dosage form, unit and
 * medicine, plus a dosage string and a usage list. Nothing is converted, looked up or validated
 * here.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

import java.util.List;

public class ExtramuralDailyMedicineDisrespectBean {

    private String medicineTypeName;
    private String dosage;
    /**
     * Unit code and unitName are separate fields; nothing here checks that they match.
     */
    private String unitCode;
    private String dosageFormName;
    /**
     * Form code and name are stored independently, like the other code/name pairs.
     */
    private String dosageFormCode;
    private String medicineName;
    private String medicineTypeCode;
    private String unitName;
    private String medicineCode;

    /**
     * Elements are UseListBean objects; the list reference is kept as given.
     */
    private List<UseListBean> usageList;


    /**
     * Leaves every field null, including the usage list.
     */
    public ExtramuralDailyMedicineDisrespectBean() {
    }

    /**
     * The argument order mixes names and codes, for example medicineTypeName first and
     * medicineTypeCode seventh, so positions must be matched exactly.
     */
    public ExtramuralDailyMedicineDisrespectBean(String medicineTypeName, String dosage, String unitCode, String dosageFormName, String dosageFormCode, String medicineName, String medicineTypeCode, String unitName, String medicineCode, List<UseListBean> usageList) {
        this.medicineTypeName = medicineTypeName;
        this.dosage = dosage;
        this.unitCode = unitCode;
        this.dosageFormName = dosageFormName;
        this.dosageFormCode = dosageFormCode;
        this.medicineName = medicineName;
        this.medicineTypeCode = medicineTypeCode;
        this.unitName = unitName;
        this.medicineCode = medicineCode;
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

    /**
     * Returns the stored list reference, which may be null; changes through it affect this entry.
     */
    public List<UseListBean> getUsageList() {
        return usageList;
    }

    public void setUsageList(List<UseListBean> usageList) {
        this.usageList = usageList;
    }
}
