/*
 * One weight trend point; memberWeightTendency fills a list of these with Gson from data.list,
 * with weight kept as text.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 体重趋势的一个点: createDate "yyyy-MM-dd"
 */
public class WeightTrendBean {

    private String weight;
    private String createDate;

    public String getWeight() {
        return weight;
    }

    public String getCreateDate() {
        return createDate;
    }
}
