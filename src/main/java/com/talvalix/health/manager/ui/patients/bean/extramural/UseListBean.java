/*
 * Medication-time option pairing a name with a code; only the name has a getter, so the code stays
 * internal.
 */
package com.talvalix.health.manager.ui.patients.bean.extramural;

/**
 * 用药时间
 */
public class UseListBean {

    private String name;
    private String code;

    public UseListBean() {
    }

    public UseListBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
