package com.qualeno.helper.utils.common;

import com.google.gson.Gson;

/**
 * @see 'Gson工具类'
 */
public class GsonUtils {

    /**
     * gson转对象
     * @param jsonString jsonString
     * @param cls cls
     * @param <T> T
     * @return T
     */
    public static <T> T fromJson2(String jsonString, Class<T> cls) {
        // A new Gson is created per call. Returns null for null or empty input, as Gson does.
        Gson gson = new Gson();
        return gson.fromJson(jsonString, cls);
    }
}
