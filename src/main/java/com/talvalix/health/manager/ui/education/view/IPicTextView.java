/*
 * Callbacks for the picture-text details request, passing the result code with either the parsed
 * bean or an error message.
 */
package com.talvalix.health.manager.ui.education.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.education.bean.PicTextDetailsBean;

/**
 * 图文详情的接口
 */
public interface IPicTextView extends IView{
    void onObtainEduPicTextDetailsSuccess(String resultCode,PicTextDetailsBean bean);//获取图文详情成功
    void onObtainEduPicTextDetailsFailed(String resultCode,String errMsg);//获取图文详情失败
}
