/*
 * Callbacks for the pending count; success delivers it as a string together with the response
 * code.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;

/**
 * 获取待处理数量
 */

public interface IGetDonotHandleNumberView extends IView {

    void getDonotHandleNumberSuccess(String code, String data);

    void getDonotHandleNumberFiled(String code, String msg);
}
