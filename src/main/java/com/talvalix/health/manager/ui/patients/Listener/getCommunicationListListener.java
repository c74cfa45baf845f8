/*
 * Delivers CommunicationBean entries with a code, or that code with an error message when the
 * request fails.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.CommunicationBean;

import java.util.List;

public interface getCommunicationListListener {
    void getCommunicationListSuccess(String code, List<CommunicationBean> communicationBeans);

    void getCommunicationListFiled(String code, String errMsg);
}
