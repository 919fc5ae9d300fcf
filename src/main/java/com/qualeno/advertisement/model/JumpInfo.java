/*
 * Describes a navigation target read from JSON and turns it into an Android activity launch. The
 * target class name comes from "class" or, failing that, android_class. The parameters come from
 * property or android_property, flattened to strings by getPropertyParam. getJumpIntent and jump
 * both resolve the class by reflection and copy parameters into Intent extras, except when the
 * class name contains "MainActivity": then parameters are collected into the shared params map
 * instead, and getJumpIntent posts them later as a Params event on EventBus. Both methods set
 * isMain as a side effect, so it reflects the last call.
 */
package com.qualeno.advertisement.model;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.brirevio.base.manager.AppManager;

import com.google.gson.annotations.SerializedName;
import com.qualeno.main.activity.MainActivity;
import com.qualeno.main.bean.Params;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class JumpInfo {
    /**
     * Fallback parameter map; getPropertyParam copies it into property when property is null.
     */
    public Map<String, Object> android_property;
    public String android_class;
    @SerializedName("class")
    private String classX;
    public Map<String, Object> property;
    public String type;
    //目标为主页面时，参数不放入Intent，而是通过事件发送给主页面
    public boolean isMain = false;

    /**
     * Parameters saved for the main page; cleared and refilled in place on each main-page call and
     * read again when the delayed event fires.
     */
    public Map<String, String> params = new HashMap<>();

    /**
     * Prefers the JSON "class" value; a null or empty one falls back to android_class, which may
     * itself be null.
     */
    public String getClassX() {
        if (TextUtils.isEmpty(classX)) {
            return android_class;
        }
        return classX;
    }

    /**
     * Returns null when there is no class name or when resolving the class or building the intent
     * throws, e.g. for an unknown class name.
     */
    public Intent getJumpIntent(Context mContext) {
        if (TextUtils.isEmpty(getClassX())) {
            return null;
        }
        try {
            Intent intent;
            Class mClass = Class.forName(getClassX());
            intent = new Intent(mContext, mClass);
            // Substring match, so any class name containing MainActivity takes the main-page path.
            if (getClassX().contains("MainActivity")) {
                isMain = true;
                params.clear();
            } else {
                isMain = false;
            }
            if (getPropertyParam() != null) {
                Map<String, String> map = getPropertyParam();
                for (String key : map.keySet()) {
                    if (isMain) { //跳转到主页面时先保存参数
                        params.put(key, map.get(key));
                    } else {
                        // The key urlString is renamed to the extra "url"; all other keys keep
                        // their names.
                        if (key.equals("urlString")) {
                            intent.putExtra("url", map.get(key));
                        } else {
                            intent.putExtra(key, map.get(key));
                        }
                    }

                }
            }
            if (isMain) {
                // The delay is 200 ms when AppManager reports MainActivity alive and 3200 ms
                // otherwise; RxJava's delay runs the post on its computation scheduler, not the
                // caller's thread.
                long delayTime = 200;
                if (!AppManager.getAppManager().isActivityAlive(MainActivity.class)) {
                    delayTime = 3200;
                }
                Observable.just("").delay(delayTime, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Reads the params field when the timer fires, not when it was scheduled,
                        // so a later main-page call that clears and refills the map first changes
                        // what is posted.
                        EventBus.getDefault().post(new Params(params));
                    }
                });
            }
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Starts the target activity directly and prints and swallows any exception; it posts no event
     * itself.
     */
    public void jump(Context mContext) {
        if (TextUtils.isEmpty(getClassX())) {
            return;
        }

        try {
            Intent intent;
            Class mClass = Class.forName(getClassX());
            intent = new Intent(mContext, mClass);
            if (getClassX().contains("MainActivity")) {
                isMain = true;
                // NEW_TASK lets startActivity work from a non-activity Context; CLEAR_TOP finishes
                // activities above an existing instance of the target.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                params.clear();
            } else {
                isMain = false;
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            if (getPropertyParam() != null) {
                Map<String, String> map = getPropertyParam();
                for (String key : map.keySet()) {
                    if (isMain) { //跳转到主页面时先保存参数
                        params.put(key, map.get(key));
                    } else {
                        if (key.equals("urlString")) {
                            intent.putExtra("url", map.get(key));
                        } else {
                            intent.putExtra(key, map.get(key));
                        }
                    }

                }
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Returns null only when both maps are null, otherwise a fresh String map; android_property is
     * stored into property, so later calls read that copy.
     */
    public Map<String, String> getPropertyParam() {
        if (property == null) {
            if (android_property == null) {
                return null;
            } else {
                property = android_property;
            }
        }
        Map<String, String> stringMap = new HashMap<>();
        for (String key : property.keySet()) {
            Object value = property.get(key);
            // Null values become empty strings.
            if (value == null) {
                value = "";
            } else if (value instanceof Double) {
                Double d = (Double) value;
                long l = (long) d.doubleValue();
                if (d == (double) l) {
                    value = l;
                }
            }
            stringMap.put(key, value.toString());
        }
        return stringMap;
    }
}
