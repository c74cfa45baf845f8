// Stand-in for the NIM SDK's MixPushMessageHandler (third-party push is not rebuilt).
package com.netease.nimlib.sdk.mixpush;

public interface MixPushMessageHandler {
}
