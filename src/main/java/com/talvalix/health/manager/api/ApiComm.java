/*
 * Holds two static calls for shared data. Each reads the token stored under "token" through
 * SPUtils and passes it, with the request, to the OkHttpManager singleton. getDictionaryInfo posts
 * the requested type in the form body, while the advertisement lookup is a GET with no parameters.
 */
package com.talvalix.health.manager.api;

import android.content.Context;

import com.talvalix.health.manager.http.OkHttpManager;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiComm {
    /**
     * 字典数据
     *
     * @param ctx
     * @param type
     * @param requestCallBack
     */
    public static void getDictionaryInfo(Context ctx, String type, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.GET_DICTIONARY_LIST;
        // The caller's type argument is sent under the key dictionaryCode.
        params.put("dictionaryCode", type);
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 获取广告
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getDoctorAppAdvertisementUrl(Context ctx, RequestCallBack<String> requestCallBack) {
        // The map is empty, so the request is just the URL plus the token.
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.GET_ADVERTISE_INFO;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

}
