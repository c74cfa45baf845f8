/*
 * Gets EduModel's disease list, already filtered to type "1", or a failure message.
 */
package com.talvalix.health.manager.ui.education.listener;

import com.talvalix.health.manager.ui.education.bean.DiseaseBean;

import java.util.List;

public interface onDiseaseListListener {
    void getDiseaseListSuccess(List<DiseaseBean> beans);
    void getDiseaseListFailed(String msg);
}
