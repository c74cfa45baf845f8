package com.talvalix.health.manager.ui.nim;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * The IM SDK's options for this app.
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        return new SDKOptions();
    }

    /** The folder for the IM's cached pictures, voices and logs. */
    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/nim";
    }
}
