/*
 * Callbacks for a communication list request: success gets the response code and CommunicationBean
 * records, failure the code and a message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.CommunicationBean;

import java.util.List;

/**
 * 问诊记录
 */

public interface IGetCommunicationListView extends IView {

    void getCommunicationListSuccess(String code, List<CommunicationBean> datalist);

    void getCommunicationListFiled(String code, String msg);
}
