/*
 * Callbacks returning one MemberStatisticsBean with its code, or a code and an error message.
 */
package com.talvalix.health.manager.ui.patients.Listener;

import com.talvalix.health.manager.ui.patients.bean.MemberStatisticsBean;

public interface getMemberStatisticsListener {
    void getMemberStatisticsSuccess(String code, MemberStatisticsBean memberStatisticsBean);

    void getMemberStatisticsFiled(String code, String errMsg);
}
