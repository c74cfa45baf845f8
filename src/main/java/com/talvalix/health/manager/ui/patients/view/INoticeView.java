/*
 * Callbacks for a notice list: success passes the NoticeBean items with no code, failure only an
 * error message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.NoticeBean;

import java.util.List;

public interface INoticeView extends IView {

    void getNoticeListSuccess(List<NoticeBean> lists);

    void getNoticeListFiled(String errMsg);
}
