// Stand-in for the NIM SDK's NIMClient (the IM service itself is not rebuilt).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;

public class NIMClient {
    private static final AuthService authService = new AuthService();
    private static final MixPushService mixPushService = new MixPushService();

    /** A saved login given here counts as logged in (the SDK logs in by itself). */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        if (loginInfo != null) {
            authService.login(loginInfo);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return clazz.cast(authService);
        }
        if (clazz == MixPushService.class) {
            return clazz.cast(mixPushService);
        }
        throw new IllegalArgumentException("no stand-in service " + clazz.getName());
    }

    /** Notifications are shown by the IM service, which is not rebuilt. */
    public static void toggleNotification(boolean on) {
    }

    /** Notifications are shown by the IM service, which is not rebuilt. */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
