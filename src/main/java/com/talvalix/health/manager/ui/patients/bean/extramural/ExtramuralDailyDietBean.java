/*
 * Describes one day's diet: calorie text per meal and for the whole day, a JSON-derived bean for
 * each meal, and an image list for each meal. Values are only stored and returned; nothing is
 * summed, parsed or checked. Meals are kept as three parallel sets of fields rather than one
 * indexed structure.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

import java.util.List;

/**
 * @action 日常饮食
 **/
public class ExtramuralDailyDietBean {
    //各餐及整日摄入
    private String breakfastCalories;
    private String lunchCalories;
    private String dinnerCalories;
    /**
     * The whole-day figure is stored on its own; nothing adds the meal values, so with meals
     * "300", "500" and "400" it still holds only what the caller set, not "1200".
     */
    private String dietCalories;

    //早
    private BreakFastJsonBean breakfastJson;
    //中
    private LunchJsonBean lunchJson;
    //晚
    private DinnerJsonBean dinnerJson;

    //早
    private List<DietImgBean> breakfastImageFiles;
    //中
    private List<DietImgBean> lunchImageFiles;
    //晚
    private List<DietImgBean> dinnerImageFiles;

    /**
     * Leaves every field null, including the three image lists.
     */
    public ExtramuralDailyDietBean() {
    }


    /**
     * Arguments follow field order: four calorie strings, then the breakfast, lunch and dinner
     * beans, then the breakfast, lunch and dinner image lists.
     */
    public ExtramuralDailyDietBean(String breakfastCalories, String lunchCalories, String dinnerCalories, String dietCalories, BreakFastJsonBean breakfastJson, LunchJsonBean lunchJson, DinnerJsonBean dinnerJson, List<DietImgBean> breakfastImageFiles, List<DietImgBean> lunchImageFiles, List<DietImgBean> dinnerImageFiles) {
        this.breakfastCalories = breakfastCalories;
        this.lunchCalories = lunchCalories;
        this.dinnerCalories = dinnerCalories;
        this.dietCalories = dietCalories;
        this.breakfastJson = breakfastJson;
        this.lunchJson = lunchJson;
        this.dinnerJson = dinnerJson;
        this.breakfastImageFiles = breakfastImageFiles;
        this.lunchImageFiles = lunchImageFiles;
        this.dinnerImageFiles = dinnerImageFiles;
    }

    public String getBreakfastCalories() {
        return breakfastCalories;
    }

    public void setBreakfastCalories(String breakfastCalories) {
        this.breakfastCalories = breakfastCalories;
    }

    public String getLunchCalories() {
        return lunchCalories;
    }

    public void setLunchCalories(String lunchCalories) {
        this.lunchCalories = lunchCalories;
    }

    public String getDinnerCalories() {
        return dinnerCalories;
    }

    public void setDinnerCalories(String dinnerCalories) {
        this.dinnerCalories = dinnerCalories;
    }

    public String getDietCalories() {
        return dietCalories;
    }

    public void setDietCalories(String dietCalories) {
        this.dietCalories = dietCalories;
    }

    /**
     * Returns the breakfast bean as stored; it is null unless set by the full constructor or the
     * setter.
     */
    public BreakFastJsonBean getBreakfastJson() {
        return breakfastJson;
    }

    public void setBreakfastJson(BreakFastJsonBean breakfastJson) {
        this.breakfastJson = breakfastJson;
    }

    public LunchJsonBean getLunchJson() {
        return lunchJson;
    }

    public void setLunchJson(LunchJsonBean lunchJson) {
        this.lunchJson = lunchJson;
    }

    public DinnerJsonBean getDinnerJson() {
        return dinnerJson;
    }

    public void setDinnerJson(DinnerJsonBean dinnerJson) {
        this.dinnerJson = dinnerJson;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this bean.
     */
    public List<DietImgBean> getBreakfastImageFiles() {
        return breakfastImageFiles;
    }

    public void setBreakfastImageFiles(List<DietImgBean> breakfastImageFiles) {
        this.breakfastImageFiles = breakfastImageFiles;
    }

    public List<DietImgBean> getLunchImageFiles() {
        return lunchImageFiles;
    }

    public void setLunchImageFiles(List<DietImgBean> lunchImageFiles) {
        this.lunchImageFiles = lunchImageFiles;
    }

    public List<DietImgBean> getDinnerImageFiles() {
        return dinnerImageFiles;
    }

    public void setDinnerImageFiles(List<DietImgBean> dinnerImageFiles) {
        this.dinnerImageFiles = dinnerImageFiles;
    }
}
