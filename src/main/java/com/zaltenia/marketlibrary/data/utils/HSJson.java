/*
 * Turns a table answer into rows. rows parses the text, finds data.<key>, and pairs its fields
 * array with every other array member, adding that member's key as prod_code. str and num then
 * read one field of a row, giving null or 0 where it is missing or JSON null. Being
 * package-private, only classes of this package can call it, such as OrderGroupParser.
 */
package com.zaltenia.marketlibrary.data.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the table answers of the market data api: {"data":{"<key>":{"fields":[names...],
 * "<code>":[values...], ...}}}, as one map of field name to value per code, in the answer's order.
 */
final class HSJson {

    private HSJson() {
    }

    /**
     * Returns an empty list, never null, when the text is blank, is not an object, or has no data,
     * no such key or no fields; text that is not JSON at all makes parseString throw.
     */
    static List<Map<String, JsonElement>> rows(String json, String key) {
        List<Map<String, JsonElement>> rows = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return rows;
        }
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonObject() || !root.getAsJsonObject().has("data")) {
            return rows;
        }
        JsonObject table = root.getAsJsonObject().getAsJsonObject("data").getAsJsonObject(key);
        if (table == null || !table.has("fields")) {
            return rows;
        }
        JsonArray fields = table.getAsJsonArray("fields");
        for (Map.Entry<String, JsonElement> e : table.entrySet()) {
            // The fields entry itself and any member that is not an array are not rows.
            if (e.getKey().equals("fields") || !e.getValue().isJsonArray()) {
                continue;
            }
            JsonArray values = e.getValue().getAsJsonArray();
            Map<String, JsonElement> row = new LinkedHashMap<>();
            // prod_code goes in first, so a field of the same name in fields overwrites it.
            row.put("prod_code", new com.google.gson.JsonPrimitive(e.getKey()));
            // Stops at the shorter array: with fields [last_px, prod_name] and "X1":[10.5] the row
            // is {prod_code:"X1", last_px:10.5}.
            for (int i = 0; i < fields.size() && i < values.size(); i++) {
                row.put(fields.get(i).getAsString(), values.get(i));
            }
            rows.add(row);
        }
        return rows;
    }

    static String str(Map<String, JsonElement> row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static double num(Map<String, JsonElement> row, String field) {
        JsonElement v = row.get(field);
        try {
            // Also 0 for a value that cannot be read as a number, such as a string "abc".
            return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
