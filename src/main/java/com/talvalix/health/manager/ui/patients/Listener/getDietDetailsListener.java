/*
 * Callback pair returning one ExtramuralBean with its code, or a code and an error message.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralBean;

public interface getDietDetailsListener {
    void getDietDatilsSuccesss(String code, ExtramuralBean extramuralBean);

    void getDietDatilsFiled(String code, String errMsg);
}
