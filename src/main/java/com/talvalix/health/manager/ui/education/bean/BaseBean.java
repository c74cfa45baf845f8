/*
 * Gives subclasses a mutable checked flag. The flag is false until setChecked is called.
 */
package com.talvalix.health.manager.ui.education.bean;

public class BaseBean {

    protected boolean isChecked;

    public boolean isChecked() {

        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
