/*
 * Callbacks for two separate requests: the video's details, reported with a result code, and the
 * playable URL, reported as a plain string or an error message.
 */
package com.talvalix.health.manager.ui.education.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.education.bean.VideoDetailsBean;

public interface IVideoView extends IView{
    void onObtainEduVideoDetailsSuccess(String resultCode,VideoDetailsBean bean);//获取视频详情成功
    void onObtainEduVideoDetailsFailed(String resultCode,String errMsg);//获取视频详情失败

    void onObtatinEduVideoUrlSuccess(String videoUrl);//请求播放视频的Url地址成功
    void onObtatinEduVideoUrlFailed(String errMsg);//请求播放视频的Url地址失败
}
