/*
 * Turns HMS push callbacks into app actions. onEvent reads a JSON array from the pushMsg extra and
 * passes the first element's uri to PushRouter with source wscn_huawei. onPushMsg gives the bundle
 * to PushMessageHandler before the SDK's default handling and returns that default result. Both
 * onToken overloads store the newest token in one static field.
 */
package com.qualeno.alien.lazyload.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmuiPushReceiver extends PushReceiver {
    /**
     * Static, so it holds whichever token arrived last across all receiver instances.
     */
    private static String token;

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Log.i("EmuiPushReceiver", "onEvent:" + event);
        try {
            // An absent pushMsg becomes "", which JSONArray rejects, and an empty array makes
            // optJSONObject(0) return null; both cases end in the catch with nothing routed.
            String pushMsg = extras.getString("pushMsg", "");
            JSONArray jsonArray = new JSONArray(pushMsg);
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            String uri = jsonObject.optString("uri");
            PushRouter.route(context, uri, "wscn_huawei");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToken(Context context, String newToken, Bundle bundle) {
        super.onToken(context, newToken, bundle);
        Log.i("EmuiPushReceiver", newToken);
        token = newToken;
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        PushMessageHandler.handleEmuiMessage(bundle);
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onPushMsg(Context context, byte[] msg, String pushToken) {
        super.onPushMsg(context, msg, pushToken);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
    }

    @Override
    public void onToken(Context context, String newToken) {
        super.onToken(context, newToken);
        Log.i("EmuiPushReceiver", newToken);
        token = newToken;
    }
}
