/*
 * Turns each patient-screen request into a call on ApiPatients or ApiComm with its own anonymous
 * Reply, so results come back through the HTTP callback and not through a return value.
 * Reply.onSuccess chooses between success and filed. Each success override then takes the reply's
 * data apart with org.json and Gson before calling one listener method. Transport errors, HTTP
 * errors and non-200 statuses all end in filed, so a listener has one failure path whatever the
 * cause. The model keeps no state between calls, and the data and list helpers create a fresh Gson
 * for every parse.
 */
package com.talvalix.health.manager.ui.patients.model;

import android.content.Context;

import com.talvalix.health.manager.api.ApiComm;
import com.talvalix.health.manager.api.ApiPatients;
import com.talvalix.health.manager.api.constant.CommConstant;
import com.talvalix.health.manager.base.IModel;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.patients.Listener.AttentionListener;
import com.talvalix.health.manager.ui.patients.Listener.BoTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.BpTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.BsTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.DailyListListener;
import com.talvalix.health.manager.ui.patients.Listener.DeleteEvaluateListener;
import com.talvalix.health.manager.ui.patients.Listener.ECGTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.EvalueDietListener;
import com.talvalix.health.manager.ui.patients.Listener.GetECGDataListener;
import com.talvalix.health.manager.ui.patients.Listener.WeightTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.getCommStringListener;
import com.talvalix.health.manager.ui.patients.Listener.getCommunicationListListener;
import com.talvalix.health.manager.ui.patients.Listener.getDictionaryListListener;
import com.talvalix.health.manager.ui.patients.Listener.getDietDetailsListener;
import com.talvalix.health.manager.ui.patients.Listener.getDonotHandleNumberListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberBasicInfoListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberDiagnosedDiseaseListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberListListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberStatisticsListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberWeightHeightTemperatureListener;
import com.talvalix.health.manager.ui.patients.Listener.getNoticeListListener;
import com.talvalix.health.manager.ui.patients.bean.BoTrendBean;
import com.talvalix.health.manager.ui.patients.bean.BodyStatusBean;
import com.talvalix.health.manager.ui.patients.bean.BpTrendBean;
import com.talvalix.health.manager.ui.patients.bean.BsTrendBean;
import com.talvalix.health.manager.ui.patients.bean.CommunicationBean;
import com.talvalix.health.manager.ui.patients.bean.DailyListBean;
import com.talvalix.health.manager.ui.patients.bean.DictionaryBean;
import com.talvalix.health.manager.ui.patients.bean.EcgDataBean;
import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;
import com.talvalix.health.manager.ui.patients.bean.MemberBean;
import com.talvalix.health.manager.ui.patients.bean.MemberStatisticsBean;
import com.talvalix.health.manager.ui.patients.bean.NoticeBean;
import com.talvalix.health.manager.ui.patients.bean.PatientBean;
import com.talvalix.health.manager.ui.patients.bean.WeightTrendBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the ApiPatients calls (and ApiComm's dictionary call), parses the status/message/data
 * envelope and reports through listeners. A reply counts as success only when status equals "200".
 * Where a listener gets a success flag, the flag is the reply's data as text (e.g. "true").
 * Trend replies carry data {startTime, endTime, list}; the member page carries data {result, total}.
 */
public class PatientsModel implements IModel {

    /**
     * One request's reply. A missing status or message, or a data of the wrong kind, throws
     * JSONException, which is only printed, so the listener gets no callback.
     */
    private abstract static class Reply extends RequestCallBack<String> {

        /**
         * Runs only for status "200", with obj as the whole envelope rather than just data, so
         * each override chooses whether to read data as an object, an array or a string.
         */
        abstract void success(String status, String message, JSONObject obj) throws JSONException;

        /**
         * Reached in three ways: a non-200 status with the server's message, an HTTP code from
         * onEror, or "0" from onFailure.
         */
        abstract void filed(String status, String message);

        @Override
        public void onSuccess(Call call, Response response, String s) {
            try {
                // A body that is not a JSON object throws here, before status is read.
                JSONObject obj = new JSONObject(s);
                String status = obj.getString("status");
                String message = obj.getString("message");
                // getString turns a numeric status into text, so 200 and "200" both pass, while
                // "201" or "200 " count as failure.
                if ("200".equalsIgnoreCase(status)) {
                    success(status, message, obj);
                } else {
                    filed(status, message);
                }
            } catch (JSONException e) {
                // Only JSONException is caught; any other exception thrown by a listener inside
                // success propagates out of onSuccess.
                e.printStackTrace();
            }
        }

        @Override
        public void onEror(Call call, int code, Exception e) {
            // The HTTP code becomes the status text, for example 500 becomes "500", and the
            // message is empty when no exception came with the error.
            filed(code + "", e == null ? "" : e.getMessage());
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Keeps RequestCallBack's own failure handling, then reports to the listener.
            super.onFailure(call, e);
            // "0" marks a transport failure.
            filed("0", e.getMessage());
        }
    }

    /**
     * Reads data as an object and maps it onto cls. If data is an array, a string or absent,
     * getJSONObject throws before Gson runs. Going through toString lets Gson bind the org.json
     * tree.
     */
    private static <T> T data(JSONObject obj, Class<T> cls) throws JSONException {
        return new Gson().fromJson(obj.getJSONObject("data").toString(), cls);
    }

    /**
     * Reads key as an array from the given object and binds it with a TypeToken type, which keeps
     * the element class that List.class would lose to erasure. A missing, null or non-array value
     * throws.
     */
    private static <T> List<T> list(JSONObject obj, String key, Type type) throws JSONException {
        return new Gson().fromJson(obj.getJSONArray(key).toString(), type);
    }

    /**
     * Maps data onto MemberStatisticsBean; both callbacks pass the status through, so the listener
     * sees the code on either path.
     */
    public void getMemberStatistics(Context context, final getMemberStatisticsListener listener) {
        ApiPatients.getMemberStatistics(context, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                listener.getMemberStatisticsSuccess(status, data(obj, MemberStatisticsBean.class));
            }

            void filed(String status, String message) {
                listener.getMemberStatisticsFiled(status, message);
            }
        });
    }

    /**
     * data is read with getString, so a numeric count arrives as text, for example 3 as "3".
     */
    public void getDonotHandleStatistics(Context context, final getDonotHandleNumberListener listener) {
        ApiPatients.getDonotHandleStatistics(context, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                listener.getDonotHandleNumberSuccess(status, obj.getString("data"));
            }

            void filed(String status, String message) {
                listener.getDonotHandleNumberFiled(status, message);
            }
        });
    }

    /**
     * page and size go to ApiPatients unchanged as strings, and only data.result reaches the
     * listener, as a list of MemberBean.
     */
    public void getMemberList(Context context, String type, String memberNameLike, String page, String size,
                              final getMemberListListener listener) {
        ApiPatients.getMemberList(context, type, memberNameLike, page, size, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                // data must be an object here; a page whose result is missing throws and is only
                // printed, rather than giving an empty list.
                List<MemberBean> beans = list(obj.getJSONObject("data"), "result", new TypeToken<List<MemberBean>>() {
                }.getType());
                listener.getMemberListSuccess(status, beans);
            }

            void filed(String status, String message) {
                listener.getMemberListFiled(status, message);
            }
        });
    }

    /**
     * Wraps ApiPatients.getMemberBasicInfo and maps data onto PatientBean.
     */
    public void getPatientsBasicInfo(Context context, String memberNo, final getMemberBasicInfoListener listener) {
        ApiPatients.getMemberBasicInfo(context, memberNo, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                listener.getMemberBasicInfoSuccess(status, data(obj, PatientBean.class));
            }

            void filed(String status, String message) {
                listener.getMemberBasicInfoFiled(status, message);
            }
        });
    }

    /**
     * Reuses PatientBean for this reply as well, so any field that this reply does not carry keeps
     * Gson's default, which is null for objects.
     */
    public void getMemberWeightHeightTemperature(Context context, String memberNo,
                                                 final getMemberWeightHeightTemperatureListener listener) {
        ApiPatients.getMemberWeightHeightTemperature(context, memberNo, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                listener.getMemberWeightHeightTemperatureSuccess(status, data(obj, PatientBean.class));
            }

            void filed(String status, String message) {
                listener.getMemberWeightHeightTemperatureFiled(status, message);
            }
        });
    }

    /**
     * Here data is the array itself, so list reads key "data" straight from the envelope and not
     * from a nested object.
     */
    public void getMemberDiagnosedDisease(Context context, String memberNo,
                                          final getMemberDiagnosedDiseaseListener listener) {
        ApiPatients.getMemberDiagnosedDisease(context, memberNo, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                List<BodyStatusBean> beans = list(obj, "data", new TypeToken<List<BodyStatusBean>>() {
                }.getType());
                listener.getMemberDiagnosedDiseaseSuccess(status, beans);
            }

            void filed(String status, String message) {
                listener.getMemberDiagnosedDiseaseFiled(status, message);
            }
        });
    }

    /**
     * Trend replies are read in two steps: first data as an object, then its list array.
     */
    public void memberWeightTendency(Context context, String token, String memberNo, String intervalTypeCode,
                                     final WeightTrendListener listener) {
        ApiPatients.memberWeightTendency(context, token, memberNo, intervalTypeCode, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                JSONObject data = obj.getJSONObject("data");
                List<WeightTrendBean> beans = list(data, "list", new TypeToken<List<WeightTrendBean>>() {
                }.getType());
                // startTime and endTime are read after the list is parsed, so if either is missing
                // the parsed points are thrown away and the listener gets no callback.
                listener.getWeightTrendSuccess(data.getString("startTime"), data.getString("endTime"), beans);
            }

            void filed(String status, String message) {
                // Only the message reaches the listener, so a transport failure and a server
                // refusal differ only in their text.
                listener.getWeightTrendFiled(message);
            }
        });
    }

    /**
     * Same shape as the weight trend but with BpTrendBean points, whose pressures stay strings.
     */
    public void memberBloodPressureTendency(Context context, String token, String memberNo, String intervalTypeCode,
                                            final BpTrendListener listener) {
        ApiPatients.memberBloodPressureTendency(context, token, memberNo, intervalTypeCode, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                JSONObject data = obj.getJSONObject("data");
                List<BpTrendBean> beans = list(data, "list", new TypeToken<List<BpTrendBean>>() {
                }.getType());
                listener.getBpTrendSuccess(data.getString("startTime"), data.getString("endTime"), beans);
            }

            void filed(String status, String message) {
                listener.getBpTrendFiled(message);
            }
        });
    }

    /**
     * This trend reads data as a bare array, so no time range reaches the listener, and a data
     * object would throw and never be reported.
     */
    public void memberBloodSugarTendency(Context context, String token, String memberNo, String intervalTypeCode,
                                         final BsTrendListener listener) {
        ApiPatients.memberBloodSugarTendency(context, token, memberNo, intervalTypeCode, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                List<BsTrendBean> beans = list(obj, "data", new TypeToken<List<BsTrendBean>>() {
                }.getType());
                listener.getBsTrendSuccess(beans);
            }

            void filed(String status, String message) {
                listener.getBsTrendFiled(message);
            }
        });
    }

    /**
     * Same two-step reading as the weight trend, into BoTrendBean points.
     */
    public void memberBoTendency(Context context, String token, String memberNo, String intervalTypeCode,
                                 final BoTrendListener listener) {
        ApiPatients.memberBoTendency(context, token, memberNo, intervalTypeCode, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                JSONObject data = obj.getJSONObject("data");
                List<BoTrendBean> beans = list(data, "list", new TypeToken<List<BoTrendBean>>() {
                }.getType());
                listener.getBoTrendSuccess(data.getString("startTime"), data.getString("endTime"), beans);
            }

            void filed(String status, String message) {
                listener.getBoTrendFiled(message);
            }
        });
    }

    /**
     * As with the blood sugar trend, data is read as a bare array of EcgStatisticVo, and success
     * carries only the list.
     */
    public void memberECGTendency(Context context, String token, String memberNo, String intervalTypeCode,
                                  final ECGTrendListener listener) {
        ApiPatients.memberECGTendency(context, token, memberNo, intervalTypeCode, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                List<EcgStatisticVo> beans = list(obj, "data", new TypeToken<List<EcgStatisticVo>>() {
                }.getType());
                listener.getECGTrendSuccess(beans);
            }

            void filed(String status, String message) {
                listener.getECGTrendFiled(message);
            }
        });
    }

    /**
     * offset and limit go to the server as given. The whole data array becomes DailyListBean
     * entries, so an empty page gives an empty list and not a failure.
     */
    public void getMemberDailyData(Context context, String memberNo, String offset, String limit,
                                   final DailyListListener listener) {
        ApiPatients.getMemberDailyData(context, memberNo, offset, limit, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                List<DailyListBean> beans = list(obj, "data", new TypeToken<List<DailyListBean>>() {
                }.getType());
                listener.getDailyListSuccess(status, beans);
            }

            void filed(String status, String message) {
                listener.getDailyListFiled(status, message);
            }
        });
    }

    /**
     * data for memberNo and createTime becomes one ExtramuralBean, passed on together with the
     * status.
     */
    public void getMemberDailyDetails(Context context, String memberNo, String createTime,
                                      final getDietDetailsListener listener) {
        ApiPatients.getMemberDailyDetails(context, memberNo, createTime, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                listener.getDietDatilsSuccesss(status, data(obj, ExtramuralBean.class));
            }

            void filed(String status, String message) {
                listener.getDietDatilsFiled(status, message);
            }
        });
    }

    /**
     * The new evaluation and its fix report alike: status, then the reply's data ("true").
     */
    private static Reply evalueReply(final EvalueDietListener listener) {
        return new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                listener.evalueDietSuccesss(status, obj.getString("data"));
            }

            void filed(String status, String message) {
                listener.evalueDietFiled(status, message);
            }
        };
    }

    /**
     * Every evaluation field is a separate String parameter in a fixed order, so two swapped
     * arguments still compile and callers must keep to this order.
     */
    public void evalueDietDaily(Context context, String sportEvaluate, String dietEvaluate, String dietEvaluateCode,
                                String dietEvaluateName, String medicineEvaluate, String bodyStatusEvaluate,
                                String otherEvaluate, String memberNo, String createDate, EvalueDietListener listener) {
        ApiPatients.evalueDietDaily(context, sportEvaluate, dietEvaluate, dietEvaluateCode, dietEvaluateName,
                medicineEvaluate, bodyStatusEvaluate, otherEvaluate, memberNo, createDate, evalueReply(listener));
    }

    /**
     * Differs from evalueDietDaily only in naming the record by uniqueNo instead of memberNo and
     * createDate; both use evalueReply, so the listener cannot tell which request answered.
     */
    public void evalueFixDietDaily(Context context, String sportEvaluate, String dietEvaluate, String dietEvaluateCode,
                                   String dietEvaluateName, String medicineEvaluate, String bodyStatusEvaluate,
                                   String otherEvaluate, String uniqueNo, EvalueDietListener listener) {
        ApiPatients.evalueFixDietDaily(context, sportEvaluate, dietEvaluate, dietEvaluateCode, dietEvaluateName,
                medicineEvaluate, bodyStatusEvaluate, otherEvaluate, uniqueNo, evalueReply(listener));
    }

    /**
     * The only call here that goes through ApiComm; typeCode is passed through and the data array
     * becomes DictionaryBean entries.
     */
    public void getDictionaryInfo(Context context, String typeCode, final getDictionaryListListener listener) {
        ApiComm.getDictionaryInfo(context, typeCode, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                List<DictionaryBean> beans = list(obj, "data", new TypeToken<List<DictionaryBean>>() {
                }.getType());
                listener.getDictionaryListSuccess(status, beans);
            }

            void filed(String status, String message) {
                listener.getDictionaryListFiled(status, message);
            }
        });
    }

    /**
     * Cancelling and following share AttentionListener but use separate method pairs, so one
     * listener can follow both requests.
     */
    public void memberCancelAttention(Context context, String memberNo, final AttentionListener listener) {
        ApiPatients.memberCancelAttention(context, memberNo, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                listener.cancelAttentionSuccess(status, obj.getString("data"));
            }

            void filed(String status, String message) {
                listener.cancelAttentionFiled(status, message);
            }
        });
    }

    public void memberAttention(Context context, String memberNo, final AttentionListener listener) {
        ApiPatients.memberAttention(context, memberNo, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                listener.attentionSuccess(status, obj.getString("data"));
            }

            void filed(String status, String message) {
                listener.attentionFiled(status, message);
            }
        });
    }

    /**
     * Pages with offset and limit; data is a bare array that becomes CommunicationBean entries.
     */
    public void memberCommunication(Context context, String memberNo, String offset, String limit,
                                    final getCommunicationListListener listener) {
        ApiPatients.memberCommunication(context, memberNo, offset, limit, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                List<CommunicationBean> beans = list(obj, "data", new TypeToken<List<CommunicationBean>>() {
                }.getType());
                listener.getCommunicationListSuccess(status, beans);
            }

            void filed(String status, String message) {
                listener.getCommunicationListFiled(status, message);
            }
        });
    }

    /**
     * Like the trend calls, this passes token explicitly alongside context.
     */
    public void deleteEvaluate(Context context, String token, String uniqueNo, final DeleteEvaluateListener listener) {
        ApiPatients.deleteEvaluate(context, token, uniqueNo, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                // The screen tests the second argument for "true".
                listener.deleteEvaluateSuccess(status, obj.getString("data"));
            }

            void filed(String status, String message) {
                // The status is not passed on, so the listener cannot tell "0" from an HTTP code.
                listener.deleteEvaluateFiled(message);
            }
        });
    }

    /**
     * data becomes one EcgDataBean, and neither callback passes the status.
     */
    public void getEcgData(Context context, String uniqueNo, final GetECGDataListener listener) {
        ApiPatients.getEcgData(context, uniqueNo, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                listener.getECGDataSuccess(data(obj, EcgDataBean.class));
            }

            void filed(String status, String message) {
                listener.getECGDataFiled(message);
            }
        });
    }

    /**
     * Lists notice settings from a bare data array, and neither path passes the status on.
     */
    public void userNoticeSetting(Context context, final getNoticeListListener listener) {
        ApiPatients.userNoticeSetting(context, new Reply() {
            void success(String status, String message, JSONObject obj) throws JSONException {
                List<NoticeBean> beans = list(obj, "data", new TypeToken<List<NoticeBean>>() {
                }.getType());
                listener.getNoticeListSuccess(beans);
            }

            void filed(String status, String message) {
                listener.getNoticeListFiled(message);
            }
        });
    }

    /**
     * Opening and closing report through the same listener; type tells them apart.
     */
    private static Reply noticeReply(final String type, final getCommStringListener listener) {
        return new Reply() {
            // Hands over the server's message as the result text, not data.
            void success(String status, String message, JSONObject obj) {
                listener.getCommStringSuccess(type, message);
            }

            void filed(String status, String message) {
                listener.getCommStringFiled(message);
            }
        };
    }

    public void userNoticeOpen(Context context, String noticeTypeCode, getCommStringListener listener) {
        // noticeReply builds a fresh Reply for each call, so overlapping open and close requests
        // each keep their own type tag.
        ApiPatients.userNoticeOpen(context, noticeTypeCode, noticeReply(CommConstant.openNotice, listener));
    }

    public void userNoticeClose(Context context, String noticeTypeCode, getCommStringListener listener) {
        ApiPatients.userNoticeClose(context, noticeTypeCode, noticeReply(CommConstant.closeNotice, listener));
    }
}
