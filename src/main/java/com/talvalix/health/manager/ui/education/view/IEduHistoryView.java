/*
 * Callbacks for loading the reading history: the list of history entries on success, or an error
 * message on failure.
 */
package com.talvalix.health.manager.ui.education.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.education.bean.EduHistoryResult;

import java.util.List;

public interface IEduHistoryView extends IView{
    void onObtainEduHistorySuccess(List<EduHistoryResult> datas);//获取资料阅读记录列表成功
    void onObtainEduHistoryFailed(String errMsg);//获取资料阅读记录列表失败
}
