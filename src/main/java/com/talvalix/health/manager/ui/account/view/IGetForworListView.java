/*
 * Receives the doctor and health manager list as ForwordListBean items, or just an error message.
 */
package com.talvalix.health.manager.ui.account.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.account.bean.ForwordListBean;

import java.util.List;

public interface IGetForworListView extends IView {
    void getForwordListSuccess(List<ForwordListBean> forwordListBean);

    void getForwordListFiled(String errMsg);
}
