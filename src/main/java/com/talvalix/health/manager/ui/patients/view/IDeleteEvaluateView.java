/*
 * Callbacks for a delete request: success gets a code and message, failure only a message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;

/**
 * 删除评价view
 */

public interface IDeleteEvaluateView extends IView {
    void deleteEvaluateSuccess(String code, String msg);

    void deleteEvaluateFiled(String msg);


}
