/*
 * Builds the parameter maps that requests send, and holds two base hosts that start on the release
 * servers and are switched by isReleaseState. Each getter returns a new HashMap, so callers may
 * add their own keys freely; getLoginParams layers the user's id and key over getCommonParams. For
 * the Java quote api a caller fills getJavaCommonParamMap, adds its own keys, and then signs the
 * finished map with createJavaParamSign.
 */
package cn.brirevio.artist.api;

import cn.brirevio.artist.tools.Md5Util;
import cn.brirevio.artist.tools.SharePrefConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Common request parameters of the trade module's servers, and their hosts that depend on the
 * release state.
 */
public class ApiParamsUtils {

    private static final String BASE_RELEASE = "https://api-prod.trade-portal.example/";
    private static final String BASE_TEST = "https://api-sit.trade-portal.example/";
    private static final String BASE201904_RELEASE = "https://api-prod.trade-portal.example/apiv1/";
    private static final String BASE201904_TEST = "https://api-sit.trade-portal.example/apiv1/";

    /** Signing key of the Java quote api (sign = md5 of path, sorted params and this key). */
    private static final String JAVA_SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Non-final so that isReleaseState can swap them; anything that already copied the old string
     * keeps that string.
     */
    public static String BASE = host(BASE_RELEASE, "");
    public static String BASE201904 = host(BASE201904_RELEASE, "apiv1/");

    /** Symbols whose K-line may show the buy/sell marks. */
    public static final Set<String> bsSet = new HashSet<>(Arrays.asList("XAUUSD", "XAGUSD", "USOIL", "EURUSD", "GBPUSD", "USDJPY"));

    /**
     * A set wall.server property always beats the named host: for a server value S and the path
     * "apiv1/", the result is S + "/apiv1/". The trailing slash keeps relative request paths
     * resolving under that prefix.
     */
    private static String host(String named, String path) {
        String server = System.getProperty("wall.server");
        return server != null ? server + "/" + path : named;
    }

    /**
     * Switches the hosts between the release and the test servers.
     */
    public static void isReleaseState(boolean releaseState) {
        BASE = host(releaseState ? BASE_RELEASE : BASE_TEST, "");
        BASE201904 = host(releaseState ? BASE201904_RELEASE : BASE201904_TEST, "apiv1/");
    }

    /**
     * Parameters every request carries; a fresh map on each call.
     */
    public static Map<String, Object> getCommonParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("source", "android");
        map.put("distributor", 5);
        return map;
    }

    /**
     * Common parameters plus the logged-in user's id and api key.
     */
    public static Map<String, Object> getLoginParams() {
        Map<String, Object> map = getCommonParams();
        map.put("userid", SharePrefConfig.getUserId());
        map.put("apikey", SharePrefConfig.getAPiKey());
        return map;
    }

    /**
     * Parameters of the store server: the store session id when logged in to the store.
     */
    public static Map<String, Object> getStoreCommonParams() {
        Map<String, Object> map = new HashMap<>();
        String sessionId = SharePrefConfig.getSesstionId();
        map.put("sessionId", sessionId == null ? "" : sessionId);
        map.put("source", "android");
        return map;
    }

    /**
     * Parameters of the Java quote api; the caller adds its own and then the sign.
     */
    public static Map<String, Object> getJavaCommonParamMap() {
        Map<String, Object> map = new HashMap<>();
        // Milliseconds as a string; it becomes part of the signed text, so the sign must be
        // computed after this map is complete.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("source", "android");
        return map;
    }

    /**
     * md5 of the path, the parameters sorted by name as name=value joined by '&', and the key.
     */
    public static String createJavaParamSign(String path, Map<String, Object> params) {
        // The hashed text starts with the path: for path "p" and params {b=2, a=1} it becomes
        // "p&a=1&b=2" followed by the key, while a null or empty path gives "a=1&b=2" followed by
        // the key.
        StringBuilder sb = new StringBuilder(path == null ? "" : path);
        // TreeMap sorts the keys so the text does not depend on HashMap order, and it throws on a
        // null key; an existing "sign" entry is skipped, so re-signing an unchanged map gives the
        // same value.
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(e.getKey())) {
                continue;
            }
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append(JAVA_SIGN_KEY);
        return Md5Util.getMD5(sb.toString());
    }
}
