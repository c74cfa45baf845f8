// Stand-in for the NIM SDK's StatusBarNotificationConfig (the IM service itself is not rebuilt).
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
