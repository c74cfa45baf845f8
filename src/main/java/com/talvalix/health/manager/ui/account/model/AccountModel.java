/*
 * Wraps the account requests of ApiAccount: login, logout, user info, customer service phone,
 * version check, token refresh and the doctor and health manager forward list. Each method hands
 * an anonymous RequestCallBack to the matching ApiAccount call, and the listener hears the outcome
 * from inside that callback. onSuccess parses the body as JSON, requires status and message, and
 * treats status "200" as success, turning data into a bean, list or string for the listener's
 * success method. Any other status goes to the failure method with the server's status or message,
 * while onEror and onFailure, where they report, pass an error code, exception message or empty
 * strings. The class keeps no state between calls.
 */
package com.talvalix.health.manager.ui.account.model;

import android.content.Context;

import com.talvalix.health.manager.api.ApiAccount;
import com.talvalix.health.manager.base.IModel;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.account.Listener.GetForwordListListener;
import com.talvalix.health.manager.ui.account.Listener.LoginListener;
import com.talvalix.health.manager.ui.account.Listener.LogoutListener;
import com.talvalix.health.manager.ui.account.Listener.UpdateVersionListener;
import com.talvalix.health.manager.ui.account.Listener.getCustomerServicePhoneListener;
import com.talvalix.health.manager.ui.account.Listener.getNewTokenListener;
import com.talvalix.health.manager.ui.account.Listener.getUserInfoListener;
import com.talvalix.health.manager.ui.account.bean.ForwordListBean;
import com.talvalix.health.manager.ui.account.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * There are no fields, so each request's listener lives only in its own callback and one instance
 * can start several requests.
 */
public class AccountModel implements IModel {


