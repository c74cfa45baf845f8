/*
 * Carries the basic part of one daily record: identifiers, walking steps, date, an evaluated flag,
 * vital-sign strings, a sleep-duration code and name, and a body-status form kept as raw JSON
 * text. Every value is a String and nothing is parsed, converted or validated here. Three
 * constructors fill growing subsets of the fields, and setters cover the rest.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

/**
 * @action 基础信息
 **/
public class ExtramuralDailyBasicBean {
    //唯一编号
    private String uniqueNo;
    //行走步数
    private String walkStep;
    //用户编号
    private String memberNo;
    //评估日期
    private String createDate;
    //是否已评估
    private String isEvaluate;

    /**
     * Held as plain text with no unit attached or numeric check, so a value like "36.5" is
     * whatever the caller passed.
     */
    private String temperature;
    private String weight;
    private String height;
    //睡眠时长类型名称
    private String sleepDurationTypeName;
    //睡眠时长类型编码
    private String sleepDurationTypeCode;

    //身体状况自定义表单
    private String bodyStatusJson;


    /**
     * Leaves every field null.
     */
    public ExtramuralDailyBasicBean() {
    }

    /**
     * Sets only five fields; isEvaluate, temperature, weight, height and both sleep fields stay
     * null.
     */
    public ExtramuralDailyBasicBean(String uniqueNo, String walkStep, String memberNo, String createDate, String bodyStatusJson) {
        this.uniqueNo = uniqueNo;
        this.walkStep = walkStep;
        this.memberNo = memberNo;
        this.createDate = createDate;
        this.bodyStatusJson = bodyStatusJson;
    }

    /**
     * Adds isEvaluate to the five-argument form; the vital-sign and sleep fields still stay null.
     */
    public ExtramuralDailyBasicBean(String uniqueNo, String walkStep, String memberNo, String createDate, String isEvaluate, String bodyStatusJson) {
        this.uniqueNo = uniqueNo;
        this.walkStep = walkStep;
        this.memberNo = memberNo;
        this.createDate = createDate;
        this.isEvaluate = isEvaluate;
        this.bodyStatusJson = bodyStatusJson;
    }

    /**
     * Argument order differs from field order: bodyStatusJson is the sixth argument, before
     * temperature, so a call passing ("u","100","m","d","1","{}","36.5","60","170","n","c") sets
     * bodyStatusJson to "{}" and temperature to "36.5".
     */
    public ExtramuralDailyBasicBean(String uniqueNo, String walkStep, String memberNo, String createDate, String isEvaluate, String bodyStatusJson, String temperature, String weight, String height, String sleepDurationTypeName, String sleepDurationTypeCode) {
        this.uniqueNo = uniqueNo;
        this.walkStep = walkStep;
        this.memberNo = memberNo;
        this.createDate = createDate;
        this.isEvaluate = isEvaluate;
        this.bodyStatusJson = bodyStatusJson;
        this.temperature = temperature;
        this.weight = weight;
        this.height = height;
        this.sleepDurationTypeName = sleepDurationTypeName;
        this.sleepDurationTypeCode = sleepDurationTypeCode;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public String getWalkStep() {
        return walkStep;
    }

    public void setWalkStep(String walkStep) {
        this.walkStep = walkStep;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the JSON text untouched; no parsing into objects happens in this class.
     */
    public String getBodyStatusJson() {
        return bodyStatusJson;
    }

    public void setBodyStatusJson(String bodyStatusJson) {
        this.bodyStatusJson = bodyStatusJson;
    }

    /**
     * Returned as stored text; this class gives no meaning to particular values.
     */
    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSleepDurationTypeName() {
        return sleepDurationTypeName;
    }

    public void setSleepDurationTypeName(String sleepDurationTypeName) {
        this.sleepDurationTypeName = sleepDurationTypeName;
    }

    /**
     * Code and name are set separately, and nothing here checks that they belong together.
     */
    public String getSleepDurationTypeCode() {
        return sleepDurationTypeCode;
    }

    public void setSleepDurationTypeCode(String sleepDurationTypeCode) {
        this.sleepDurationTypeCode = sleepDurationTypeCode;
    }
}
