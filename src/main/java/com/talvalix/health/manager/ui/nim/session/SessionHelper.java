/*
 * Opens one-to-one and team chats through NimUIKit and logs in to the IM. A successful login
 * records the account in DemoCache, which isNimLoginSuccess checks, and saves the account and
 * token to Preferences before telling the listener. A failure code and an exception both end in
 * nimLoginFiled.
 */
package com.talvalix.health.manager.ui.nim.session;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.talvalix.health.manager.ui.nim.DemoCache;
import com.talvalix.health.manager.ui.nim.config.preference.Preferences;

/**
 * Opens IM chats, logging in to the IM first where needed.
 */
public class SessionHelper {

    public interface nimLoginListener {
        void nimLoginSuccess();

        void nimLoginFiled();
    }

    public static void init() {
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid);
    }

    public static boolean isNimLoginSuccess() {
        // An empty or null cached account counts as not logged in, so after LogoutHelper.logout
        // this returns false.
        return !TextUtils.isEmpty(DemoCache.getAccount());
    }

    public static void nimLogin(final String clientId, final String clientToken, Context context, final nimLoginListener listener) {
        NimUIKit.login(new LoginInfo(clientId, clientToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The cache and preferences are written before the listener runs, so code reacting
                // to success already sees the account.
                DemoCache.setAccount(clientId);
                Preferences.saveUserAccount(clientId);
                Preferences.saveUserToken(clientToken);
                listener.nimLoginSuccess();
            }

            @Override
            public void onFailed(int code) {
                listener.nimLoginFiled();
            }

            @Override
            public void onException(Throwable exception) {
                listener.nimLoginFiled();
            }
        });
    }
}
