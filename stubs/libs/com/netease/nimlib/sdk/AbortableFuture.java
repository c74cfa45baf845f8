// Stand-in for the NIM SDK's AbortableFuture (the IM service itself is not rebuilt).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
}
