/*
 * Sends the app's HTTP calls asynchronously through one shared OkHttpClient. Both request kinds
 * build their Request from request(token) and pass it to enqueue. OkHttp runs the call on its own
 * thread, and enqueue posts each outcome through a main-looper Handler, so callbacks may touch
 * views. The singleton keeps a single client, so connections are pooled across calls.
 */
package com.talvalix.health.manager.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvalix.health.manager.api.constant.HttpCode;
import com.talvalix.health.manager.http.callback.RequestCallBack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client: GET with the params as query, POST with the params as a JSON body,
 * the token in header "token", and every reply handed to the callback on the main thread.
 */
public class OkHttpManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpManager instance;

    /**
     * Connecting may take up to 15 s and each read up to 30 s; past that the call fails through
     * onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, so two threads racing on first use cannot create two instances.
     */
    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    public void getRequest(Context ctx, String url, Map<String, ?> params, RequestCallBack<String> callBack) {
        getRequest(ctx, null, url, params, callBack);
    }

    public void getRequest(Context ctx, String token, String url, Map<String, ?> params, RequestCallBack<String> callBack) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before any
        // request is sent.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Each value goes through String.valueOf, so a null value becomes the text null
                // and a number becomes its decimal text. The builder encodes the values, so a url
                // with no query and params {page=2} gains ?page=2.
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(request(token).url(builder.build()).get().build(), callBack);
    }

    public void postRequest(Context ctx, String url, Map<String, ?> params, RequestCallBack<String> callBack) {
        postRequest(ctx, null, url, params, callBack);
    }

    public void postRequest(Context ctx, String token, String url, Map<String, ?> params, RequestCallBack<String> callBack) {
        // Gson turns the map into a JSON object; a null map gives the text null.
        String body = new Gson().toJson(params);
        enqueue(request(token).url(url).post(RequestBody.create(JSON, body)).build(), callBack);
    }

    private Request.Builder request(String token) {
        Request.Builder builder = new Request.Builder();
        // A null or empty token adds no header, which is how the overloads without a token work.
        if (!TextUtils.isEmpty(token)) {
            builder.header(HttpCode.TOKEN, token);
        }
        return builder;
    }

    private void enqueue(Request request, final RequestCallBack<String> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read here on the OkHttp thread, because reading it can block and can
                // happen only once; a missing body becomes an empty string.
                final String body = response.body() == null ? "" : response.body().string();
                // Only the success check and the callback itself run on the main thread.
                handler.post(() -> {
                    if (response.isSuccessful()) {
                        callBack.onSuccess(call, response, body);
                    } else {
                        // A non-2xx reply passes on only its status code; the body read above is
                        // not handed to the callback.
                        callBack.onEror(call, response.code(), null);
                    }
                });
            }
        });
    }
}
