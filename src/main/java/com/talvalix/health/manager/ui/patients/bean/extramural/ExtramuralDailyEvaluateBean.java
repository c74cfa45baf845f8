/*
 * Holds the evaluation text for one daily record: sport, diet (free text plus a code and name),
 * medicine, body status, other remarks, and an identifier. All values are Strings stored as given.
 * Three constructors cover growing subsets, and their argument orders differ, so callers must
 * match positions carefully.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

/**
 * @action 评价信息
 **/
public class ExtramuralDailyEvaluateBean {

    private String sportEvaluate;
    private String dietEvaluate;
    /**
     * Diet has free text plus a separate code and name; nothing here ties the code to the name or
     * to the text.
     */
    private String dietEvaluateCode;
    private String dietEvaluateName;
    private String medicineEvaluate;
    private String otherEvaluate;

    /**
     * Only the seven- and eight-argument constructors or the setter assign this; the six-argument
     * constructor leaves it null.
     */
    private String bodyStatusEvaluate;
    /**
     * Assigned only by the eight-argument constructor or setUniqueNo.
     */
    private String uniqueNo;

    /**
     * Leaves every field null.
     */
    public ExtramuralDailyEvaluateBean() {
    }


    /**
     * The sixth argument becomes otherEvaluate; bodyStatusEvaluate and uniqueNo stay null.
     */
    public ExtramuralDailyEvaluateBean(String sportEvaluate, String dietEvaluate, String dietEvaluateCode, String dietEvaluateName, String medicineEvaluate, String otherEvaluate) {
        this.sportEvaluate = sportEvaluate;
        this.dietEvaluate = dietEvaluate;
        this.dietEvaluateCode = dietEvaluateCode;
        this.dietEvaluateName = dietEvaluateName;
        this.medicineEvaluate = medicineEvaluate;
        this.otherEvaluate = otherEvaluate;
    }

    /**
     * Here the sixth argument is bodyStatusEvaluate and the seventh is otherEvaluate, so passing
     * "x" sixth sets bodyStatusEvaluate to "x", whereas in the six-argument form "x" sixth would
     * set otherEvaluate.
     */
    public ExtramuralDailyEvaluateBean(String sportEvaluate, String dietEvaluate, String dietEvaluateCode, String dietEvaluateName, String medicineEvaluate, String bodyStatusEvaluate, String otherEvaluate) {
        this.sportEvaluate = sportEvaluate;
        this.dietEvaluate = dietEvaluate;
        this.dietEvaluateCode = dietEvaluateCode;
        this.dietEvaluateName = dietEvaluateName;
        this.medicineEvaluate = medicineEvaluate;
        this.bodyStatusEvaluate = bodyStatusEvaluate;
        this.otherEvaluate = otherEvaluate;
    }

    /**
     * Same order as the seven-argument form with uniqueNo added as the first argument.
     */
    public ExtramuralDailyEvaluateBean(String uniqueNo, String sportEvaluate, String dietEvaluate, String dietEvaluateCode, String dietEvaluateName, String medicineEvaluate, String bodyStatusEvaluate, String otherEvaluate) {
        this.uniqueNo = uniqueNo;
        this.sportEvaluate = sportEvaluate;
        this.dietEvaluate = dietEvaluate;
        this.dietEvaluateCode = dietEvaluateCode;
        this.dietEvaluateName = dietEvaluateName;
        this.medicineEvaluate = medicineEvaluate;
        this.bodyStatusEvaluate = bodyStatusEvaluate;
        this.otherEvaluate = otherEvaluate;
    }

    public String getSportEvaluate() {
        return sportEvaluate;
    }

    public void setSportEvaluate(String sportEvaluate) {
        this.sportEvaluate = sportEvaluate;
    }

    public String getDietEvaluate() {
        return dietEvaluate;
    }

    public void setDietEvaluate(String dietEvaluate) {
        this.dietEvaluate = dietEvaluate;
    }

    public String getDietEvaluateCode() {
        return dietEvaluateCode;
    }

    public void setDietEvaluateCode(String dietEvaluateCode) {
        this.dietEvaluateCode = dietEvaluateCode;
    }

    public String getDietEvaluateName() {
        return dietEvaluateName;
    }

    public void setDietEvaluateName(String dietEvaluateName) {
        this.dietEvaluateName = dietEvaluateName;
    }

    public String getMedicineEvaluate() {
        return medicineEvaluate;
    }

    public void setMedicineEvaluate(String medicineEvaluate) {
        this.medicineEvaluate = medicineEvaluate;
    }

    public String getOtherEvaluate() {
        return otherEvaluate;
    }

    public void setOtherEvaluate(String otherEvaluate) {
        this.otherEvaluate = otherEvaluate;
    }

    public String getBodyStatusEvaluate() {
        return bodyStatusEvaluate;
    }

    public void setBodyStatusEvaluate(String bodyStatusEvaluate) {
        this.bodyStatusEvaluate = bodyStatusEvaluate;
    }

    /**
     * Returns null unless the eight-argument constructor or setUniqueNo supplied a value.
     */
    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
