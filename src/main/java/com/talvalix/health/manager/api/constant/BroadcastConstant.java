/*
 * Broadcast action strings that senders and receivers must match exactly. The fields are not
 * final, so reassigning one would break that pairing.
 */
package com.talvalix.health.manager.api.constant;

/**
 * 广播
 */
public class BroadcastConstant {
    //打开左侧菜单
     public static String BROADCAST_OPEN_LEFT_MENU="broadcast_contact_open_left_menu";
     //刷新通讯记录
     public static String BROADCAST_COMMUNICATION_REFRESH="broadcast_communication_refresh";
     //刷新院外详情
     public static String BROADCAST_EXTRAMURAL_DETAILS_REFRESH="broadcast_extramural_details_refresh";

     /**
      * The two JPush entries carry the same label and differ only in their action strings, which
      * are what receivers match on.
      */
     public static String BROADCAST_JPUSH_RECEIVE_TODO_DAILY = "broadcast_jpush_receive_todo_daily";//在线时接收到极光消息
     public static String BROADCAST_JPUSH_RECEIVE_UPLOAD_COMMUNICATION = "broadcast_jpush_receive_upload_communication";//在线时接收到极光消息
     public static String BROADCAST_APP_CHECKDATE_EXTRAMURAL = "broadcast_app_checkdata_extramural";
}
