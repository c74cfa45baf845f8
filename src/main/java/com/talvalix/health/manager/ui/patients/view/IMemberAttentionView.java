/*
 * Two callback pairs, one for adding attention and one for cancelling it; each success carries the
 * code and a result string.
 */
package com.talvalix.health.manager.ui.patients.view;

import com.talvalix.health.manager.base.IView;

/**
 * 添加用户关注
 */

public interface IMemberAttentionView extends IView{
    void attentionSuccess(String code, String sttentionResult);
    void attentionFiled(String code, String errMsg);
    void cancelAttentionSuccess(String code, String sttentionResult);

    void cancelAttentionFiled(String code, String errMsg);
}
