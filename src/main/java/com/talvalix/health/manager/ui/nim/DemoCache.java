/*
 * Holds the IM state for the whole process in static fields. The application context is set once
 * and read by Preferences. The logged-in account is set by SessionHelper after login and cleared
 * by LogoutHelper. Preferences' file access throws a NullPointerException until setContext has
 * run.
 */
package com.talvalix.health.manager.ui.nim;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM session's process-wide state: the app context and the logged-in IM account.
 */
public class DemoCache {

    private static Context context;
    private static String account;
    private static boolean mainTaskLaunching;

    public static void setContext(Context context) {
        // Only the application context is kept, so a passed activity is not held.
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        DemoCache.mainTaskLaunching = mainTaskLaunching;
    }

    /** The default status-bar notification settings. */
    public static StatusBarNotificationConfig getNotificationConfig() {
        return new StatusBarNotificationConfig();
    }
}
