/*
 * Gets audio details from EduModel: state "200" with the bean, or else a status or code with a
 * message.
 */
package com.talvalix.health.manager.ui.education.listener;

import com.talvalix.health.manager.ui.education.bean.VoiceDetailsBean;

public interface onAudioDetailsListener {
    void getAudioDetailsSuccess(String state, VoiceDetailsBean bean);
    void getAudioDetailsFailed(String state,String msg);
}
