/*
 * Success passes only the list of trend points, with no time range; failure passes just an error
 * message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.BsTrendBean;

import java.util.List;

/**
 * 血糖趋势图view
 */

public interface IBsTrendView extends IView {
    void getBsTrendSuccess(List<BsTrendBean> lists);

    void getBsTrendFiled(String errMsg);
}
