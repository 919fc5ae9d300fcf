/*
 * Builds one HTTP call from its method, path and params, plus an optional file. The logged-in
 * token is attached as a header. The answer's JSON envelope is checked for CODE_OK and its data
 * field parsed into the given type. start() runs the call asynchronously and posts either onParsed
 * followed by callback.onSuccess, or callback.onFailure, to the main thread. execute() runs it on
 * the calling thread and throws instead. The client, Gson and main Handler are shared by every
 * request.
 */
package com.qualeno.account.main.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.global.config.ApiUrls;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.exception.RpcErrorCodes;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One call of the account and order api (ApiUrls.apiUrl + path). The answer is
 * {"code":20000,"message":...,"data":...}; data is parsed into the given type and handed to the
 * callback on the main thread, any other code goes to onFailure with the server's message. The
 * logged-in user's token goes along in the header "X-Ivanka-Token".
 */
public class ApiRequest<T> {
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;
    public static final int CODE_OK = 20000;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected RpcCallback<T> callback;
    /**
     * LinkedHashMap keeps the params in the order they were added. Adding the same key again
     * replaces its value in place.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final int method;
    private final String path;
    private final Type type;
    private String fileKey;
    private File file;

    public ApiRequest(RpcCallback<T> callback, int method, String path, Type type) {
        this.callback = callback;
        this.method = method;
        this.path = path;
        this.type = type;
    }

    public ApiRequest<T> param(String key, Object value) {
        // A null value is sent as an empty string, while other values go through String.valueOf,
        // so 3 becomes "3".
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    /** Sends the file as a multipart part named key, beside the params. */
    public ApiRequest<T> file(String key, File file) {
        // Only POST and PUT send the file; GET and DELETE leave it out.
        this.fileKey = key;
        this.file = file;
        return this;
    }

    public void setCallback(RpcCallback<T> callback) {
        this.callback = callback;
    }

    /** Called on the main thread with the parsed data before the callback. */
    protected void onParsed(T data) {
    }

    private Request build() {
        HttpUrl url = HttpUrl.parse(ApiUrls.apiUrl + path);
        Request.Builder builder = new Request.Builder();
        // The token is read when the request is built, not when it is created.
        String token = LoginManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("X-Ivanka-Token", token);
        }
        // For GET and DELETE the params become query parameters. Any other method value sends them
        // as a body, with POST posting and every other value using PUT.
        if (method == GET || method == DELETE) {
            HttpUrl.Builder ub = url.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                ub.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(ub.build());
            return method == GET ? builder.get().build() : builder.delete().build();
        }
        RequestBody body;
        if (file != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            // The file part is always labelled image/jpeg and takes the file's own name.
            multipart.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        builder.url(url);
        return method == POST ? builder.post(body).build() : builder.put(body).build();
    }

    /** Reads the answer; throws ApiException for a code other than CODE_OK. */
    private T parse(String body) throws ApiException {
        JsonObject json;
        try {
            // A body that is not a JSON object, including an empty one, becomes a PARSE_ERROR
            // failure.
            json = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiException(RpcErrorCodes.PARSE_ERROR, "解析错误");
        }
        // A missing code is replaced by PARSE_ERROR and then goes through the same check. For
        // example, {"code":40001,"message":"x"} throws ApiException(40001, "x").
        int code = json.has("code") ? json.get("code").getAsInt() : RpcErrorCodes.PARSE_ERROR;
        if (code != CODE_OK) {
            JsonElement message = json.get("message");
            throw new ApiException(code, message == null || message.isJsonNull() ? "" : message.getAsString());
        }
        JsonElement data = json.get("data");
        // A missing or JSON-null data field yields null. That null is passed to onParsed and
        // onSuccess as is.
        return data == null || data.isJsonNull() ? null : GSON.fromJson(data, type);
    }

    /** Sends the request on a background thread. */
    public void start() {
        CLIENT.newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> fail(RpcErrorCodes.NETWORK_ERROR, "网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the client's background thread; only the results are posted
                // to the main thread.
                String body = response.body() == null ? "" : response.body().string();
                try {
                    T data = parse(body);
                    MAIN.post(() -> {
                        onParsed(data);
                        if (callback != null) {
                            // Every success is reported with fromCache false.
                            callback.onSuccess(data, false);
                        }
                    });
                } catch (ApiException e) {
                    MAIN.post(() -> fail(e.code, e.getMessage()));
                } catch (RuntimeException e) {
                    // A RuntimeException from parse, such as Gson failing to map data to the type,
                    // becomes a PARSE_ERROR.
                    MAIN.post(() -> fail(RpcErrorCodes.PARSE_ERROR, "解析错误"));
                }
            }
        });
    }

    /** Sends the request on the calling thread and returns the data. */
    public T execute() throws IOException {
        // try-with-resources closes the response. ApiException extends IOException, so callers
        // catch both network and server failures as one type.
        try (Response response = CLIENT.newCall(build()).execute()) {
            return parse(response.body() == null ? "" : response.body().string());
        }
    }

    private void fail(int code, String msg) {
        // Without a callback, a failure is dropped silently.
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }

    /** A failed answer: the server's code and message. */
    public static class ApiException extends IOException {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
