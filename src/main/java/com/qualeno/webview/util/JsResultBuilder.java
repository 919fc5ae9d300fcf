package com.qualeno.webview.util;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

/**
 * Builds the JSON handed back to a page callback: {"success": ..., "data": ...}.
 */
public final class JsResultBuilder {
    private JsResultBuilder() {
    }

    public static String build(boolean success, Object data) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.add("data", new Gson().toJsonTree(data));
        return result.toString();
    }
}
