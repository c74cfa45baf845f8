/*
 * Gets one page of education items; after a request error EduModel may call both methods, failure
 * first.
 */
package com.talvalix.health.manager.ui.education.listener;

import com.talvalix.health.manager.ui.education.bean.EduListBean;

import java.util.List;

public interface onEduListListener {
    void getEduListSuccess(List<EduListBean> beans);
    void getEduListFiled(String msg);
}
