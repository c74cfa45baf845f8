/*
 * Gets EduModel's unfiltered doctor list on success, or a failure message otherwise.
 */
package com.talvalix.health.manager.ui.education.listener;

import com.talvalix.health.manager.ui.education.bean.DoctorBean;

import java.util.List;

public interface onDoctorsListListener {
    void getDoctorlistSuccess(List<DoctorBean> beans);
    void getDoctorlistFailed(String msg);
}
