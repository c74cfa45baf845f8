/*
 * Callbacks for submitting a diet evaluation; success and failure both carry a code and a message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;

/**
 * 饮食评价view
 */

public interface IEvalueDietView extends IView {
    void evalueDietSuccesss(String code, String message);

    void evalueDietFiled(String code, String message);
}
