/*
 * Wraps the account-related server calls as static methods that keep no state and need no set call
 * order. Each method fills a parameter map or query string, takes an endpoint from ApiURL, and
 * passes both to the OkHttpManager singleton, whose callback receives the reply as a String. login
 * and getCustomerServicePhone use the overloads that take no token. The other methods send a
 * token, either read from SPUtils under "token" (with an empty default) or supplied by the caller.
 */
package com.talvalix.health.manager.api;

import android.content.Context;

import com.talvalix.health.manager.http.OkHttpManager;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiAccount {
    /**
     * 登录
     *
     * @param ctx
     * @param account
     * @param password
     * @param requestCallBack
     */
    public static void login(Context ctx, String account,
                             String password, String deviceVeresion, String appVersion, String deviceBrand, String deviceSystemVersion,
                             RequestCallBack<String> requestCallBack) {
        // Credentials go into the form map exactly as given, and nothing here checks them for null
        // or empty values before posting.
        Map<String, String> params = new HashMap<>();
        String url = ApiURL.LOGIN;
        params.put("userAccount", account);
        params.put("password", password);
        // osType is fixed to Android for every login. The version argument, named deviceVeresion,
        // is sent under the key deviceVersion.
        params.put("osType", "Android");
        params.put("deviceVersion", deviceVeresion);
        params.put("appVersion", appVersion);
        params.put("deviceBrand", deviceBrand);
        params.put("deviceSystemVersion", deviceSystemVersion);
        // No token is passed here, because this call uses the four-argument postRequest overload.
        OkHttpManager.getInstance().postRequest(ctx, url, params, requestCallBack);
    }

    /**
     * 退出登录
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void logout(Context ctx, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.LOGOUT;
        // The cast expects the value stored under "token" to be a String. If nothing is stored,
        // the default passed here is used instead.
        String token = (String) SPUtils.get(ctx, "token", "");
        // The map stays empty, so the only thing that identifies the session to logout is the
        // token argument.
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 获取用户信息
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getUserInfo(Context ctx, RequestCallBack<String> requestCallBack) {
        Map<String, String> params = new HashMap<>();
        String url = ApiURL.GET_USER_INFO;
        String token = (String) SPUtils.get(ctx, "token", "");
        // This is a GET with an empty map, so the request carries only the URL and the stored
        // token.
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 获取验证码
     *
     * @param ctx
     * @param phone
     * @param requestCallBack
     */
    public static void getConfirmCode(final Context ctx, final String token, String phone, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.GET_VERIFICATIONCODE_FORGETPWD;
        params.put("telephoneNo", phone);
        // Unlike logout, the token comes from the caller, not from SPUtils. The phone number is
        // posted under telephoneNo.
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 重置密码
     *
     * @param ctx
     * @param phone
     * @param requestCallBack
     */
    public static void resetPassword(final Context ctx, final String token, String phone, String confirmationCode,
                                     String password, String confirmPassword, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.RESETPWD;
        params.put("password", password);
        params.put("confirmPassword", confirmPassword);
        // The phone number is sent as userAccount. password and confirmPassword are not compared
        // here.
        params.put("userAccount", phone);
        // The code the user entered goes under verificationCode. The token is the caller's, as in
        // getConfirmCode.
        params.put("verificationCode", confirmationCode);
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 修改密码
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void changePassword(final Context ctx, final String token, String oldPwd, String newPwd, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.CHANGE_PASSWORD;
        // The current password is posted as password and the new one as passwordNew. No check that
        // the two differ is made here.
        params.put("password", oldPwd);
        params.put("passwordNew", newPwd);
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 获取客服电话
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getCustomerServicePhone(Context ctx, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.GET_CUSTOMER_SERVICE_PHONE;
        // This is another token-free overload, and its map stays empty.
        OkHttpManager.getInstance().getRequest(ctx, url, params, requestCallBack);
    }

    /**
     * 获取新版本信息
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getNewVersion(Context ctx, String token, String appName, String osType, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // osType is appended to the query as given, without encoding. For example, osType
        // "Android" makes the URL end in ?osType=Android. The params map stays empty.
        String url = ApiURL.VERSION_UPDATE + "?osType=" + osType;
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 获取新token
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getNewToken(final Context ctx, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.GET_NEW_TOKEN;
        // Posts the token currently stored to the renewal endpoint. Any new token in the reply
        // reaches only the callback, because nothing here writes back to SPUtils.
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 获取医生和健康管理师列表
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getDoctorAndHealthManagerList(Context ctx, String token, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.GET_DOCANDMANAGER_LIST;
        // The token is supplied by the caller, and the GET carries no parameters.
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


}
