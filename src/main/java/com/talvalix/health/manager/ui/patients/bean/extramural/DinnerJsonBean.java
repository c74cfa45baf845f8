/*
 * Specialises DietJson for a dinner entry without adding any fields, so it holds the same twelve
 * values as its parent. Its constructor matches BreakFastJsonBean's argument for argument and
 * stores each value through the inherited setters.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public class DinnerJsonBean extends DietJson {
    public DinnerJsonBean() {

    }

    /**
     * Takes twelve String parameters in code/name pairs; because they all share one type, swapping
     * two still compiles and stores the values under the wrong food category.
     */
    public DinnerJsonBean(String stapleFoodAccountCode,
                          String stapleFoodAccountName,
                          String fishAccountCode,
                          String fishAccountName,
                          String meatAccountCode,
                          String meatAccountName,
                          String eggAccountCode,
                          String eggAccountName,
                          String milkAccountCode,
                          String milkAccountName,
                          String greensAccountCode,
                          String greensAccountName) {
        setStapleFoodAccountCode(stapleFoodAccountCode);
        setStapleFoodAccountName(stapleFoodAccountName);

        setFishAccountCode(fishAccountCode);
        setFishAccountName(fishAccountName);

        setMeatAccountCode(meatAccountCode);
        setMeatAccountName(meatAccountName);

        setEggAccountCode(eggAccountCode);
        setEggAccountName(eggAccountName);

        setMilkAccountCode(milkAccountCode);
        setMilkAccountName(milkAccountName);

        setGreensAccountCode(greensAccountCode);
        setGreensAccountName(greensAccountName);

    }
}
