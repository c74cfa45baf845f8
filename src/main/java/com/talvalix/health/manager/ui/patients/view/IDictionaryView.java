/*
 * Callbacks for a dictionary list request; both carry the response code, success with the list of
 * entries and failure with an error message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.DictionaryBean;

import java.util.List;

public interface IDictionaryView extends IView {
    /**
     * 字典列表请求成功
     */
    void getDictionaryListSuccess(String code, List<DictionaryBean> datalist);
    /**
     * 字典列表请求失败
     */
    void getDictionaryListFiled(String code, String errMsg);
}
