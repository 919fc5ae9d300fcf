/*
 * Lets pages loaded in a WebView ask the app for actions by passing a JSON string with a "type"
 * field. jsCall picks the action: open a URL in H5WebActivity, close the hosting activity, or copy
 * text to the clipboard.
 */
package cn.brirevio.artist.ui.webview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.qualeno.main.activity.H5WebActivity;

import org.json.JSONObject;

/**
 * 供给第三方h5调用
 */
public class CallThirdNative {
    private Context context;

    public CallThirdNative(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void jsCall(String content) {
        if (TextUtils.isEmpty(content)) return;
        // Type is matched ignoring case, so "OPENURL" also works. An unknown type, or a missing
        // key such as no "title" for openUrl, ends the call with nothing done, because getString
        // throws into the catch.
        try {
            JSONObject contentObject = new JSONObject(content);
            String type = contentObject.getString("type");
            if ("openUrl".equalsIgnoreCase(type)) {
                String url = contentObject.getString("url");
                String title = contentObject.getString("title");
                Intent intent = new Intent(context, H5WebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            } else if ("login".equalsIgnoreCase(type)) {

            } else if ("backPersonal".equalsIgnoreCase(type)) {
                // 回到个人中心
                cusFinish();
            } else if ("backPrev".equalsIgnoreCase(type)) {
                // Both back types just close the hosting activity.
                cusFinish();
            } else if ("copy".equalsIgnoreCase(type)) {
                String text = contentObject.getString("content");
                clipboard(text);
            }
        } catch (Exception e) {

        }
    }

    public void clipboard(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } catch (Exception e) {

        }
    }

    private void cusFinish() {
        // Closing works only when this object was built with an Activity; with any other Context
        // the call does nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }
}
