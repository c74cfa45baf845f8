/*
 * Keeps the red-dot flags for pushed messages in the message_data preferences file: two booleans
 * and a set of member numbers that have new data. Each set edit copies the stored set, changes the
 * copy and writes it back, because the set returned by SharedPreferences must not be modified.
 */
package com.talvalix.health.manager.ui.message.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvalix.health.manager.application.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 推送消息的红点状态：每日任务、就诊提醒，以及有新数据的会员（memberNo 集合）
 */
public class MessagePreferences {

    private static final String KEY_DAILY = "daily";
    private static final String KEY_COMMUNICATION = "communication";
    private static final String KEY_MEMBER_NO = "memberNo";

    public static void setDaily(boolean daily) {
        getSp().edit().putBoolean(KEY_DAILY, daily).apply();
    }

    public static void setCommunication(boolean communication) {
        getSp().edit().putBoolean(KEY_COMMUNICATION, communication).apply();
    }

    /**
     * 记录有新数据的会员
     */
    public static void setMemberNoList(String memberNo) {
        // Adding a memberNo that is already present leaves the set unchanged, though the write
        // still happens.
        Set<String> set = new HashSet<>(getSp().getStringSet(KEY_MEMBER_NO, new HashSet<String>()));
        set.add(memberNo);
        getSp().edit().putStringSet(KEY_MEMBER_NO, set).apply();
    }

    public static void delMemberNoFromShare(String memberNo) {
        Set<String> set = new HashSet<>(getSp().getStringSet(KEY_MEMBER_NO, new HashSet<String>()));
        // Removing the last member stores an empty set, not null, so getMemberNoList then returns
        // an empty list rather than null.
        set.remove(memberNo);
        getSp().edit().putStringSet(KEY_MEMBER_NO, set).apply();
    }

    /**
     * 从未记录过会员时为 null
     */
    public static List<String> getMemberNoList() {
        Set<String> set = getSp().getStringSet(KEY_MEMBER_NO, null);
        // The list has no defined order, since it is copied from a set.
        return set == null ? null : new ArrayList<>(set);
    }

    public static boolean isContain(String memberNo) {
        List<String> list = getMemberNoList();
        return list != null && list.contains(memberNo);
    }

    private static SharedPreferences getSp() {
        return App.getGlobalContext().getSharedPreferences("message_data", Context.MODE_PRIVATE);
    }
}
