/*
 * Reports follow and unfollow results; each has a success and a failure callback, both carrying a
 * code.
 */
package com.talvalix.health.manager.ui.patients.Listener;

public interface AttentionListener {
    void cancelAttentionSuccess(String code, String isSuccess);

    void cancelAttentionFiled(String code, String errMsg);

    void attentionSuccess(String code, String isSuccess);

    void attentionFiled(String code, String errMsg);
}
