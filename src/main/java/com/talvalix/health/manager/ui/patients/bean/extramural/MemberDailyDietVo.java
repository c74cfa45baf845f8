/*
 * Read-only daily diet record: the planned calories as text and one JSON string per meal, which
 * the caller must parse itself, since nothing here decodes them.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

/**
 * 每日饮食: 三餐计划是存着 JSON 对象的字符串
 */
public class MemberDailyDietVo {

    private String planIntakeCalories;
    private String breakfastJson;
    private String lunchJson;
    private String dinnerJson;

    public String getPlanIntakeCalories() {
        return planIntakeCalories;
    }

    public String getBreakfastJson() {
        return breakfastJson;
    }

    public String getLunchJson() {
        return lunchJson;
    }

    public String getDinnerJson() {
        return dinnerJson;
    }
}
