/*
 * Holds one meal's food choices as six category pairs (staple food, fish, meat, egg, milk and
 * greens), each made of an account code and a name. BreakFastJsonBean and DinnerJsonBean add
 * constructors that fill all twelve values through the setters here. This class itself has only a
 * no-arg constructor, so a plain DietJson starts with every field null. Every value is text, and
 * as the sample shows some name fields hold digits rather than names; this class never validates
 * or converts either kind. The code and the name in each pair are set independently, and nothing
 * keeps them in step.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public  class  DietJson {

    /**
     * stapleFoodAccountCode : 500508e8dfcb4dcfa84fa603bdbee518
     * stapleFoodAccountName : 五常陈皮桂馨米
     * fishAccountCode : 2942253d6bb7415d9064e904bdb470ca
     * fishAccountName : 慧珍先生/一品堂鲜椤之自然野生鲈鱼
     * meatAccountCode : f7a2f9bbbbb442ce8c5a92031cc60bba
     * meatAccountName : 修五台/日式手指肌肉巴掌梳
     * eggAccountCode : 50df07665eed4af7bc1afc6affde5781
     * eggAccountName : 2
     * milkAccountCode : ca663dbd5b92418d962fa80da695276a
     * milkAccountName : 3
     * greensAccountCode : b2de9e5369b348369f9f2f2d45c97f3e
     * greensAccountName : 2
     */
    public String stapleFoodAccountCode;
    private String stapleFoodAccountName;
    private String fishAccountCode;
    private String fishAccountName;
    private String meatAccountCode;
    private String meatAccountName;
    private String eggAccountCode;
    private String eggAccountName;
    private String milkAccountCode;
    private String milkAccountName;
    private String greensAccountCode;
    private String greensAccountName;

    /**
     * The only constructor here: it leaves all twelve fields null, and subclass constructors call
     * it implicitly before they run their setters.
     */
    public DietJson() {
    }


    public String getStapleFoodAccountCode() {
        return stapleFoodAccountCode;
    }

    /**
     * Each setter stores its argument as given, null included, and each getter returns exactly
     * what was last set.
     */
    public void setStapleFoodAccountCode(String stapleFoodAccountCode) {
        this.stapleFoodAccountCode = stapleFoodAccountCode;
    }

    public String getStapleFoodAccountName() {
        return stapleFoodAccountName;
    }

    public void setStapleFoodAccountName(String stapleFoodAccountName) {
        this.stapleFoodAccountName = stapleFoodAccountName;
    }

    public String getFishAccountCode() {
        return fishAccountCode;
    }

    public void setFishAccountCode(String fishAccountCode) {
        this.fishAccountCode = fishAccountCode;
    }

    public String getFishAccountName() {
        return fishAccountName;
    }

    public void setFishAccountName(String fishAccountName) {
        this.fishAccountName = fishAccountName;
    }

    public String getMeatAccountCode() {
        return meatAccountCode;
    }

    public void setMeatAccountCode(String meatAccountCode) {
        this.meatAccountCode = meatAccountCode;
    }

    public String getMeatAccountName() {
        return meatAccountName;
    }

    public void setMeatAccountName(String meatAccountName) {
        this.meatAccountName = meatAccountName;
    }

    public String getEggAccountCode() {
        return eggAccountCode;
    }

    public void setEggAccountCode(String eggAccountCode) {
        this.eggAccountCode = eggAccountCode;
    }

    public String getEggAccountName() {
        return eggAccountName;
    }

    public void setEggAccountName(String eggAccountName) {
        this.eggAccountName = eggAccountName;
    }

    public String getMilkAccountCode() {
        return milkAccountCode;
    }

    public void setMilkAccountCode(String milkAccountCode) {
        this.milkAccountCode = milkAccountCode;
    }

    public String getMilkAccountName() {
        return milkAccountName;
    }

    public void setMilkAccountName(String milkAccountName) {
        this.milkAccountName = milkAccountName;
    }

    public String getGreensAccountCode() {
        return greensAccountCode;
    }

    public void setGreensAccountCode(String greensAccountCode) {
        this.greensAccountCode = greensAccountCode;
    }

    /**
     * This is the last of the six pairs; adding a category means adding a new field pair here and
     * an extra code/name argument pair in each subclass constructor.
     */
    public String getGreensAccountName() {
        return greensAccountName;
    }

    public void setGreensAccountName(String greensAccountName) {
        this.greensAccountName = greensAccountName;
    }
}
