/*
 * Callback pair for the forward-list request: the parsed list on success, or only a message on
 * failure.
 */
package com.talvalix.health.manager.ui.account.Listener;

import com.talvalix.health.manager.ui.account.bean.ForwordListBean;

import java.util.List;

public interface GetForwordListListener {

    void getForwordListSuccess(List<ForwordListBean> forwordListBeans);
    void getForwordListFiled(String message);
}
