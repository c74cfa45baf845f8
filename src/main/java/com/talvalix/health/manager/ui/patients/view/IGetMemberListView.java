/*
 * Callbacks for a member list request: success gets the response code and a MemberBean list,
 * failure the code and an error message.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.patients.bean.MemberBean;

import java.util.List;

/**
 * 获取用户列表
 */

public interface IGetMemberListView extends IView {
    void getMemberListSuccess(String code, List<MemberBean> datalist);

    void getMemberListFiled(String code, String errMsg);
}
