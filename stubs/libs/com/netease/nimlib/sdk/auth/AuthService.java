// Stand-in for the NIM SDK's AuthService (the IM service itself is not rebuilt): it keeps the logged-in account.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {
    private String account;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        return new AbortableFuture<LoginInfo>() {
        };
    }

    public void logout() {
        account = null;
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }
}
