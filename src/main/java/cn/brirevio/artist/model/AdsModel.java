/*
 * Describes an ad by its image address and a jump target made of a class name and a JSON property
 * string, and turns that target into navigation. getUrl and getJumpIntent read the same JSON. jump
 * dispatches on the class name to one of three paths: the login route, a main-screen tab switch
 * posted through EventBus, or a plain activity start with each JSON value added as a string extra.
 * Failures in parsing or class lookup are swallowed, giving an empty URL, a null intent or no
 * navigation.
 */
package cn.brirevio.artist.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qualeno.account.main.event.MainTabSwitchEvent;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.router.UrlRouter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AdsModel implements Serializable {

    public String android_class;
    public String android_property;
    public String img_url;
    public int jump_type;
    private boolean isMain = false;

    Map<String, String> params = new HashMap<>();

    public String getUrl() {
        String url = "";
        try {
            // Null or malformed JSON, or a missing url key, leaves the empty string.
            url = new JSONObject(android_property).getString("url");
        } catch (Exception ex) {

        }
        return url;
    }

    public boolean isGifImage() {
        // endsWith is case-sensitive, so only a lowercase .gif suffix counts.
        return img_url != null && img_url.endsWith(".gif");
    }

    public Intent getJumpIntent(Context context) {
        if (TextUtils.isEmpty(android_class)) {
            return null;
        }
        Intent intent = null;
        try {
            // Needs a fully qualified class name; an unknown class throws, and the catch turns the
            // result into null.
            Class clazz = Class.forName(android_class);
            intent = new Intent(context, clazz);
            if (android_property != null && !TextUtils.isEmpty(android_property)) {
                JSONObject obj = new JSONObject(android_property);
                Iterator<String> iterators = obj.keys();
                while (iterators != null && iterators.hasNext()) {
                    String key = iterators.next();
                    // getString coerces each value to text, so {"id":5} becomes the String extra
                    // id="5".
                    intent.putExtra(key, obj.getString(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            intent = null;
        }
        return intent;
    }

    public void jump(Context context) {
        if (TextUtils.isEmpty(android_class)) {
            return;
        }

        try {
            // Matching is by substring, and this branch ignores android_property.
            if (android_class.contains("LoginActivity")) {//跳转登录
                UrlRouter.open("wscn://qualeno.com/login", context, null);
            } else if (android_class.contains("MainActivity")) {//主页跳转
                if (TextUtils.isEmpty(android_property) || android_property.equals("null")) {
                    return;
                }
                JSONObject obj = new JSONObject(android_property);

                // -1 remains for an absent or non-integer key. For example, {"index":2} gives
                // index 2 and childIndex -1.
                int index = -1;
                int childIndex = -1;
                if (obj.has("index")) {
                    try {
                        index = Integer.parseInt(obj.getString("index"));
                    } catch (Exception ex) {
                    }
                }
                if (obj.has("childIndex")) {
                    try {
                        childIndex = Integer.parseInt(obj.getString("childIndex"));
                    } catch (Exception ex) {
                    }
                }

                // Posted whenever the property string parses, even if both indexes stay -1.
                EventBus.getDefault().post(new MainTabSwitchEvent(index, childIndex));
                UrlRouter.open("wscn://qualeno.com");

                // Finishes the caller only if it is a BaseActivity whose class name lacks
                // MainActivity, so the main screen itself is not closed.
                if (!(context.getClass().getSimpleName().contains("MainActivity")) && context instanceof BaseActivity) {
                    ((BaseActivity) context).finish();
                }
            } else {//普通跳转
                Class clazz = Class.forName(android_class);
                Intent intent = new Intent(context, clazz);
                if (android_property != null && !TextUtils.isEmpty(android_property)) {
                    JSONObject obj = new JSONObject(android_property);
                    Iterator<String> iterators = obj.keys();
                    while (iterators != null && iterators.hasNext()) {
                        String key = iterators.next();
                        intent.putExtra(key, obj.getString(key));
                    }
                }
                context.startActivity(intent);
            }


        } catch (Exception e) {
            // Errors from every branch are only logged, and the caller gets no failure signal.
            e.printStackTrace();
        }
    }

}
