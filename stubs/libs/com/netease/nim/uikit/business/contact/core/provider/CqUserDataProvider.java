// Stand-in for the UIKit's (app-specific) CqUserDataProvider: it keeps the contacts the app gives it.
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public class CqUserDataProvider {
    private static List<UserInfo> userInfos;

    public static void setUserInfos(List<UserInfo> infos) {
        userInfos = infos;
    }

    public static List<UserInfo> getUserInfos() {
        return userInfos;
    }
}
