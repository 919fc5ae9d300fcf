/*
 * Subclasses supply the path and the result type, and may switch to GET or extend params. start
 * builds the request, sends it on the shared OkHttp client and parses the JSON answer on OkHttp's
 * thread. Every outcome (a network failure, a code other than 20000, an unreadable body or a good
 * result) is posted through one main-thread Handler to the callback, which may be null. A task
 * keeps no state between calls, so start can be called again to repeat the request.
 */
package com.qualeno.rpc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.brirevio.base.GoldReqParamsUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.rpc.exception.RpcErrorCodes;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request to the news API (ServerConfig.apiHost) with the user's login parameters and the
 * task's own; the answer {"code":20000,"message":...,"data":...} reaches the callback on the main
 * thread, as data on success and as the code and message otherwise.
 */
public abstract class RpcTask<T> {
    /**
     * One client shared by all tasks, so they reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final RpcCallback<T> callback;
    protected final Bundle data;

    protected RpcTask(RpcCallback<T> callback, Bundle data) {
        this.callback = callback;
        // A null bundle becomes an empty one so params can iterate it without a check.
        this.data = data == null ? new Bundle() : data;
    }

    /** The path under the API host. */
    protected abstract String path();

    /** The type the answer's data is read as. */
    protected abstract Type resultType();

    protected boolean isPost() {
        return true;
    }

    /** The parameters sent: the login parameters and every text value of the task's data. */
    protected Map<String, Object> params() {
        // Task values are put after the login parameters, so a key present in both keeps the
        // task's value.
        Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
        for (String key : data.keySet()) {
            Object value = data.get(key);
            // Bundles, lists and other values are skipped because they have no single text form
            // for a form field or a query parameter.
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                params.put(key, value);
            }
        }
        return params;
    }

    public void start() {
        // The path goes after a single slash, so "news/list" becomes apiHost + "/news/list".
        HttpUrl base = HttpUrl.parse(ServerConfig.apiHost + "/" + path());
        Request request;
        if (isPost()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params().entrySet()) {
                // Values are sent as their String.valueOf text, so a Boolean becomes "true" or
                // "false".
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            request = new Request.Builder().url(base).post(form.build()).build();
        } else {
            HttpUrl.Builder url = base.newBuilder();
            for (Map.Entry<String, Object> e : params().entrySet()) {
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            request = new Request.Builder().url(url.build()).build();
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread; fail moves the report to the main thread.
                fail(RpcErrorCodes.NETWORK_ERROR, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // A body without a code falls back to the HTTP status, which is never 20000,
                    // so such answers always fail.
                    int code = body.has("code") ? body.get("code").getAsInt() : response.code();
                    // A missing or JSON-null message becomes an empty string rather than null.
                    String message = body.has("message") && !body.get("message").isJsonNull() ? body.get("message").getAsString() : "";
                    if (code != 20000) {
                        fail(code, message);
                        return;
                    }
                    JsonElement json = body.get("data");
                    // Parsed off the main thread; data that doesn't match resultType throws and is
                    // reported as PARSE_ERROR.
                    T result = new Gson().fromJson(json, resultType());
                    // fromCache is always false here because no cache is read on this path.
                    MAIN.post(() -> {
                        if (callback != null) {
                            callback.onSuccess(result, false);
                        }
                    });
                } catch (Exception e) {
                    // One catch covers reading the body, a body that is not a JSON object and a
                    // code that is not a number.
                    fail(RpcErrorCodes.PARSE_ERROR, e.getMessage());
                }
            }
        });
    }

    private void fail(int code, String message) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onFailure(code, message);
            }
        });
    }
}
