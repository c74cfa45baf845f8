package com.talvalix.health.manager.ui.account.Listener;

import com.talvalix.health.manager.ui.account.bean.LoginBean;

/**
 * Status is the server's status text, or the HTTP error code as text when the request errors, with
 * an empty message.
 */
public interface LoginListener {

    /**
     * @param status            状态
     * @param loginBean         相关信息
     * @param token           服务端返回的token
     */
    void LogingSuccess(String status, LoginBean loginBean, String token);

    /**
     * 登录失败
     *
     * @param status
     * @param message 错误提示信息
     */
    void LoginFiled(String status, String message);
}
