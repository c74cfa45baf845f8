// Stand-in for the NIM SDK's UserInfo (the IM service itself is not rebuilt).
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
