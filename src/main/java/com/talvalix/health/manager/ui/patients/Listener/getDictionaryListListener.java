/*
 * Callback pair for a dictionary list load: success passes the code and beans, failure the code
 * and a message.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.DictionaryBean;

import java.util.List;

public interface getDictionaryListListener {
    void getDictionaryListSuccess(String code, List<DictionaryBean> dictionaryBeans);

    void getDictionaryListFiled(String code, String errMsg);
}
