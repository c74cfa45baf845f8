/*
 * Reads the notification toggle from the shared Demo preferences file, on by default. The
 * status-bar notification config is kept only in a static field, so it is null until set and is
 * lost when the process ends.
 */
package com.talvalix.health.manager.ui.nim.config.preference;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's IM notification settings.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static StatusBarNotificationConfig statusConfig;

    public static boolean getNotificationToggle() {
        return Preferences.getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        return statusConfig;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        statusConfig = config;
    }
}
