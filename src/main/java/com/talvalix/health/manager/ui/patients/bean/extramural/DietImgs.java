/*
 * Declares an empty class with no fields, no explicit constructors and no methods.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

public class DietImgs {

}
