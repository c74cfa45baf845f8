/*
 * Meal record that adds only constructors to DietJson, which holds the food-group fields.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public class LunchJsonBean extends DietJson {
    public LunchJsonBean() { }
    /**
     * Sends each argument to the matching inherited setter, one code and name pair for each of six
     * food groups. Any logic in DietJson's setters therefore runs here as well.
     */
    public LunchJsonBean(String stapleFoodAccountCode, String stapleFoodAccountName, String fishAccountCode, String fishAccountName, String meatAccountCode, String meatAccountName, String eggAccountCode, String eggAccountName, String milkAccountCode, String milkAccountName, String greensAccountCode, String greensAccountName) {
        this.setStapleFoodAccountCode( stapleFoodAccountCode);
        this.setStapleFoodAccountName( stapleFoodAccountName);
        this.setFishAccountCode( fishAccountCode);
        this.setFishAccountName( fishAccountName);
        this.setMeatAccountCode( meatAccountCode);
        this.setMeatAccountName( meatAccountName);
        this.setEggAccountCode( eggAccountCode);
        this.setEggAccountName( eggAccountName);
        this.setMilkAccountCode( milkAccountCode);
        this.setMilkAccountName( milkAccountName);
        this.setGreensAccountCode( greensAccountCode);
        this.setGreensAccountName( greensAccountName);
    }
}
