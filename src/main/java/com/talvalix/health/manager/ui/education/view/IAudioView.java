/*
 * Callbacks reporting an audio details request: the parsed VoiceDetailsBean on success, or a
 * result code and error text on failure.
 */
package com.talvalix.health.manager.ui.education.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.education.bean.VoiceDetailsBean;

public interface IAudioView extends IView{
    void onObtainEduAudioDetailsSuccess(String resultCode, VoiceDetailsBean bean);//获取音频详情成功
    void onObtainEduAudioDetailsFailed(String resultCode,String errMsg);//获取音频详情失败
}
