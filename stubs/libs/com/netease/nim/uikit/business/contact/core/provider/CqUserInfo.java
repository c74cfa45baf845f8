// Stand-in for the UIKit's (app-specific) CqUserInfo: a contact's account, name and avatar.
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class CqUserInfo implements UserInfo {
    private final String account;
    private final String name;
    private final String avatar;

    public CqUserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
