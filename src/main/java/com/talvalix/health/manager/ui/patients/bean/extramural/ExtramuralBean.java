/*
 * Holds one patient's daily out-of-hospital record for the UI: basic daily info, sport entries,
 * per-meal diet lists with their calorie strings, a separate diet object, medication, evaluation
 * content and evaluation flags. It only stores values; it does no computing, checking or parsing.
 * Callers fill it through one of the two full constructors or through the no-arg constructor plus
 * setters. Getters return the stored references as they are, so any list taken from it is the same
 * list the bean holds. Fields no constructor sets stay null until their setter is called.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

import java.util.List;

/**
 * @action 大类的实体类
 **/
public class ExtramuralBean {
    //基础信息
    private ExtramuralDailyBasicBean memberDailyBasicVo;
    //运动信息
    private List<ExtramuralDailySportBean> memberDailySportVos;


    //日常饮食信息
    //早
    private List<MemberDailyDietVos> memberDailyDietBreakfastVos;
    /**
     * Kept as a String beside the breakfast list and set on its own; nothing here sums the list
     * entries, so the two can disagree if callers supply them that way.
     */
    private String breakfastCalories;
    //中
    private List<MemberDailyDietVos> memberDailyDietLunchVos;
    private String lunchCalories;
    //晚
    private List<MemberDailyDietVos> memberDailyDietDinnerVos;
    private String dinnerCalories;
    /**
     * A single diet object held alongside the three per-meal lists; both are set independently and
     * this class never reconciles one with the other.
     */
    private MemberDailyDietVo memberDailyDietVo;


    //用药情况
    private MemberDailyMedicineVo memberDailyMedicineVo;


    //评价信息
    private ExtramuralDailyEvaluateBean memberDailyEvaluateVo;
    /**
     * Stored as text with no parsing here, so how values such as a yes/no flag are encoded is left
     * to whoever reads it.
     */
    private String canEvaluate;

    /**
     * Set only by the thirteen-argument constructor or its setter; the twelve-argument constructor
     * leaves it null.
     */
    private String evaluateHandleType;
    /**
     * No constructor takes this field, so it stays null until setBodyIndexVo is called.
     */
    private BodyIndexVo bodyIndexVo;


    /**
     * Leaves every field null; callers using it must fill the bean through setters before reading
     * anything.
     */
    public ExtramuralBean() {
    }

    /**
     * Sets the first twelve fields in declaration order and leaves both evaluateHandleType and
     * bodyIndexVo null.
     */
    public ExtramuralBean(ExtramuralDailyBasicBean memberDailyBasicVo, List<ExtramuralDailySportBean> memberDailySportVos, List<MemberDailyDietVos> memberDailyDietBreakfastVos, String breakfastCalories, List<MemberDailyDietVos> memberDailyDietLunchVos, String lunchCalories, List<MemberDailyDietVos> memberDailyDietDinnerVos, String dinnerCalories, MemberDailyDietVo memberDailyDietVo, MemberDailyMedicineVo memberDailyMedicineVo, ExtramuralDailyEvaluateBean memberDailyEvaluateVo, String canEvaluate) {
        this.memberDailyBasicVo = memberDailyBasicVo;
        this.memberDailySportVos = memberDailySportVos;
        this.memberDailyDietBreakfastVos = memberDailyDietBreakfastVos;
        this.breakfastCalories = breakfastCalories;
        this.memberDailyDietLunchVos = memberDailyDietLunchVos;
        this.lunchCalories = lunchCalories;
        this.memberDailyDietDinnerVos = memberDailyDietDinnerVos;
        this.dinnerCalories = dinnerCalories;
        this.memberDailyDietVo = memberDailyDietVo;
        this.memberDailyMedicineVo = memberDailyMedicineVo;
        this.memberDailyEvaluateVo = memberDailyEvaluateVo;
        this.canEvaluate = canEvaluate;
    }

    /**
     * Same as the twelve-argument constructor plus evaluateHandleType as the last argument;
     * bodyIndexVo is still left null.
     */
    public ExtramuralBean(ExtramuralDailyBasicBean memberDailyBasicVo, List<ExtramuralDailySportBean> memberDailySportVos, List<MemberDailyDietVos> memberDailyDietBreakfastVos, String breakfastCalories, List<MemberDailyDietVos> memberDailyDietLunchVos, String lunchCalories, List<MemberDailyDietVos> memberDailyDietDinnerVos, String dinnerCalories, MemberDailyDietVo memberDailyDietVo, MemberDailyMedicineVo memberDailyMedicineVo, ExtramuralDailyEvaluateBean memberDailyEvaluateVo, String canEvaluate, String evaluateHandleType) {
        this.memberDailyBasicVo = memberDailyBasicVo;
        this.memberDailySportVos = memberDailySportVos;
        this.memberDailyDietBreakfastVos = memberDailyDietBreakfastVos;
        this.breakfastCalories = breakfastCalories;
        this.memberDailyDietLunchVos = memberDailyDietLunchVos;
        this.lunchCalories = lunchCalories;
        this.memberDailyDietDinnerVos = memberDailyDietDinnerVos;
        this.dinnerCalories = dinnerCalories;
        this.memberDailyDietVo = memberDailyDietVo;
        this.memberDailyMedicineVo = memberDailyMedicineVo;
        this.memberDailyEvaluateVo = memberDailyEvaluateVo;
        this.canEvaluate = canEvaluate;
        this.evaluateHandleType = evaluateHandleType;
    }

