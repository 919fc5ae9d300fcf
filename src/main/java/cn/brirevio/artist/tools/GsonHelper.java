/*
 * Wraps Gson for converting JSON text to objects, lists and string-keyed maps and back. toType and
 * jsonStringToList return null on parse errors, while jsonStringToMapObject lets parse exceptions
 * reach the caller.
 */
package cn.brirevio.artist.tools;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson解析工具
 */
public class GsonHelper {

    private static String TAG = GsonHelper.class.getName();

    private static Gson gson = new Gson();

    public static <T> T toType(String json, Class<T> cls) {
        T t = null;
        // Null or whitespace-only input returns null without parsing; other input is trimmed
        // first.
        if (json == null || "".equals(json.trim()))
            return t;
        try {
            t = gson.fromJson(json.trim(), cls);
        } catch (Exception e) {

        }
        return t;
    }

    // 将实体类转换成Json
    public static <T> String toJson(T t){
        return gson.toJson(t);
    }

    public static <T> List<T> jsonStringToList(String jsonString,Class<T> cls) {
        List<T> list=null;
        try {
            Gson gson = new Gson();
            list = new ArrayList<>();
            // A non-array top level, such as an object, throws here and the method returns null;
            // "[]" gives an empty list.
            JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, cls));
            }
        }catch (Exception e){
            list = null;
        }
        return list;
    }

    public static  <T> Map<String,T> jsonStringToMapObject(String json,Class<T> cls) {
        // T is erased here, so each value is read as a JsonElement and then converted to cls.
        Type type = new TypeToken<Map<String, JsonElement>>() {
        }.getType();
        Map<String, JsonElement> raw = new Gson().fromJson(json, type);
        // Gson's fromJson returns null for null input, in which case no map is built.
        if (raw == null)
            return null;
        // A LinkedHashMap keeps the keys in the order raw iterates them.
        Map<String,T> hashMap = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : raw.entrySet()) {
            hashMap.put(entry.getKey(), gson.fromJson(entry.getValue(), cls));
        }
        return hashMap;
    }


}
