/*
 * Receives JPush broadcasts and logs each one's extras. Only an opened notification starts
 * anything: its JSON extra is parsed for nid and isLivenews, and these choose between MainActivity
 * with a tab index and NewsDetailActivity for that nid. Registration, message, plain-notification
 * and rich-push actions do nothing further. The two helper methods below the router build no
 * intents the router uses.
 */
package com.fenlafen.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.fenlafen.news.LiveDetailActivity;
import com.fenlafen.news.MainActivity;
import com.fenlafen.news.NewsDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle walks every key, so the broadcast must carry extras; the notification ID is
        // read as an int and every other key as a string.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            // EXTRA_EXTRA holds the custom key/value JSON attached to the push.
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String nid, isLiveNews;

            // optString returns "" for an absent key, so both fields are non-null after parsing;
            // on any parse failure the tap is logged and dropped.
            try {
                JSONObject msgObject = new JSONObject(extras);
                nid = msgObject.optString("nid");
                isLiveNews = msgObject.optString("isLivenews");
            } catch (Exception e) {
                Log.e(TAG, "Unexpected: extras is not a valid json", e);
                return;
            }

            // With no nid, "yes" opens main tab 1 and any other value opens tab 0. With a nid, an
            // empty or "no" flag opens the article, and anything else opens tab 0. For example,
            // {"nid":"42","isLivenews":"no"} opens NewsDetailActivity for 42.
            if (nid.equals("")) {
                if(isLiveNews.equals("") || isLiveNews.equals("no")) {
                    goMainActivity(context, 0);
                } else if (isLiveNews.equals("yes")) {
                    goMainActivity(context, 1);
                } else {
                    goMainActivity(context, 0);
                }

            } else {
                if(isLiveNews.equals("") || isLiveNews.equals("no")) {
                    goNewsDetailActivity(context, nid);
                } else if (isLiveNews.equals("yes")) {
                    goMainActivity(context, 0);
                } else {
                    goMainActivity(context, 0);
                }
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();

        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * NEW_TASK is required because a receiver's context has no activity task, and CLEAR_TOP drops
     * activities above an existing MainActivity.
     */
    private static void goMainActivity(Context context, int index) {
        final Intent i = new Intent(context, MainActivity.class);
        Bundle indexExtras = new Bundle();
        indexExtras.putInt("index", index);
        i.putExtras(indexExtras);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    /**
     * Sends source "push" and a one-element nid_array alongside nid, so the detail screen gets
     * both a single id and a list.
     */
    private static void goNewsDetailActivity(Context context, String nid) {
        final Intent intent = new Intent(context, NewsDetailActivity.class);
        Bundle newsExtras = new Bundle();
        newsExtras.putString("source", "push");
        newsExtras.putString("nid", nid);
        ArrayList<String> nidArray = new ArrayList<String>();
        nidArray.add(nid);
        newsExtras.putStringArrayList("nid_array", nidArray);
        intent.putExtras(newsExtras);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Same shape as the news launcher but without CLEAR_TOP, so activities already above stay in
     * place.
     */
    private static void goLiveDetailActivity(Context context, String nid) {
        final Intent intent = new Intent(context, LiveDetailActivity.class);
        Bundle liveExtras = new Bundle();
        liveExtras.putString("nid", nid);
        liveExtras.putString("source", "push");
        intent.putExtras(liveExtras);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Pulls the EXTRA_EXTRA string out of the bundle; a JSONException while parsing it yields an
     * empty JSONObject instead of an error.
     */
    private static JSONObject getBundleExtraMsg(Bundle bundle) {
        String jsonStr = "";
        Map<String, Object> extrasMap = new HashMap<String, Object>();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                jsonStr= bundle.getString(key);
            }
        }
        JSONObject extraMsg;
        try {
            extraMsg = new JSONObject(jsonStr);
        } catch (JSONException e) {
            // 返回空 JSON 对象.
            extraMsg = new JSONObject();
        }
        return extraMsg;
    }
}
