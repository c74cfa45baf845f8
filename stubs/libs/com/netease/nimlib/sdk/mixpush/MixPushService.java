// Stand-in for the NIM SDK's MixPushService (FCM push is not rebuilt).
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public class MixPushService {
    /** The stand-in takes an intent carrying a "payload" string extra as an FCM notification tap. */
    public boolean isFCMIntent(Intent intent) {
        return intent.hasExtra("payload");
    }

    public String parseFCMPayload(Intent intent) {
        return intent.getStringExtra("payload");
    }
}
