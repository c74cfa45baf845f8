/*
 * Delivers a list of BsTrendBean trend points, with no time range, or an error message.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.BsTrendBean;

import java.util.List;

public interface BsTrendListener {
    void getBsTrendSuccess(List<BsTrendBean> bsTrendBeans);

    void getBsTrendFiled(String errmsg);
}
