/*
 * Gets one page of education history from EduModel, or a message when that fails.
 */
package com.talvalix.health.manager.ui.education.listener;

import com.talvalix.health.manager.ui.education.bean.EduHistoryResult;

import java.util.List;

public interface onEduHistoryListener {
    void getEduHistorySuccess(List<EduHistoryResult> resultList);
    void getEduHistoryFailed(String msg);
}
