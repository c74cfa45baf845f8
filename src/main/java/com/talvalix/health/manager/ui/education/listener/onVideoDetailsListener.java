/*
 * Gets video details: state "200" with the bean, or else a status, HTTP code or "0" with a
 * message.
 */
package com.talvalix.health.manager.ui.education.listener;

import com.talvalix.health.manager.ui.education.bean.VideoDetailsBean;

public interface onVideoDetailsListener {
    void getVideoDetailsSuccess(String state, VideoDetailsBean bean);
    void getVideoDetailsFailed(String state,String msg);
}
