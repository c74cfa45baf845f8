package com.talvalix.health.manager.api;

import android.content.Context;
import android.net.Uri;

import com.talvalix.health.manager.http.OkHttpManager;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Education content endpoints. List and detail queries put every argument in the URL and pass an
 * empty map.
 */
public class ApiEdu {
    /**
     * 医生列表
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getDoctors(Context ctx, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.EDU_DOCTORS;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 慢特病类型
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getDisease(Context ctx, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.EDU_DISEASE;
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 查询教育文章列表数据
     *
     * @param ctx
     * @param doctorNo
     * @param diseaseCodeString
     * @param titlekey
     * @param page
     * @param size
     * @param requestCallBack
     */
    public static void getEduList(Context ctx, String doctorNo, String diseaseCodeString, String titlekey, String page, String size, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Every filter is always appended, even when blank. A null argument becomes the text null,
        // so "" leaves a filter empty. For example, page "1", size "10" and blank filters give
        // ?page=1&size=10&doctorNos=&diseaseCodes=&majorTitleLike=. The title text is URL-encoded.
        String url = ApiURL.EDU_LIST + "?page=" + page + "&size=" + size + "&doctorNos=" + doctorNo + "&diseaseCodes=" + diseaseCodeString + "&majorTitleLike=" + Uri.encode(titlekey);
        String token = (String) SPUtils.get(ctx, "token", "");
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 图文详情
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getPicTextDetails(Context ctx, String token, String uniqueNo, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Detail lookups use the token passed in rather than the stored one.
        String url = ApiURL.EDU_PICTEXT_DETAILS + "?uniqueNo=" + uniqueNo;
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 上传浏览记录
     *
     * @param ctx
     * @param uniqueNo
     * @param readTimeString
     */
    public static void updataRcord(final Context ctx, String token, String uniqueNo, String readTimeString, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // uniqueNo is sent as majorNo and the read time as browseDuration, both as strings.
        params.put("majorNo", uniqueNo);
        params.put("browseDuration", readTimeString);
        String url = ApiURL.EDU_UPDATE_RECORD;
        OkHttpManager.getInstance().postRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 音频详情
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getAudioDetails(Context ctx, String token, String uniqueNo, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.EDU_AUDIO_DETAILS + "?uniqueNo=" + uniqueNo;
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 视频详情
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getVideoDetails(Context ctx, String token, String uniqueNo, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        String url = ApiURL.EDU_VIDEO_DETAILS + "?uniqueNo=" + uniqueNo;
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }


    /**
     * 视频播放地址
     *
     * @param ctx
     * @param requestCallBack
     */
    public static void getVideoUrl(Context ctx, String token, String videoId, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Keyed by videoId, not by the uniqueNo used by the detail calls.
        String url = ApiURL.EDU_VIDEO_PLAY_URL + "?videoId=" + videoId;
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

    /**
     * 浏览记录
     *
     * @param ctx
     * @param offset
     * @param limit
     * @param requestCallBack
     */
    public static void getEudHistoryList(Context ctx, String token, String offset, String limit, RequestCallBack<String> requestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // This list pages by offset and limit, unlike getEduList, which uses page and size.
        String url = ApiURL.EDU_HISTORY_LIST + "?offset=" + offset + "&limit=" + limit;
        OkHttpManager.getInstance().getRequest(ctx, token, url, params, requestCallBack);
    }

}
