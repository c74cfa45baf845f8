package com.talvalix.health.manager.ui.patients.Listener;

public interface DeleteEvaluateListener {
    /**
     * PatientsModel passes the status first and the reply's data ("true") second.
     */
    void deleteEvaluateSuccess(String isSuccess, String msg);

    void deleteEvaluateFiled(String errMsg);
}
