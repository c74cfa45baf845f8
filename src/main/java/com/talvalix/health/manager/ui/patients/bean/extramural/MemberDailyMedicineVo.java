/*
 * Carries two oral-medication values as raw strings whose names mark them as JSON. Nothing here
 * parses them; a reader has to decode each one.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public class MemberDailyMedicineVo {

    /**
     * Kept as unparsed text; null until set.
     */
    private String disrespectAdviceOralMedicationJson;
    private String respectAdviceOralMedicationJson;

    public MemberDailyMedicineVo() {
    }

    /**
     * The first argument fills the disrespect field and the second fills the respect field.
     */
    public MemberDailyMedicineVo(String disrespectAdviceOralMedicationJson, String respectAdviceOralMedicationJson) {
        this.disrespectAdviceOralMedicationJson = disrespectAdviceOralMedicationJson;
        this.respectAdviceOralMedicationJson = respectAdviceOralMedicationJson;
    }

    public String getDisrespectAdviceOralMedicationJson() {
        return disrespectAdviceOralMedicationJson;
    }

    public void setDisrespectAdviceOralMedicationJson(String disrespectAdviceOralMedicationJson) {
        this.disrespectAdviceOralMedicationJson = disrespectAdviceOralMedicationJson;
    }

    public String getRespectAdviceOralMedicationJson() {
        return respectAdviceOralMedicationJson;
    }

    public void setRespectAdviceOralMedicationJson(String respectAdviceOralMedicationJson) {
        this.respectAdviceOralMedicationJson = respectAdviceOralMedicationJson;
    }
}
