/*
 * Specialises DietJson for a breakfast entry without adding any fields, so it holds exactly the
 * same twelve values as its parent. Its twelve-argument constructor pushes each code/name pair
 * through the inherited setters, which leaves the parent's fields as the only state.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public class BreakFastJsonBean extends DietJson {
    public BreakFastJsonBean() {
    }

    public BreakFastJsonBean(String stapleFoodAccountCode,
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
        // Values go through the setters because the parent's fields are private; the order of the
        // calls does not matter, since each setter writes a distinct field.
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