    /**
     * Passes the credentials and device details to ApiAccount.login unchanged. On status "200" the
     * listener gets the data object as a LoginBean together with the token.
     */
    public void login(final Context context, String account, String password, String deviceVeresion, String appVersion,
                                                String deviceBrand, String deviceSystemVersion, final LoginListener listener) {

        ApiAccount.login(context, account, password, deviceVeresion, appVersion, deviceBrand, deviceSystemVersion, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String s) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // Status and message are required. A missing one throws JSONException, which
                    // is reported as a failure with an empty message.
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // A rejected login may carry no token, so a missing one reads as empty.
                    String token = jsonObject.optString("token");
                    if ("200".equalsIgnoreCase(status)) {

                        // data must be a JSON object here. If it is missing or is an array,
                        // JSONException sends the caller to LoginFiled with empty status and
                        // message.
                        JSONObject data=jsonObject.getJSONObject("data");

                        // Gson maps the object's keys onto LoginBean fields by name, so data is
                        // first turned back into text. Keys with no matching field are ignored.
                        LoginBean loginBean = new Gson().fromJson(data.toString(), LoginBean.class);

                        // The token is read from the top level of the response, beside data rather
                        // than inside it.
                        listener.LogingSuccess(status, loginBean, token);
                    } else {
                        // A non-200 status such as "401" reaches LoginFiled with the server's own
                        // status and message.
                        listener.LoginFiled(status, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Empty status and message mark a body that did not parse or lacked a key. A
                    // server rejection, by contrast, carries the server's status.
                    listener.LoginFiled("", "");
                }
            }

            @Override
            public void onEror(Call call, int code, Exception e) {
                // The error code is passed as text, so code 500 becomes status "500". The
                // exception itself is not forwarded, which leaves the message empty.
                listener.LoginFiled(code + "", "");

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The base class handler runs before the listener is told. Both status and message
                // are then empty, the same as for a parse failure.
                super.onFailure(call, e);
                Logger.d("");
                listener.LoginFiled("", "");
            }
        });

    }

    /**
     * Sends the logout request. Success is reported with the fixed result "true", not with the
     * server's message.
     */
    public void logout(final Context context, final LogoutListener listener) {

        ApiAccount.logout(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String s) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // Both keys are required even on success, where message goes unused. A missing
                    // one ends in LogoutFiled with empty strings.
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if ("200".equalsIgnoreCase(status)) {
                        listener.LogoutSuccess(status, "true");
                    } else {
                        listener.LogoutFiled(status, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.LogoutFiled("", "");
                }
            }

            @Override
            public void onEror(Call call, int code, Exception e) {
                // When e is null, the failure callback gets an empty message.
                if (e != null)
                    listener.LogoutFiled(code + "", e.getMessage());
                else
                    listener.LogoutFiled(code + "", "");

            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                // A transport failure reaches LogoutFiled with empty status and result.
                listener.LogoutFiled("", "");
            }

        });

    }

    /**
     * Requests user info. On status "200" the data object is mapped to the same LoginBean type
     * that login returns, without any token.
     */
    public void getUserInfo(final Context context, final getUserInfoListener listener) {

        ApiAccount.getUserInfo(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String s) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if ("200".equalsIgnoreCase(status)) {
                        // A missing or non-object data throws JSONException and ends in
                        // getUserInfoFiled with empty strings.
                        JSONObject data=jsonObject.getJSONObject("data");
                        LoginBean loginBean = new Gson().fromJson(data.toString(), LoginBean.class);
                        listener.getUserInfoSuccess(status, loginBean);
                    } else {
                        listener.getUserInfoFiled(status, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.getUserInfoFiled("", "");
                }
            }

            @Override
            public void onEror(Call call, int code, Exception e) {
                // The exception message is forwarded when there is one. With code 404 and no
                // exception, the listener gets ("404", "").
                if (e != null)
                    listener.getUserInfoFiled(code + "", e.getMessage());
                else
                    listener.getUserInfoFiled(code + "", "");

            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                Logger.d("");
                // Like a parse failure, a transport failure reports empty state and message.
                listener.getUserInfoFiled("", "");

            }
        });

    }

    /**
     * On status "200" the data value itself is the phone number, and it is handed to the listener
     * as text.
     */
    public void getCustomerServicePhone(final Context context, final getCustomerServicePhoneListener listener){

        ApiAccount.getCustomerServicePhone(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String s) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if ("200".equalsIgnoreCase(status)) {
                        String data=jsonObject.getString("data");

                        listener.getCustomerServicePhoneSuccess(status,data);
                    } else {
                        listener.getCustomerServicePhoneFiled(status, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Empty state and message here mean the body could not be parsed or lacked a
                    // required key.
                    listener.getCustomerServicePhoneFiled("", "");
                }
            }

            @Override
            public void onEror(Call call, int code, Exception e) {
                listener.getCustomerServicePhoneFiled(code + "", "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // After the base handler runs, this path only writes a debug log.
                super.onFailure(call, e);
                Logger.d("e");

            }
        });



    }

    /**
     * 更新安装包
     *
     * @param context
     * @param token
     * @param apkName
     * @param ostype
     * @param listener
     */
    public void updataVerson(Context context, String token, String apkName, String ostype, final UpdateVersionListener listener) {
        // Asks the server about the latest package for apkName on ostype. The version fields are
        // read from data and handed on in one success call.
        ApiAccount.getNewVersion(context, token, apkName, ostype, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String s) {
                try {
                    // The raw body is logged as JSON before parsing, so it appears in the log even
                    // when parsing later fails.
                    Logger.json(s);
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if ("200".equalsIgnoreCase(status)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            // Every field from versionNo to isForcedUpdate is required. One
                            // missing key throws JSONException, and the listener then gets an
                            // empty failure message.
                            String serverVersionNo = data.getString("versionNo");
                            String serverVersionCode = data.getString("versionCode");
                            String storePath = data.getString("storePath");
                            String appName = data.getString("appName");
                            String description = data.getString("description");
                            // osType is read only so that the key is required; its value is
                            // discarded.
                            data.getString("osType");
                            String isForcedUpdate = data.getString("isForcedUpdate");
                            // versionCode arrives as text and is parsed here, so "42" becomes 42.
                            // A non-numeric value throws NumberFormatException, which the general
                            // catch below handles.
                            int versionCode = Integer.parseInt(serverVersionCode);

                            // Only the value "1" marks a forced update. "0", "true" or any other
                            // value gives false.
                            if ("1".equalsIgnoreCase(isForcedUpdate)) {

                                listener.getUpdateVersionInfoSuccess(storePath, description, serverVersionNo, versionCode, appName, true);
                            } else {
                                listener.getUpdateVersionInfoSuccess(storePath, description, serverVersionNo, versionCode, appName, false);
                            }

                        }
                    } else {
                        // Only the server's message reaches the listener; the status is dropped.
                        listener.getUpdateVersionInfoFiled(message);

                    }

                } catch (JSONException e) {
                    listener.getUpdateVersionInfoFiled("");
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onEror(Call call, int code, Exception e) {
                Logger.d(e);

                // The listener hears of the error only when an exception came with it, and then
                // gets just its message; the code is not passed on.
                if (null != e) {
                    listener.getUpdateVersionInfoFiled(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // After the base handler runs, a transport failure is only logged.
                super.onFailure(call, e);
                Logger.d(e);

            }
        });

    }

    /**
     * 刷新token
     */
    public void refreshToken(final Context context, final getNewTokenListener listener) {

        // Requests a replacement token. The new token sits at the top level of the response, next
        // to data.
        ApiAccount.getNewToken(context, new RequestCallBack<String>() {

            @Override
            public void onSuccess(Call call, Response response, String s) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if ("200".equalsIgnoreCase(status)) {
                        // Reading data makes that key required even though its value is discarded.
                        // If it is missing, the failure callback follows.
                        jsonObject.getString("data");
                        // A missing token key throws JSONException, which reports empty state and
                        // message.
                        String token=jsonObject.getString("token");
                        listener.getNewTokenSuccess(status, token);
                    } else {
                        listener.getNewTokenFiled(status, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.getNewTokenFiled("", "");
                }
            }

            @Override
            public void onEror(Call call, int code, Exception e) {
                // A null exception still produces a failure callback, with an empty message.
                if (e != null)
                    listener.getNewTokenFiled(code + "", e.getMessage());
                else
                    listener.getNewTokenFiled(code + "", "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                Logger.d("e");
                // A transport failure is logged and reported with empty state and message.
                listener.getNewTokenFiled("", "");
            }


        });

    }

    /**
     * 医生和健康管理师转发列表
     */
    public void getDoctorAndHealthManagerList(final Context context,String token , final GetForwordListListener listener){

        // Passes the token through to fetch the doctors and health managers available for
        // forwarding. Success delivers the whole list in one call.
        ApiAccount.getDoctorAndHealthManagerList(context, token, new RequestCallBack<String>() {

            @Override
            public void onSuccess(Call call, Response response, String s) {
                Logger.json(s);
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if ("200".equalsIgnoreCase(status)) {
                        // data must be a JSON array; an object or a missing key throws
                        // JSONException.
                        JSONArray data = jsonObject.getJSONArray("data");

                        // The anonymous TypeToken subclass keeps the generic type
                        // List<ForwordListBean>, which a plain class literal loses to erasure, so
                        // Gson builds a list of beans. Each element's infoId, showName and
                        // roleName keys fill the matching fields, and absent keys stay null.
                        List<ForwordListBean> forwordListBeans = new Gson().fromJson(data.
                                toString(), new TypeToken<List<ForwordListBean>>() {
                        }.getType());
                        listener.getForwordListSuccess(forwordListBeans);



                    } else {
                        // A non-200 status passes only the server's message, so the caller does
                        // not see the status code here.
                        listener.getForwordListFiled(message);

                    }

                } catch (JSONException e) {
                    // A parse failure on this path is only printed.
                    e.printStackTrace();
                }


            }

            @Override
            public void onEror(Call call, int code, Exception e) {


                Logger.d(e);
                // As in the version check, a failure callback is made only when an exception
                // accompanies the error, and it carries that exception's message.
                if (e != null) {
                    listener.getForwordListFiled(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the base handler runs for a transport failure.
                super.onFailure(call, e);

            }
        });
    }


}
