/*
 * Wraps the patient-management endpoints as static methods with no shared state and no required
 * call order. These cover counts, paged and searched member lists, member details, health-trend
 * charts, daily data and its evaluations, following, communication replies, ECG data and
 * push-notice settings. Each method builds a query string or form map, sends it through the
 * OkHttpManager singleton and leaves the reply to the callback. The token either comes from
 * SPUtils under "token" or is passed in by the caller, as with the trend calls, uploadMedia and
 * deleteEvaluate.
 */
package com.talvalix.health.manager.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.talvalix.health.manager.http.OkHttpManager;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 病患管理相关接口
 */
public class ApiPatients {
    /**
     * 我的病患统计
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getMemberStatistics(Context ctx, RequestCallBack<String> requestCallBack) {
        // The map is empty, so the GET carries only the URL and the stored token.
        Map<String, String> params = new HashMap<>();
        String url = ApiURL.MEMBER_STATISTICS;
        // The cast expects a String under "token". When nothing is stored, the default given here
        // is sent.
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 未处理统计
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getDonotHandleStatistics(Context ctx, RequestCallBack<String> requestCallBack) {
        // Has the same shape as getMemberStatistics and differs only in the endpoint it calls.
        Map<String, String> params = new HashMap<>();
        String url = ApiURL.DONOT_HANDLE_NUMBER;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 患者列表
     *
     * @param ctx
     * @param typeStr
     * @param searchKey
     * @param pageIndex
     * @param pageCount
     * @param requestCallBack
     */
    public static void getMemberList(Context ctx, String typeStr, String searchKey, String pageIndex, String pageCount, RequestCallBack<String> requestCallBack) {
        Map<String, String> params = new HashMap<>();
        // All four values are always appended, and a null becomes the text null; the search key is
        // URL-encoded. For example, type "1", an empty key, page "1" and size "10" give
        // ?type=1&memberNameLike=&page=1&size=10.
        String url = ApiURL.MEMBER_LIST + "?type=" + typeStr + "&memberNameLike=" + Uri.encode(searchKey) + "&page=" + pageIndex + "&size=" + pageCount;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 获取患者基本信息
     *
     * @param ctx
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void getMemberBasicInfo(Context ctx, String uniqueNo, RequestCallBack<String> requestCallBack) {
        Map<String, String> params = new HashMap<>();
        // uniqueNo is appended without encoding as the memberNo query value. For example, "m1"
        // gives ?memberNo=m1.
        String url = ApiURL.MEMBER_BASIC_INFO + "?memberNo=" + uniqueNo;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 获取患者最新身高、体重、体温数据
     *
     * @param ctx
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void getMemberWeightHeightTemperature(Context ctx, String uniqueNo, RequestCallBack<String> requestCallBack) {
        Map<String, String> params = new HashMap<>();
        // Uses the same memberNo query as getMemberBasicInfo, but against the height, weight and
        // temperature endpoint.
        String url = ApiURL.MEMBER_WEIGHT_HEIGHT_TEMPERATURE + "?memberNo=" + uniqueNo;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 获取患者确定的慢特病
     *
     * @param ctx
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void getMemberDiagnosedDisease(Context ctx, String uniqueNo, RequestCallBack<String> requestCallBack) {
        Map<String, String> params = new HashMap<>();
        // Again uses the memberNo-only query, this time for the member's diagnosed diseases.
        String url = ApiURL.MEMBER_DIAGNOSED_DISEASE + "?memberNo=" + uniqueNo;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 体重趋势
     *
     * @param ctx
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void memberWeightTendency(final Context ctx, final String token, String uniqueNo, String weekCode, RequestCallBack<String> requestCallBack) {
        // Unlike the lookups above, this method takes its token from the caller instead of reading
        // SPUtils.
        Map<String, Object> params = new HashMap<>();
        String url;
        // TextUtils.isEmpty is true for null and for a zero-length string, so either one leaves
        // out intervalTypeCode and only memberNo is sent. For example, uniqueNo "m1" with weekCode
        // "w" gives ?memberNo=m1&intervalTypeCode=w, and with weekCode null it gives ?memberNo=m1.
        if (!TextUtils.isEmpty(weekCode)) {
            url = ApiURL.WEIGTHT_TENDENCY + "?memberNo=" + uniqueNo + "&intervalTypeCode=" + weekCode;
        } else {
            url = ApiURL.WEIGTHT_TENDENCY + "?memberNo=" + uniqueNo;
        }
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 血压趋势
     *
     * @param ctx
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void memberBloodPressureTendency(final Context ctx, final String token, String uniqueNo, String weekCode, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url;
        // Follows the same optional intervalTypeCode rule as the weight trend, on the blood
        // pressure endpoint.
        if (!TextUtils.isEmpty(weekCode)) {
            url = ApiURL.BP_TENDENCY + "?memberNo=" + uniqueNo + "&intervalTypeCode=" + weekCode;
        } else {
            url = ApiURL.BP_TENDENCY + "?memberNo=" + uniqueNo;
        }
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 血糖趋势
     *
     * @param ctx
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void memberBloodSugarTendency(final Context ctx, final String token, String uniqueNo, String weekCode, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url;
        if (!TextUtils.isEmpty(weekCode)) {
            // Same two-branch URL as the other trends, on the blood sugar endpoint. Neither value
            // is encoded.
            url = ApiURL.BS_TENDENCY + "?memberNo=" + uniqueNo + "&intervalTypeCode=" + weekCode;
        } else {
            url = ApiURL.BS_TENDENCY + "?memberNo=" + uniqueNo;
        }
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 血氧趋势
     *
     * @param ctx
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void memberBoTendency(final Context ctx, final String token, String uniqueNo, String weekCode, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url;
        if (!TextUtils.isEmpty(weekCode)) {
            // Same two-branch URL again, on the blood oxygen endpoint.
            url = ApiURL.BO_TENDENCY + "?memberNo=" + uniqueNo + "&intervalTypeCode=" + weekCode;
        } else {
            url = ApiURL.BO_TENDENCY + "?memberNo=" + uniqueNo;
        }
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 心电趋势
     *
     * @param ctx
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void memberECGTendency(final Context ctx, final String token, String uniqueNo, String weekCode, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url;
        if (!TextUtils.isEmpty(weekCode)) {
            // Same rule for the ECG trend: an empty weekCode drops intervalTypeCode from the
            // query.
            url = ApiURL.ECG_TENDENCY + "?memberNo=" + uniqueNo + "&intervalTypeCode=" + weekCode;
        } else {
            url = ApiURL.ECG_TENDENCY + "?memberNo=" + uniqueNo;
        }
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 每日数据
     *
     * @param ctx
     * @param uniqueNo
     * @param page
     * @param size
     * @param requestCallBack
     */
    public static void getMemberDailyData(final Context ctx, String uniqueNo, String page, String size, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // page is sent as offset and size as limit. For example, uniqueNo "m1", page "0" and size
        // "10" give ?memberNo=m1&offset=0&limit=10. None of these values is encoded.
        String url = ApiURL.MEMBER_DAILY_DATA + "?memberNo=" + uniqueNo + "&offset=" + page + "&limit=" + size;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 每日数据详情
     *
     * @param ctx
     * @param uniqueNo
     * @param date
     * @param requestCallBack
     */
    public static void getMemberDailyDetails(final Context ctx, String uniqueNo, String date, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // date is appended as given under createDate, with no encoding and no format check, next
        // to memberNo.
        String url = ApiURL.MEMBER_DAILY_DETAILS + "?memberNo=" + uniqueNo + "&createDate=" + date;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 单日评估内容填写
     *
     * @param ctx
     * @param sportEvaluate
     * @param dietEvaluate
     * @param dietEvaluateCode
     * @param dietEvaluateName
     * @param medicineEvaluate
     * @param bodyStatusEvaluate
     * @param otherEvaluate
     * @param uniqueNo
     * @param date
     * @param requestCallBack
     */
    public static void evalueDietDaily(final Context ctx, String sportEvaluate, String dietEvaluate, String dietEvaluateCode, String dietEvaluateName, String medicineEvaluate, String bodyStatusEvaluate, String otherEvaluate, String uniqueNo, String date, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Posts a new evaluation for one member's day: the seven evaluation fields, plus memberNo
        // and createDate to pick the day.
        String url = ApiURL.MEMBER_DAILY_DETAILS_EVALUATE;
        params.put("sportEvaluate", sportEvaluate);
        params.put("dietEvaluate", dietEvaluate);
        // Both the code and the name of the diet evaluation are posted, and they are not checked
        // against each other here.
        params.put("dietEvaluateCode", dietEvaluateCode);
        params.put("dietEvaluateName", dietEvaluateName);
        params.put("medicineEvaluate", medicineEvaluate);
        params.put("bodyStatusEvaluate", bodyStatusEvaluate);
        params.put("otherEvaluate", otherEvaluate);
        params.put("memberNo", uniqueNo);
        params.put("createDate", date);
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 修改单日评估内容
     *
     * @param ctx
     * @param sportEvaluate
     * @param dietEvaluate
     * @param dietEvaluateCode
     * @param dietEvaluateName
     * @param medicineEvaluate
     * @param bodyStatusEvaluate
     * @param otherEvaluate
     * @param uniqueNo
     * @param requestCallBack
     */
    public static void evalueFixDietDaily(final Context ctx, String sportEvaluate, String dietEvaluate, String dietEvaluateCode, String dietEvaluateName, String medicineEvaluate, String bodyStatusEvaluate, String otherEvaluate, String uniqueNo, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Edits an existing evaluation. It posts the same seven fields, but picks the record by
        // its own uniqueNo rather than by memberNo and createDate.
        String url = ApiURL.MEMBER_DAILY_DETAILS_EVALUATE_FIX;
        params.put("sportEvaluate", sportEvaluate);
        params.put("dietEvaluate", dietEvaluate);
        params.put("dietEvaluateCode", dietEvaluateCode);
        params.put("dietEvaluateName", dietEvaluateName);
        params.put("medicineEvaluate", medicineEvaluate);
        params.put("bodyStatusEvaluate", bodyStatusEvaluate);
        params.put("otherEvaluate", otherEvaluate);
        params.put("uniqueNo", uniqueNo);
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 取消关注
     *
     * @param ctx
     * @param unionNo
     * @param requestCallBack
     */
    public static void memberCancelAttention(final Context ctx, String unionNo, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.MEMBER_CANCEL_ATTENTION;
        // The argument named unionNo is posted under the key memberNo, the same key
        // memberAttention uses.
        params.put("memberNo", unionNo);
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 关注
     *
     * @param ctx
     * @param memberNo
     * @param requestCallBack
     */
    public static void memberAttention(final Context ctx, String memberNo, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.MEMBER_ATTENTION;
        // The body is identical to memberCancelAttention's, so only the endpoint decides whether
        // the member is followed or unfollowed.
        params.put("memberNo", memberNo);
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 患者沟通
     *
     * @param ctx
     * @param uniqueNo
     * @param offset
     * @param limit
     * @param requestCallBack
     */
    public static void memberCommunication(final Context ctx, String uniqueNo, String offset, String limit, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Paged like the daily data, with offset and limit appended as they are after memberNo.
        String url = ApiURL.COMMUNICATION_LIST + "?memberNo=" + uniqueNo + "&offset=" + offset + "&limit=" + limit;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 上传回复内容及附件
     *
     * @param ctx
     * @param uniqueNo
     * @param replyTextContent
     * @param replyAttachmentList
     * @param requestCallBack
     */
    public static void uploadMedia(final Context ctx, final String token, String uniqueNo, String replyTextContent, List replyAttachmentList, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.UPLOAD_MEDIA;
        params.put("uniqueNo", uniqueNo);
        params.put("replyTextContent", replyTextContent);
        // The attachment list goes into the map as the List object itself. How it is turned into
        // the POST body is left to OkHttpManager. The token comes from the caller.
        params.put("replyAttachmentList", replyAttachmentList);
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 删除评估
     *
     * @param ctx
     * @param unionNO
     * @param requestCallBack
     */
    public static void deleteEvaluate(final Context ctx, final String token, String unionNO, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.DELETE_EVALUATE;
        // unionNO is posted as uniqueNo, and the token is the caller's rather than the stored one.
        params.put("uniqueNo", unionNO);
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 获取心电数据
     *
     * @param ctx
     * @param dataId
     * @param callBack
     */
    public static void getEcgData(Context ctx, String dataId, RequestCallBack<String> callBack) {
        Map<String, String> params = new HashMap<>();
        // dataId goes into the query as uniqueNo, without encoding.
        String url = ApiURL.GET_ECG_DATA + "?uniqueNo=" + dataId;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, callBack);
    }


    /**
     * 推送通知设置信息
     */
    public static void userNoticeSetting(Context ctx, RequestCallBack<String> requestCallBack) {
        // The map is empty, so the stored token is the only input besides the URL.
        Map<String, String> params = new HashMap<>();
        String url = ApiURL.USER_NITICE_SETTING;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 推送通知开启
     */
    public static void userNoticeOpen(Context ctx, String noticeTypeCode, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.USER_NITICE_OPEN;
        // The notice type is posted as noticeTypeCode. userNoticeClose sends the same body to a
        // different endpoint, so the endpoint alone chooses between opening and closing.
        params.put("noticeTypeCode", noticeTypeCode);
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 推送通知关闭
     */
    public static void userNoticeClose(Context ctx, String noticeTypeCode, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.USER_NITICE_CLOSE;
        // Mirrors userNoticeOpen exactly except for the URL.
        params.put("noticeTypeCode", noticeTypeCode);
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }
}
