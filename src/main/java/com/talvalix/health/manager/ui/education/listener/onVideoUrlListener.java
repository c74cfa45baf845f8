/*
 * Gets a non-empty video URL from EduModel, or a failure message.
 */
package com.talvalix.health.manager.ui.education.listener;

public interface onVideoUrlListener {
    void getVideoUrlSuccess(String url);
    void getVideoUrlFailed(String msg);
}
