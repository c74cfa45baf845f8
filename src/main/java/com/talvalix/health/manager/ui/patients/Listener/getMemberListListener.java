/*
 * Callbacks returning a list of MemberBean with its code, or a code and an error message.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.MemberBean;

import java.util.List;

public interface getMemberListListener {
    void getMemberListSuccess(String code, List<MemberBean> memberBeanList);

    void getMemberListFiled(String code, String errMsg);
}
