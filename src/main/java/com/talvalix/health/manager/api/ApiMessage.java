/*
 * Wraps the message endpoints: an unread count, paged lists of unread and read messages, and
 * marking one message as read. Each static method reads the token stored under "token" via
 * SPUtils, builds a URL or a one-entry form map, and hands the request to the OkHttpManager
 * singleton, whose callback gets the reply. The class keeps no state, so the calls may come in any
 * order.
 */
package com.talvalix.health.manager.api;

import android.content.Context;

import com.talvalix.health.manager.http.OkHttpManager;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息相关接口
 */
public class ApiMessage {

    /**
     * 查询未读消息条数
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getUnreadCount(Context ctx, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // This GET has no parameters, so the endpoint and the token alone decide the count that
        // comes back.
        String url = ApiURL.QUERY_UNREAD_COUNT;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 按页数查询未读消息列表
     *
     * @param ctx
     * @param offsetPage
     * @param limitSum
     * @param requestCallBack
     */
    public static void queryUnreadListByPage(Context ctx, String offsetPage, String limitSum, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // offset and limit are concatenated as they are, so a null becomes the text null. For
        // example, offsetPage "2" and limitSum "20" give ?offset=2&limit=20.
        String url = ApiURL.QUERY_UNREAD_LIST + "?offset=" + offsetPage + "&limit=" + limitSum;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 按页数查询已读消息列表
     *
     * @param ctx
     * @param offsetPage
     * @param limitSum
     * @param requestCallBack
     */
    public static void queryReadListByPage(Context ctx, String offsetPage, String limitSum, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same paging query as the unread list, but against the read-list endpoint.
        String url = ApiURL.QUERY_READ_LIST + "?offset=" + offsetPage + "&limit=" + limitSum;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 设置消息已读
     *
     * @param ctx
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void setMessageReaded(Context ctx, String uniqueNo, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.SET_MESSAGE_READED;
        // The message id travels in the POST body as uniqueNo, not in the URL.
        params.put("uniqueNo", uniqueNo);
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }


}
