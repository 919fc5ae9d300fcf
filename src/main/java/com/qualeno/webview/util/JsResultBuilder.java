/*
 * Builds the JSON string a page callback receives, with the success flag beside the payload under
 * data.
 */
package com.qualeno.webview.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Builds the JSON handed back to a page callback: {"success": ..., "data": ...}.
 */
public final class JsResultBuilder {
    private JsResultBuilder() {
    }

    public static String build(boolean success, Object data) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        // an org.json object (what the screens hand in) goes as its own JSON, not as its fields
        result.add("data", data instanceof JSONObject ? JsonParser.parseString(data.toString()) : new Gson().toJsonTree(data));
        // For success true and a JSONObject holding a = 1, the result is
        // {"success":true,"data":{"a":1}}; null data gives "data":null because toJsonTree(null) is
        // a JSON null.
        return result.toString();
    }
}
