/*
 * Fetches education data through ApiEdu: doctor and disease lists, paged item lists, picture-text,
 * audio and video details, a video URL and paged history. Each public method passes the caller's
 * arguments to one ApiEdu call along with an anonymous RequestCallBack. That callback parses the
 * reply with org.json, maps "data" with Gson and picks the listener's success or failed method.
 * The class keeps no fields, and each call makes its own Gson and callback, so nothing carries
 * over between requests. Depending on the method and path, the failure text comes from the reply's
 * "message", an exception's message or the nodata string resource.
 */
package com.talvalix.health.manager.ui.education.medel;

import android.content.Context;
import android.text.TextUtils;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.ApiEdu;
import com.talvalix.health.manager.base.IModel;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.data.DataServer;
import com.talvalix.health.manager.ui.education.bean.DiseaseBean;
import com.talvalix.health.manager.ui.education.bean.DoctorBean;
import com.talvalix.health.manager.ui.education.bean.EduHistoryResult;
import com.talvalix.health.manager.ui.education.bean.EduListBean;
import com.talvalix.health.manager.ui.education.bean.PicTextDetailsBean;
import com.talvalix.health.manager.ui.education.bean.VideoDetailsBean;
import com.talvalix.health.manager.ui.education.bean.VoiceDetailsBean;
import com.talvalix.health.manager.ui.education.listener.onAudioDetailsListener;
import com.talvalix.health.manager.ui.education.listener.onDiseaseListListener;
import com.talvalix.health.manager.ui.education.listener.onDoctorsListListener;
import com.talvalix.health.manager.ui.education.listener.onEduHistoryListener;
import com.talvalix.health.manager.ui.education.listener.onEduListListener;
import com.talvalix.health.manager.ui.education.listener.onPicTextDetailsListener;
import com.talvalix.health.manager.ui.education.listener.onVideoDetailsListener;
import com.talvalix.health.manager.ui.education.listener.onVideoUrlListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method wraps one ApiEdu call and parses a {status, message, data} reply. It reports through
 * the given listener. With a null listener no request is sent at all. A JSONException is only
 * printed, so the listener hears nothing in that case, except in the doctor and disease lists,
 * which report it as a failure.
 */
public class EduModel implements IModel {

