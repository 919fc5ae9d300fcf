/*
 * Builds a new map of request parameters on each call. getCommonParams collects the version name
 * under two keys, the xfrom value and fixed source, sys, platform and third_tag values.
 * getLoginParams adds the stored user id and api token to that map. ContextManager must already
 * hold the Application.
 */
package cn.brirevio.base;

import cn.brirevio.reflect.AppInfoUtils;
import cn.brirevio.base.system.SharePrefConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求后台的公共参数
 */
public class GoldReqParamsUtils {

    public static Map<String, Object> getCommonParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("appversion", AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication()));
        map.put("version", AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication()));
        map.put("source", 2);
        map.put("sys", "Android");
        map.put("xfrom", AppInfoUtils.getXfrom(ContextManager.getInstance().getApplication()));
        map.put("platform", "gold-platform");
        map.put("third_tag", getThirdTag());
        return map;
    }

    public static Map<String, Object> getLoginParams() {
        Map<String, Object> map = getCommonParams();
        map.put("user_id", SharePrefConfig.getUserId());
        map.put("api_token", SharePrefConfig.getAPiKey());
        return map;
    }

    public static String getThirdTag() {
        return "1";
    }
}
