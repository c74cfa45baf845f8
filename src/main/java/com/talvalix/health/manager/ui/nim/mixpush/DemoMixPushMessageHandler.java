package com.talvalix.health.manager.ui.nim.mixpush;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

/**
 * Receives the IM's pushes relayed through phone makers' push services.
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {
}
