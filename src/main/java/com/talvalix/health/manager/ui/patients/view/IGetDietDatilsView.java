/*
 * Callbacks for a diet details request: success gets the code and one ExtramuralBean, failure the
 * code and an error message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralBean;

/**
 * 饮食详情
 */

public interface IGetDietDatilsView  extends IView{
    void getDietDatilsSuccesss(String code, ExtramuralBean extramuralBean);

    void getDietDatilsFiled(String code, String errMsg);
}
