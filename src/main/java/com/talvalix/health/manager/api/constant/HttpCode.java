/*
 * String codes and JSON key names used when reading server replies, plus one mutable flag.
 */
package com.talvalix.health.manager.api.constant;

public class HttpCode {

    public static final String SUCCESS = "200";
    public static final String CODE_500 = "500";
    public static final String SINGLE_LOGIN = "9999";
    public static final String TOKENOUTTIME = "9996";
    public static final String TRUE = "true";
    public static final String TOKEN = "token";
    public static final String DATA = "data";
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";
    public static final String RESULT = "result";

    /**
     * The same 301 code is held both as a String and as an Integer, so it can be compared against
     * a status of either type.
     */
    public static final String ERR_CODE = "301"; // 登陆异常
    public static final Integer ERR_CODE_INTEGER = 301; // 登陆异常
    public static boolean singleQuit = false;
}
