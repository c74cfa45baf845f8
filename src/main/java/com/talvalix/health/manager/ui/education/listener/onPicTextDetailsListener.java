/*
 * Gets picture-text details: state "200" with the bean, or else a status or HTTP code with a
 * message.
 */
package com.talvalix.health.manager.ui.education.listener;

import com.talvalix.health.manager.ui.education.bean.PicTextDetailsBean;

public interface onPicTextDetailsListener {
    void getPicTextDetailsSuccess(String state, PicTextDetailsBean bean);
    void getPicTextDetailsFailed(String state,String msg);
}
