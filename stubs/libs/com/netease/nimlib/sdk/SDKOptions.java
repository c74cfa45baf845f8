// Stand-in for the NIM SDK's SDKOptions (the IM service itself is not rebuilt).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
