package com.talvalix.health.manager.http.callback;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The reply of one OkHttpManager request, delivered on the main thread.
 */
public abstract class RequestCallBack<T> {

    /** A 2xx reply, with its body. */
    public abstract void onSuccess(Call call, Response response, T body);

    /** Any other reply: its status code, and no exception. */
    public abstract void onEror(Call call, int statusCode, Exception e);

    /** The request never got a reply; this only logs. */
    public void onFailure(Call call, IOException e) {
        Logger.d(e);
    }
}
