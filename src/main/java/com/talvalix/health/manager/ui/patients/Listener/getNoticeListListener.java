/*
 * Callbacks for a notice list; unlike the other listeners here, neither method receives a code.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.NoticeBean;

import java.util.List;

public interface getNoticeListListener {
    void getNoticeListSuccess(List<NoticeBean> noticeBeanList);

    void getNoticeListFiled(String errMsg);
}
