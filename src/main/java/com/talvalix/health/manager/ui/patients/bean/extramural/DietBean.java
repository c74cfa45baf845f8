/*
 * Describes one meal: its name, a DietJson holding the chosen food codes and names, a list of
 * image records, and the total calories as text. Because dietJson is typed as the base class, it
 * can hold a BreakFastJsonBean, a DinnerJsonBean or a plain DietJson.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

import java.util.List;

public class DietBean {
    private  String dietName;
    private  DietJson dietJson;
    /**
     * Elements are MemberDailyDietVos, not DietImgBean; the list is kept by reference and may be
     * null.
     */
    private List<MemberDailyDietVos> dietImgs;
    /**
     * Calories are kept as text, and no total is computed from the food entries in dietJson.
     */
    private String totalCalories;

    public DietBean() {
    }

    public DietBean(String dietName, DietJson dietJson, List<MemberDailyDietVos> dietImgs, String totalCalories) {
        this.dietName = dietName;
        this.dietJson = dietJson;
        this.dietImgs = dietImgs;
        this.totalCalories = totalCalories;
    }

    public String getDietName() {
        return dietName;
    }

    public void setDietName(String dietName) {
        this.dietName = dietName;
    }

    public DietJson getDietJson() {
        return dietJson;
    }

    public void setDietJson(DietJson dietJson) {
        this.dietJson = dietJson;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(String totalCalories) {
        this.totalCalories = totalCalories;
    }

    public List<MemberDailyDietVos> getDietImgs() {
        return dietImgs;
    }

    public void setDietImgs(List<MemberDailyDietVos> dietImgs) {
        this.dietImgs = dietImgs;
    }
}
