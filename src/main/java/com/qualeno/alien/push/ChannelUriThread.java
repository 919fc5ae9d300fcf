/*
 * Each instance sends one form POST to the push click endpoint under ServerConfig.apiHost when it
 * is started, and the thread ends once the call returns or fails.
 */
package com.qualeno.alien.push;

import android.content.Context;

import com.qualeno.main.api.ServerConfig;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports a tap on a push notification (which push channel brought it and the uri it opens) to
 * the server, off the main thread.
 */
public class ChannelUriThread extends Thread {
    /**
     * One OkHttpClient shared by all instances, so their calls reuse its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String channelType;
    private final String uri;

    public ChannelUriThread(Context context, String channelType, String uri) {
        super("push-click");
        this.channelType = channelType;
        this.uri = uri;
    }

    @Override
    public void run() {
        Request request = new Request.Builder()
                .url(ServerConfig.apiHost + "/apiv1/push/click")
                .post(new FormBody.Builder().add("channel", channelType == null ? "" : channelType).add("uri", uri == null ? "" : uri).build())
                .build();
        // try-with-resources closes the response so its connection is released. execute blocks,
        // which is why this runs on its own thread. A network failure is only printed.
        try (Response ignored = CLIENT.newCall(request).execute()) {
            // only the report matters, not its answer
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
