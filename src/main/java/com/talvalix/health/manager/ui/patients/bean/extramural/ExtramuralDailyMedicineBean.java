/*
 * Groups a day's oral medication into two lists, one of the disrespect type and one of the respect
 * type, and stores both references as given.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

import java.util.List;

public class ExtramuralDailyMedicineBean {

    /**
     * Each entry carries medicine details and a usage list, as defined in its own class.
     */
    private List<ExtramuralDailyMedicineDisrespectBean> disrespectAdviceOralMedicationJson;
    private List<ExtramuralDailyMedicineRespectBean> respectAdviceOralMedicationJson;

    /**
     * Leaves both lists null rather than empty, so readers must handle null.
     */
    public ExtramuralDailyMedicineBean() {

    }

    public ExtramuralDailyMedicineBean(List<ExtramuralDailyMedicineDisrespectBean> disrespectAdviceOralMedicationJson, List<ExtramuralDailyMedicineRespectBean> respectAdviceOralMedicationJson) {
        this.disrespectAdviceOralMedicationJson = disrespectAdviceOralMedicationJson;
        this.respectAdviceOralMedicationJson = respectAdviceOralMedicationJson;
    }

    public List<ExtramuralDailyMedicineDisrespectBean> getDisrespectAdviceOralMedicationJson() {
        return disrespectAdviceOralMedicationJson;
    }

    public void setDisrespectAdviceOralMedicationJson(List<ExtramuralDailyMedicineDisrespectBean> disrespectAdviceOralMedicationJson) {
        this.disrespectAdviceOralMedicationJson = disrespectAdviceOralMedicationJson;
    }

    public List<ExtramuralDailyMedicineRespectBean> getRespectAdviceOralMedicationJson() {
        return respectAdviceOralMedicationJson;
    }

    public void setRespectAdviceOralMedicationJson(List<ExtramuralDailyMedicineRespectBean> respectAdviceOralMedicationJson) {
        this.respectAdviceOralMedicationJson = respectAdviceOralMedicationJson;
    }
}
