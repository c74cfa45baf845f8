// Stand-in for NIM UIKit's UIKitOptions (the IM service and its screens are not rebuilt).
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public int messageRightBackground;
    public String appCacheDir;
}