    /**
     * Loads all doctors and hands the whole "data" array to the listener as DoctorBean objects,
     * with no filtering, unlike getDiseaseList.
     */
    public void getDoctorsList(Context context, final onDoctorsListListener listener) {
        if (listener != null) {
            ApiEdu.getDoctors(context, new RequestCallBack<String>() {
                @Override
                public void onSuccess(Call call, Response response, String json) {
                    Logger.json(json);
                    try {
                        JSONObject obj = new JSONObject(json);
                        // Both keys are read with getString, so a reply without "message" throws.
                        // That is reported as a failure, even on status 200.
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        // status is read as a string and compared with "200"; Android's getString
                        // coerces numbers, so a numeric 200 in the reply matches as well.
                        if ("200".equalsIgnoreCase(status)) {
                            JSONArray jsonArray = obj.getJSONArray("data");
                            // An empty "data" array gives success with an empty list.
                            if (jsonArray != null) {
                                // The anonymous TypeToken subclass keeps the List<DoctorBean> type
                                // that erasure would drop, so Gson builds DoctorBean elements
                                // rather than generic maps, matching fields by JSON key.
                                List<DoctorBean> beans = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DoctorBean>>() {
                                }.getType());
                                listener.getDoctorlistSuccess(beans);
                            }
                        } else {
                            // On a non-200 status the server's own message text is passed on
                            // unchanged.
                            listener.getDoctorlistFailed(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.getDoctorlistFailed(e.getMessage());
                    }
                }

                @Override
                public void onEror(Call call, int statusCode, Exception e) {
                    Logger.d( e);
                    // A null exception gets no callback at all, so the listener never learns of
                    // that error.
                    if (e != null) {
                        listener.getDoctorlistFailed(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // super.onFailure runs first, so whatever RequestCallBack does for an
                    // IOException happens before the listener is told.
                    super.onFailure(call, e);
                    if (e != null) {
                        listener.getDoctorlistFailed(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Loads diseases the same way as getDoctorsList but passes on only those whose diseaseType is
     * "1"; the parse, failure and error paths are the same.
     */
    public void getDiseaseList(Context context, final onDiseaseListListener listener) {
        if (listener != null) {
            ApiEdu.getDisease(context, new RequestCallBack<String>() {
                @Override
                public void onSuccess(Call call, Response response, String json) {
                    Logger.json(json);
                    try {
                        JSONObject obj = new JSONObject(json);
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        if ("200".equalsIgnoreCase(status)) {
                            JSONArray jsonArray = obj.getJSONArray("data");
                            // An empty "data" array gives success with an empty list.
                            if (jsonArray != null) {
                                List<DiseaseBean> beans = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DiseaseBean>>() {
                                }.getType());
                                Logger.json(json);
                                // keep only diseases of type "1"
                                final List<DiseaseBean> list=new ArrayList<>();
                                if (beans!=null){
                                    for (int i=0;i<beans.size();i++){
                                        // equalsIgnoreCase with a null diseaseType gives false, so
                                        // such beans are dropped; for types "1", "2", null, "1"
                                        // the list keeps only the first and the last.
                                        if ("1".equalsIgnoreCase(beans.get(i).getDiseaseType())){
                                            list.add(beans.get(i));
                                        }
                                    }
                                }
                                // A reply whose items are all filtered out still counts as success
                                // and gives an empty list.
                                listener.getDiseaseListSuccess(list);
                            }
                        } else {
                            listener.getDiseaseListFailed(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.getDiseaseListFailed(e.getMessage());
                    }
                }

                @Override
                public void onEror(Call call, int statusCode, Exception e) {
                    Logger.d( e);
                    if (e != null) {
                        listener.getDiseaseListFailed(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    super.onFailure(call, e);
                    if (e != null) {
                        listener.getDiseaseListFailed(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Requests one page of education items; doctorNo, diseaseCode, majorTitleLike, pageNum and
     * pageSize go to ApiEdu unchanged, as strings, with no checks here.
     */
    public void getEduList(Context context, String doctorNo, String diseaseCode,String majorTitleLike,String pageNum,String pageSize, final onEduListListener listener) {
        if (listener != null) {
            ApiEdu.getEduList(context, doctorNo, diseaseCode,majorTitleLike,pageNum,pageSize, new RequestCallBack<String>() {
                @Override
                public void onSuccess(Call call, Response response, String json) {
                    Logger.json(json);
                    try {
                        JSONObject obj = new JSONObject(json);
                        String status = obj.getString("status");
                        // message is needed only for a non-200 status, yet getString throws when
                        // it is absent, and in this method that exception is only printed.
                        String message = obj.getString("message");
                        if ("200".equalsIgnoreCase(status)) {
                            // Here "data" is an object and the page is its "result" array, unlike
                            // the doctor and disease replies, where "data" is the array itself; a
                            // missing "result" throws.
                            JSONObject jsonObject = obj.getJSONObject("data");
                            if (jsonObject != null) {
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                List<EduListBean> beans = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<EduListBean>>() {
                                }.getType());
                                Logger.json(json);
                                // The beans go out exactly as Gson built them, with no filtering,
                                // after the reply is logged a second time.
                                listener.getEduListSuccess(beans);
                            }
                        }else {
                            listener.getEduListFiled(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEror(Call call, int statusCode, Exception e) {
                    Logger.d(e);
                    // The listener hears twice here: getEduListFiled first when e is non-null,
                    // then getEduListSuccess with DataServer.getEduList() in every case, so it
                    // must cope with a failure followed by a list.
                    if (e != null) {
                        listener.getEduListFiled(e.getMessage());
                    }
                    // fall back to local sample data
                    listener.getEduListSuccess(DataServer.getEduList());
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    super.onFailure(call, e);
                    // An IOException gets no local list, only the failure, unlike onEror above.
                    if (e != null) {
                        listener.getEduListFiled(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Loads one picture-text item by uniqueno with the token; the state handed back is the reply's
     * status after parsing, or the HTTP status code from onEror.
     */
    public void getPicTextDetails(Context context, String token, String uniqueno, final onPicTextDetailsListener listener) {
        if (listener != null) {
            ApiEdu.getPicTextDetails(context, token, uniqueno, new RequestCallBack<String>() {
                @Override
                public void onSuccess(Call call, Response response, String json) {
                    try {
                        Logger.json(json);
                        JSONObject obj = new JSONObject(json);
                        // Only status is read here, unlike the list methods, so a reply without
                        // "message" still parses.
                        String status = obj.getString("status");
                        if ("200".equalsIgnoreCase(status)) {
                            JSONObject jsonObject = obj.getJSONObject("data");
                            // Gson maps the "data" object onto PicTextDetailsBean by field names;
                            // keys it does not know are ignored and absent ones stay null.
                            PicTextDetailsBean picTextDetailsBean = new Gson().fromJson(jsonObject.toString(), PicTextDetailsBean.class);
                            if (picTextDetailsBean!=null){
                                // Success carries state "200", the only value equalsIgnoreCase
                                // lets past the check above.
                                listener.getPicTextDetailsSuccess(status,picTextDetailsBean);
                            }else {
                                // This branch reports a failure with state "200", since the status
                                // check has already passed.
                                listener.getPicTextDetailsFailed(status,context.getResources().getString(R.string.nodata));
                            }

                        }else {
                            // Here the state is the non-200 status as read, for example "500", and
                            // the text is the nodata resource, not the server's message.
                            listener.getPicTextDetailsFailed(status,context.getResources().getString(R.string.nodata));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Only onSuccess and onEror are overridden here, so an IOException is handled by
                // RequestCallBack's own onFailure.
                @Override
                public void onEror(Call call, int statusCode, Exception e) {
                    if (e != null) {
                        // statusCode + "" turns the HTTP code into the state string, so 500
                        // becomes "500".
                        listener.getPicTextDetailsFailed(statusCode+"", e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Loads one audio item by uniqueno with the token and parses "data" into VoiceDetailsBean; the
     * paths match getPicTextDetails, plus an onFailure handler.
     */
    public void getAudioDetails(Context context, String token, String uniqueno, final onAudioDetailsListener listener) {
        if (listener != null) {
            ApiEdu.getAudioDetails(context, token, uniqueno, new RequestCallBack<String>() {
                @Override
                public void onSuccess(Call call, Response response, String json) {
                    try {
                        Logger.json(json);
                        JSONObject obj = new JSONObject(json);
                        String status = obj.getString("status");
                        if ("200".equalsIgnoreCase(status)) {
                            JSONObject jsonObject = obj.getJSONObject("data");
                            // Gson fills VoiceDetailsBean through its no-argument constructor, so
                            // fields missing from "data" stay null.
                            VoiceDetailsBean voiceDetailsBean = new Gson().fromJson(jsonObject.toString(), VoiceDetailsBean.class);
                            if (voiceDetailsBean!=null) {
                                listener.getAudioDetailsSuccess(status, voiceDetailsBean);
                            }else {
                                listener.getAudioDetailsFailed(status,context.getResources().getString(R.string.nodata));
                            }
                        }else {
                            listener.getAudioDetailsFailed(status,context.getResources().getString(R.string.nodata));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEror(Call call, int statusCode, Exception e) {
                    if (e != null) {
                        listener.getAudioDetailsFailed(statusCode+"", e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // super.onFailure runs before the listener hears, as in the list methods.
                    super.onFailure(call, e);
                    if (e!=null){
                        // An IOException carries the fixed state "0", while the other failure
                        // paths pass a parsed status or an HTTP code.
                        listener.getAudioDetailsFailed("0",e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Loads one video item by uniqueno with the token into VideoDetailsBean, with the same status
     * handling as getAudioDetails, including state "0" on an IOException.
     */
    public void getVideoDetails(Context context, String token, String uniqueno, final onVideoDetailsListener listener) {
        if (listener != null) {
            ApiEdu.getVideoDetails(context, token, uniqueno, new RequestCallBack<String>() {
                @Override
                public void onSuccess(Call call, Response response, String json) {
                    try {
                        Logger.json(json);
                        JSONObject obj = new JSONObject(json);
                        String status = obj.getString("status");
                        if ("200".equalsIgnoreCase(status)) {
                            JSONObject jsonObject = obj.getJSONObject("data");
                            VideoDetailsBean videoDetailsBean = new Gson().fromJson(jsonObject.toString(), VideoDetailsBean.class);
                            if (videoDetailsBean!=null) {
                                listener.getVideoDetailsSuccess(status, videoDetailsBean);
                            }else {
                                listener.getVideoDetailsFailed(status,context.getResources().getString(R.string.nodata));
                            }
                        }else {
                            listener.getVideoDetailsFailed(status,context.getResources().getString(R.string.nodata));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEror(Call call, int statusCode, Exception e) {
                    Logger.d(e);
                    if (e != null) {
                        listener.getVideoDetailsFailed(statusCode+"", e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    super.onFailure(call, e);
                    Logger.d(e.getMessage());
                    if (e!=null){
                        listener.getVideoDetailsFailed("0",e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Fetches the URL for videoid with the token; here "data" is a plain string rather than an
     * object or an array.
     */
    public void getVideoUrl(Context context, String token, String videoid, final onVideoUrlListener listener) {
        if (listener != null) {
            ApiEdu.getVideoUrl(context, token, videoid, new RequestCallBack<String>() {
                @Override
                public void onSuccess(Call call, Response response, String json) {
                    try {
                        Logger.json(json);
                        JSONObject obj = new JSONObject(json);
                        String status = obj.getString("status");
                        if ("200".equalsIgnoreCase(status)) {
                            String url = obj.getString("data");
                            // TextUtils.isEmpty is true for both null and "", so an empty URL
                            // never reaches getVideoUrlSuccess.
                            if (!TextUtils.isEmpty(url)) {
                                listener.getVideoUrlSuccess(url);
                            }else {
                                listener.getVideoUrlFailed(context.getResources().getString(R.string.nodata));
                            }
                        }else {
                            // A non-200 status and an empty URL give the same nodata message, so
                            // the listener cannot tell them apart.
                            listener.getVideoUrlFailed(context.getResources().getString(R.string.nodata));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEror(Call call, int statusCode, Exception e) {
                    Logger.d( e);
                    if (e != null) {
                        // Only the exception message is passed on; onVideoUrlListener has no state
                        // argument, so statusCode is dropped.
                        listener.getVideoUrlFailed( e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    super.onFailure(call, e);
                    Logger.d(e.getMessage());
                    if (e!=null){
                        listener.getVideoUrlFailed(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Loads one page of education history; pagenum and pagesize go to ApiEdu.getEudHistoryList as
     * given, and "data" must be an array of EduHistoryResult entries.
     */
    public void getEduHistory(Context context, String token, String pagenum,String pagesize, final onEduHistoryListener listener){
        if (listener != null) {
            ApiEdu.getEudHistoryList(context, token, pagenum,pagesize, new RequestCallBack<String>() {
                @Override
                public void onSuccess(Call call, Response response, String json) {
                    try {
                        Logger.json(json);
                        JSONObject obj = new JSONObject(json);
                        String status = obj.getString("status");
                        if ("200".equalsIgnoreCase(status)) {
                            JSONArray jsonArray = obj.getJSONArray("data");

                            List<EduHistoryResult> result = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<EduHistoryResult>>() {
                            }.getType());
                            // An empty page is an empty success; it ends paging.
                            if (result!=null) {
                                // Each page is passed on as its own list, and pages are not merged
                                // here.
                                listener.getEduHistorySuccess(result);
                            }else {
                                listener.getEduHistoryFailed(context.getResources().getString(R.string.nodata));
                            }

                        }else {
                            // A non-200 status is reported with the nodata text, not the server's
                            // message, which this method never reads.
                            listener.getEduHistoryFailed(context.getResources().getString(R.string.nodata));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onEror(Call call, int statusCode, Exception e) {
                    if (e != null) {
                        // statusCode is dropped, since getEduHistoryFailed takes only a message.
                        listener.getEduHistoryFailed(e.getMessage());
                    }
                }
                @Override
                public void onFailure(Call call, IOException e) {
                    super.onFailure(call, e);
                    if (e != null) {
                        listener.getEduHistoryFailed(e.getMessage());
                    }
                }
            });
        }
    }
}
