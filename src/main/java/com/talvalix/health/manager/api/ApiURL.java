/*
 * Holds the backend endpoint addresses as static strings, each built by appending a fixed path to
 * BASE_URL when the class is first initialized. Callers read these fields to get the address for a
 * request; the class itself sends nothing.
 */
package com.talvalix.health.manager.api;

public class ApiURL {

    // The backend's address; runs and tests set the system property to point the app elsewhere.
    public static String BASE_URL = System.getProperty("health.manager.base_url", "http://backend.example");

    /**
     * Every endpoint below is concatenated once, during static initialization. Assigning a new
     * value to BASE_URL afterwards leaves these strings pointing at the old host, so set the
     * system property before this class is first used.
     */
    public static String LOGIN = BASE_URL + "/app/healthManager/login/login";//登录

    public static String LOGOUT = BASE_URL + "/app/healthManager/logout";//退出登录

    public static String GET_USER_INFO = BASE_URL + "/app/healthManager/basic/detail";//获取用户个人信息

    public static String GET_VERIFICATIONCODE_FORGETPWD = BASE_URL + "/common/public/sms/confirmUserVerificationCode";//获取验证码(忘记密码)

    public static String RESETPWD = BASE_URL + "/app/healthManager/login/forgetPassword";//重置密码

    public static String CHANGE_PASSWORD = BASE_URL + "/app/healthManager/basic/resetPassword";//修改密码

    public static String MEMBER_STATISTICS = BASE_URL + "/app/healthManager/homepage/memberStatistics";//首页顶部的会员统计

    public static String DONOT_HANDLE_NUMBER = BASE_URL + "/app/healthManager/homepage/workStatistics";//未处理的待办任务

    public static String MEMBER_LIST = BASE_URL + "/app/healthManager/homepage/memberPage";//会员列表

    public static String EDU_DOCTORS = BASE_URL + "/app/healthManager/onlineEducation/doctorSelectionList";//获取在线教育医生列表

    public static String EDU_DISEASE = BASE_URL + "/app/healthManager/onlineEducation/diseaseSelectionList";//获取在线教育病种列表

    public static String EDU_LIST = BASE_URL + "/app/healthManager/onlineEducation/queryPage";//获取在线教育文章列表

    /**
     * EDU_PICTEXT_DETAILS, EDU_AUDIO_DETAILS and EDU_VIDEO_DETAILS hold the same string, so
     * comparing a URL against them cannot tell which content type a request was for.
     */
    public static String EDU_PICTEXT_DETAILS = BASE_URL + "/app/healthManager/onlineEducation/majorDetail";//在线教育图文详情

    public static String EDU_UPDATE_RECORD = BASE_URL + "/app/healthManager/onlineEducatioHistory/update";//在线教育添加阅读记录

    public static String EDU_AUDIO_DETAILS = BASE_URL + "/app/healthManager/onlineEducation/majorDetail";//在线教育声音详情

    public static String EDU_VIDEO_DETAILS = BASE_URL + "/app/healthManager/onlineEducation/majorDetail";//在线教育视频详情

    public static String EDU_VIDEO_PLAY_URL = BASE_URL + "/app/healthManager/onlineEducation/getVideoUrl";//在线教育播放视频url

    public static String MEMBER_BASIC_INFO = BASE_URL + "/app/healthManager/memberBasicInfo/basicInfo";//会员详情基本情况

    public static String MEMBER_WEIGHT_HEIGHT_TEMPERATURE = BASE_URL + "/app/healthManager/memberDailyData/basicPhysicalInfo";//体温、身高、体重，最新数据

    public static String MEMBER_DIAGNOSED_DISEASE = BASE_URL + "/app/healthManager/memberBasicInfo/diagnosedDisease";//确诊疾病

    public static String WEIGTHT_TENDENCY = BASE_URL + "/app/healthManager/memberBasicInfo/memberWeightTendency";//体重走势

    public static String BP_TENDENCY = BASE_URL + "/app/healthManager/memberBasicInfo/memberBloodPressureTendency";//血压走势

    public static String BS_TENDENCY = BASE_URL + "/app/healthManager/memberBasicInfo/memberBloodSugarTendency";//血糖走势

    public static String BO_TENDENCY = BASE_URL + "/app/healthManager/memberBasicInfo/memberBloodOxygenTendency";//血氧走势

    public static String MEMBER_DAILY_DATA = BASE_URL + "/app/healthManager/memberDailyData/pageList";//会员详情-每日指标

