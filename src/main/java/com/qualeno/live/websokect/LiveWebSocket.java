/*
 * Keeps one process-wide WebSocket connection to the live channel and turns its text messages into
 * change notifications for the DataObservable base. A cursor set through setOpCursor starts a
 * connection, or re-enters the channel if a connection is already open. On open, and after each
 * cursor change while connected, an ENTER_CHANNEL command is sent with the latest cursor. Every
 * parsed message replaces the cursor with the server's next_cursor. The webSocket, isConnection
 * and opCursor fields are shared between the caller's thread and OkHttp's listener callbacks. Each
 * callback first checks that it belongs to the current socket.
 */
package com.qualeno.live.websokect;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import com.alibaba.fastjson.JSON;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.main.api.ServerConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class LiveWebSocket extends DataObservable {



    /**
     * The release flag is read once at class load, so the endpoint cannot switch at runtime; the
     * stand-in's socket ("wall.server.ws", or the "wall.server" host) is used when set.
     */
    private static final String URL = System.getProperty("wall.server.ws") != null
            ? System.getProperty("wall.server.ws")
            : System.getProperty("wall.server") != null
            ? System.getProperty("wall.server").replaceFirst("^http", "ws") + "/ws"
            : ServerConfig.getReleaseState()
            ?"wss://realtime-prod.newsapp.example/ws"
            :"wss://realtime-sit.newsapp.example/ws";

    private WebSocket webSocket;
    private Subscription retrySp;

    /**
     * True only between onOpen and the next close, failure or stop; setOpCursor relies on it to
     * choose between resending the command and opening a socket.
     */
    private boolean isConnection = false;

    private OkHttpClient httpClient;
    /**
     * Sent as "cursor" in ENTER_CHANNEL and overwritten by each incoming message's next_cursor.
     */
    private String opCursor;

    private int MAX_RETRY_COUNT = 10;
    private int count = 3;

    /**
     * The instance is created eagerly at class load, so every caller shares one client, socket and
     * cursor.
     */
    public static LiveWebSocket getInstance(){
        return ourInstance;
    }

    private static final LiveWebSocket ourInstance = new LiveWebSocket();
    private LiveWebSocket() {
        // The connect timeout is 5 seconds; each newWebSocket call reuses this client.
        httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    public void setOpCursor(String opCursor){
        // TextUtils.equals treats two nulls as equal, so repeating the current cursor, null
        // included, neither reconnects nor resends.
        if (TextUtils.equals(this.opCursor, opCursor)) {
            return;
        }

        this.opCursor = opCursor;

        if (isConnection) {
            sendCommand();
            return;
        }

        // If a socket is already opening but onOpen has not fired yet, connection returns early,
        // and onOpen later sends whichever cursor is current.
        connection();
    }

    public void connection(){
        // Without a cursor there is nothing to enter, so no socket is opened; a non-null webSocket
        // means one is already open or pending.
        if(TextUtils.isEmpty(opCursor)) return;
        if (webSocket != null) return;

        final Request request = new Request.Builder().url(URL).build();

        webSocket = httpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log.i("webSocket","onOpen");
                // The flag is set before sendCommand so that a setOpCursor arriving now resends
                // instead of reconnecting.
                isConnection = true;
                sendCommand();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                Log.i("webSocket",text);
                onMessageReceive(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                Log.i("webSocket","onClosing");
                // Replies with the normal closure code 1000 to complete the close handshake.
                webSocket.close(1000, null);
                // A callback from a socket that stop or a failure already replaced must not clear
                // the newer socket's state.
                if (webSocket != LiveWebSocket.this.webSocket) return;
                isConnection = false;
                LiveWebSocket.this.webSocket = null;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                Log.i("webSocket","onFailure");
                if (webSocket != LiveWebSocket.this.webSocket) return;
                isConnection = false;
                // Clears the webSocket reference so that a later connection call is not blocked by
                // the dead socket.
                retryMode();
            }
        });
    }

    public void stop(){
        if (webSocket != null) {
            // The reference is nulled right after cancel, so callbacks the cancelled socket still
            // delivers fail the identity check and change nothing.
            webSocket.cancel();
            webSocket = null;
            isConnection = false;
        }
    }

    private void sendCommand(){
        // Builds {"command":"ENTER_CHANNEL","data":{"chann_name":"live","cursor":opCursor}} and
        // sends it on the current socket.
        JSONObject json = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            json.put("command", "ENTER_CHANNEL");
            data.put("chann_name", "live");
            data.put("cursor", opCursor);
            json.put("data", data);
            webSocket.send(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onMessageReceive(String message){
        try {
            JSONObject jsonObject = new JSONObject(message);
            String type = jsonObject.optString("type");
            String data = jsonObject.optString("data");
            // optString yields an empty string when next_cursor is absent, and an empty cursor
            // makes a later connection call return at once.
            opCursor = jsonObject.optString("next_cursor");
            // The type is lower-cased, so "STREAM" and "stream" take the same branch; unknown
            // types are ignored after the cursor update.
            switch (type.toLowerCase()){
                case "stream":
                    LiveEntity liveEntity = JSON.parseObject(data, LiveEntity.class);
                    notifyChanged(liveEntity);
                    break;
                case "catch_up":
                    // A catch_up payload is a JSON array, and it is replayed one entity at a time
                    // in array order.
                    List<LiveEntity> liveEntities = JSON.parseArray(data, LiveEntity.class);
                    for(LiveEntity entity: liveEntities){
                        notifyChanged(entity);
                    }
                    break;
                case "refresh":
                    notifyUpdate();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void retryMode(){
        try {
            webSocket.cancel();
            webSocket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
