// Stand-in for NIM UIKit's NimUIKit (the IM service and its chat screens are not rebuilt): login answers at once, sessions opened are recorded.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    private static UIKitOptions options;
    private static String lastSessionId;

    public static void init(Context context, UIKitOptions uiKitOptions) {
        options = uiKitOptions;
    }

    /** Records the login and answers onSuccess on the main thread (there is no IM server). */
    public static AbortableFuture<LoginInfo> login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(loginInfo);
            }
        });
        return future;
    }

    /** The logged-in account, or null. */
    public static String getAccount() {
        return NIMClient.getService(AuthService.class).getAccount();
    }

    /** Opening the chat screen is the IM UI's work (not rebuilt); the session is recorded. */
    public static void startP2PSession(Context context, String account) {
        lastSessionId = account;
    }

    public static void startTeamSession(Context context, String tid) {
        lastSessionId = tid;
    }

    public static String getLastSessionId() {
        return lastSessionId;
    }
}