    public static String MEMBER_DAILY_DETAILS = BASE_URL + "/app/healthManager/memberDailyData/detail";//会员详情-每日指标详情

    /**
     * This entry, UPLOAD_PIC and GET_VERIFICATIONCODE_FORGETPWD sit outside the /app/healthManager
     * prefix, so a change to that prefix has to be made to them separately.
     */
    public static String GET_DICTIONARY_LIST = BASE_URL + "/api/dictionaryInfo/list";//获取字典数据

    /**
     * This entry, VERSION_UPDATE and GET_ADVERTISE_INFO begin with /p/ rather than /app/, so they
     * form their own group when paths are edited.
     */
    public static String GET_CUSTOMER_SERVICE_PHONE = BASE_URL + "/p/app/healthManager/runtimeConfig/getPhoneNumber";//获取客户服务热线

    public static String MEMBER_CANCEL_ATTENTION = BASE_URL + "/app/healthManager/memberBasicInfo/cancelAttention";//取消关注用户

    public static String MEMBER_ATTENTION = BASE_URL + "/app/healthManager/memberBasicInfo/attention";//关注用户

    public static String QUERY_UNREAD_LIST = BASE_URL + "/app/healthManager/message/queryUnreadListByPage";//查询未读消息列表

    public static String QUERY_READ_LIST = BASE_URL + "/app/healthManager/message/queryReadListByPage";//查询已读消息列表

    public static String EDU_HISTORY_LIST = BASE_URL + "/app/healthManager/onlineEducationHistory/queryPage";//已阅读列表

    public static String MEMBER_DAILY_DETAILS_EVALUATE = BASE_URL + "/app/healthManager/memberDailyData/insertEvaluate";//新增建议批注

    public static String MEMBER_DAILY_DETAILS_EVALUATE_FIX = BASE_URL + "/app/healthManager/memberDailyData/updateEvaluate";//修改建议批注

    public static String QUERY_UNREAD_COUNT = BASE_URL + "/app/healthManager/message/getUnreadCount";//查询未读消息数

    public static String SET_MESSAGE_READED = BASE_URL + "/app/healthManager/message/read";//设置消息为已读

    /**
     * VERSION_UPDATE, COMMUNICATION_LIST and GET_NEW_TOKEN are final and cannot be reassigned at
     * run time. The other fields are plain static fields that any class can overwrite.
     */
    public static final String VERSION_UPDATE = BASE_URL + "/p/app/healthManager/version/newVersion";//新版本更新

    public static final String COMMUNICATION_LIST = BASE_URL + "/app/healthManager/memberCommunication/pageList";//通讯记录列表

    public static final String GET_NEW_TOKEN = BASE_URL + "/app/healthManager/refresh";

    public static String UPLOAD_PIC = BASE_URL + "/common/fs/upload";//上传图片

    /**
     * Media is posted to the communication reply path, not the generic file-upload path used by
     * UPLOAD_PIC, so pictures and media go to different addresses.
     */
    public static String UPLOAD_MEDIA = BASE_URL + "/app/healthManager/memberCommunication/reply";//上传视频语音

    public static String GET_ADVERTISE_INFO = BASE_URL + "/p/app/healthManager/runtimeConfig/getHealthManagerAppAdvertisementUrl";//获取广告信息

    public static String GET_DOCANDMANAGER_LIST = BASE_URL + "/app/healthManager/homepage/getMemberList";//获取医生和管理师列表

    public static String ECG_TENDENCY = BASE_URL + "/app/healthManager/memberBasicInfo/memberEcgTendency";//心电走势

    public static String DELETE_EVALUATE = BASE_URL + "/app/healthManager/memberDailyData/deleteEvaluate";//删除批注

    public static String GET_ECG_DATA = BASE_URL + "/app/healthManager/ecgRecord/ecgData";//获取心电数据

    /**
     * The three notice-setting endpoints share the userNoticeSetting path and differ only in the
     * last segment: list, open or close.
     */
    public static String USER_NITICE_SETTING = BASE_URL + "/app/healthManager/userNoticeSetting/list";//获取消息通知列表

    public static String USER_NITICE_OPEN = BASE_URL + "/app/healthManager/userNoticeSetting/open";//打开通知

    public static String USER_NITICE_CLOSE = BASE_URL + "/app/healthManager/userNoticeSetting/close";//关闭通知

}
