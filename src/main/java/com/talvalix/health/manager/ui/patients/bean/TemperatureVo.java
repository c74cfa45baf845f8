/*
 * Holds one temperature reading with two status flags and a prebuilt display sentence, all as
 * strings. Nothing is derived here: the sentence in temperatureTimeBeforeNow is stored as given
 * and is never recomputed from temperature. If only one of the two is updated, they can disagree.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class TemperatureVo {
    /**
     * temperature : 36.2
     * temperatureChangeStatus : 1
     * temperatureIsNormal : 0
     * temperatureTimeBeforeNow : 34天前测量体温36.2℃（偏低）
     */


    private String temperature;
    /**
     * Both status values are kept as raw strings, and this class neither defines nor checks which
     * codes are valid.
     */
    private String temperatureChangeStatus;
    private String temperatureIsNormal;
    /**
     * Ready-to-show text that already embeds the reading, as in the sample above; because it is
     * stored rather than computed, it does not change as time passes.
     */
    private String temperatureTimeBeforeNow;

    public TemperatureVo() {
    }

    public TemperatureVo(String temperature , String temperatureChangeStatus , String temperatureIsNormal ,
                       String temperatureTimeBeforeNow) {
        this.temperature = temperature;
        this.temperatureChangeStatus = temperatureChangeStatus;
        this.temperatureIsNormal = temperatureIsNormal;
        this.temperatureTimeBeforeNow = temperatureTimeBeforeNow;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureChangeStatus() {
        return temperatureChangeStatus;
    }

    public void setTemperatureChangeStatus(String temperatureChangeStatus) {
        this.temperatureChangeStatus = temperatureChangeStatus;
    }

    public String getTemperatureIsNormal() {
        return temperatureIsNormal;
    }

    public void setTemperatureIsNormal(String temperatureIsNormal) {
        this.temperatureIsNormal = temperatureIsNormal;
    }

    public String getTemperatureTimeBeforeNow() {
        return temperatureTimeBeforeNow;
    }

    public void setTemperatureTimeBeforeNow(String temperatureTimeBeforeNow) {
        this.temperatureTimeBeforeNow = temperatureTimeBeforeNow;
    }
}
