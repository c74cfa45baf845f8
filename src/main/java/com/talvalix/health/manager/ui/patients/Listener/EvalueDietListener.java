package com.talvalix.health.manager.ui.patients.Listener;

public interface EvalueDietListener {
    /**
     * isSuccess is the reply's data, "true" when the evaluation was saved.
     */
    void evalueDietSuccesss(String code, String isSuccess);

    void evalueDietFiled(String code, String errMsg);
}