    public ExtramuralDailyBasicBean getMemberDailyBasicVo() {
        return memberDailyBasicVo;
    }

    public void setMemberDailyBasicVo(ExtramuralDailyBasicBean memberDailyBasicVo) {
        this.memberDailyBasicVo = memberDailyBasicVo;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through the result
     * changes this bean's data.
     */
    public List<ExtramuralDailySportBean> getMemberDailySportVos() {
        return memberDailySportVos;
    }

    /**
     * Stores the caller's list reference directly; later changes the caller makes to that list
     * show through this bean.
     */
    public void setMemberDailySportVos(List<ExtramuralDailySportBean> memberDailySportVos) {
        this.memberDailySportVos = memberDailySportVos;
    }

    public List<MemberDailyDietVos> getMemberDailyDietBreakfastVos() {
        return memberDailyDietBreakfastVos;
    }

    public void setMemberDailyDietBreakfastVos(List<MemberDailyDietVos> memberDailyDietBreakfastVos) {
        this.memberDailyDietBreakfastVos = memberDailyDietBreakfastVos;
    }

    /**
     * Returns the calorie text exactly as stored, which may be null or any string, since no format
     * is enforced here.
     */
    public String getBreakfastCalories() {
        return breakfastCalories;
    }

    public void setBreakfastCalories(String breakfastCalories) {
        this.breakfastCalories = breakfastCalories;
    }

    public List<MemberDailyDietVos> getMemberDailyDietLunchVos() {
        return memberDailyDietLunchVos;
    }

    public void setMemberDailyDietLunchVos(List<MemberDailyDietVos> memberDailyDietLunchVos) {
        this.memberDailyDietLunchVos = memberDailyDietLunchVos;
    }

    public String getLunchCalories() {
        return lunchCalories;
    }

    public void setLunchCalories(String lunchCalories) {
        this.lunchCalories = lunchCalories;
    }

    public List<MemberDailyDietVos> getMemberDailyDietDinnerVos() {
        return memberDailyDietDinnerVos;
    }

    public void setMemberDailyDietDinnerVos(List<MemberDailyDietVos> memberDailyDietDinnerVos) {
        this.memberDailyDietDinnerVos = memberDailyDietDinnerVos;
    }

    public String getDinnerCalories() {
        return dinnerCalories;
    }

    public void setDinnerCalories(String dinnerCalories) {
        this.dinnerCalories = dinnerCalories;
    }

    public MemberDailyDietVo getMemberDailyDietVo() {
        return memberDailyDietVo;
    }

    public void setMemberDailyDietVo(MemberDailyDietVo memberDailyDietVo) {
        this.memberDailyDietVo = memberDailyDietVo;
    }

    public MemberDailyMedicineVo getMemberDailyMedicineVo() {
        return memberDailyMedicineVo;
    }

    public void setMemberDailyMedicineVo(MemberDailyMedicineVo memberDailyMedicineVo) {
        this.memberDailyMedicineVo = memberDailyMedicineVo;
    }

    public ExtramuralDailyEvaluateBean getMemberDailyEvaluateVo() {
        return memberDailyEvaluateVo;
    }

    public void setMemberDailyEvaluateVo(ExtramuralDailyEvaluateBean memberDailyEvaluateVo) {
        this.memberDailyEvaluateVo = memberDailyEvaluateVo;
    }

    public String getCanEvaluate() {
        return canEvaluate;
    }

    public void setCanEvaluate(String canEvaluate) {
        this.canEvaluate = canEvaluate;
    }

    public String getEvaluateHandleType() {
        return evaluateHandleType;
    }

    public void setEvaluateHandleType(String evaluateHandleType) {
        this.evaluateHandleType = evaluateHandleType;
    }

    /**
     * Returns null unless setBodyIndexVo has been called, because no constructor assigns this
     * field.
     */
    public BodyIndexVo getBodyIndexVo() {
        return bodyIndexVo;
    }

    public void setBodyIndexVo(BodyIndexVo bodyIndexVo) {
        this.bodyIndexVo = bodyIndexVo;
    }
}
