/*
 * Shared string and integer constants: preference keys, flag values, time-range codes and
 * content-type codes that other classes compare against stored or returned values.
 */
package com.talvalix.health.manager.api.constant;

public class CommConstant {

    public static final String TRUE = "true";
    public static final String FALSE = "false";
    /**
     * NO and YES hold display text rather than flag strings; TRUE and FALSE hold the boolean-style
     * strings.
     */
    public static final String NO = "否";
    public static final String YES = "是";
    public static final String USER_NO = "userNo";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "userName";
    public static final String USER_GENDERCODE = "userGenderCode";
    public static final String USER_AVATAR = "userAvatar";
    public static final String UPLOAD_COMMUNICATION = "upload_communication_for_health_manager";
    public static final String TODO_DAILY = "todo_daily";
    public static final String SEVEN_TIMES = "7times";

    /**
     * Several codes share a value. MEMBER_BODYABNORMAL, FORCEDUPDATE, MEMBER_CALSS_VIP and ONE are
     * all "1", so a comparison is only meaningful against the field meant for that context.
     */
    public static final String MEMBER_BODYABNORMAL = "1";
    public static final String MEMBER_TEMPPERATURE = "2";
    public static final String FORCEDUPDATE = "1";
    public static final String DICTIONARY_DIET = "DIET_EVALUATION";
    public static final String MAN = "man";
    public static final String WOMAN = "woman";
    public static final String ONE_WEEK = "1week";
    public static final String ONE_MONTH = "1month";
    public static final String THREE_MONTH = "3month";
    public static final String SIX_MONTH = "6month";
    public static final String MEMBER_CALSS_VIP = "1";
    public static final String MEMBER_CALSS_VVIP = "9";
    public static final String MEMBER_TOTAL = "0";
    public static final String ZERO = "0";
    public static final String ONE = "1";
    public static final String TWO = "2";
    public static final String NEGATIVE_ONE = "-1";
    public static final String ISCLICKUPDATE = "isClickUpdate";
    public static final String EDUCATION_OUTOF_TIME = "7504";//在线教育文章已过期
    /**
     * These are Integer objects, so compare them with equals. The values 21 to 23 fall inside the
     * boxed Integer cache, so == happens to work, but it would stop working for codes outside
     * -128..127.
     */
    public static final Integer ONLINE_IMAGETEXT_CODE=21;//图文教育
    public static final Integer ONLINE_AUDIO_CODE=22;//语音教育
    public static final Integer ONLINE_VIDEO_CODE=23;//视频教育
    /**
     * Unlike every field above, these two are not final and can be reassigned by any class.
     */
    public static String openNotice="openNotice";//打开通知
    public static String closeNotice="closeNotice";//关闭通知
}
