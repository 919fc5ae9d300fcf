/*
 * Reads trend and candle tables by looking up each column by name in the table's own fields list,
 * so the server can reorder or add columns. Each parse finds the table under data, reads its field
 * names, takes the rows stored under the code key and builds one object per row in the answer's
 * order. Missing parts yield an empty entity or list. Malformed JSON or a non-numeric cell raises
 * Gson's exception to the caller.
 */
package com.zaltenia.marketlibrary.data.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltenia.marketlibrary.data.model.HSCandle;
import com.zaltenia.marketlibrary.data.model.HSTrendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the chart answers of the market data api, tables like the snapshot's:
 * {"data":{"trend":{"fields":["min_time","last_px","avg_px","business_amount"],"pre_close_px":x,
 * "<code>":[[...],...]}}} and {"data":{"candle":{"fields":["min_time","open_px","high_px",
 * "low_px","close_px","business_amount"],"<code>":[[...],...]}}}, rows in time order.
 */
public final class CandleJsonParser {

    private CandleJsonParser() {
    }

    /**
     * If the table is absent, the result is an entity with price 0 and an empty list rather than
     * null.
     */
    public static HSTrendEntity parseTrend(String json, String code) {
        HSTrendEntity entity = new HSTrendEntity();
        JsonObject table = table(json, "trend");
        if (table == null) {
            return entity;
        }
        // The previous close is read only when present, and a missing one leaves 0.
        if (table.has("pre_close_px")) {
            entity.setPre_close_px(table.get("pre_close_px").getAsDouble());
        }
        List<String> fields = fields(table);
        List<HSTrendEntity.TrendItem> items = new ArrayList<>();
        // Items are added in row order, and nothing sorts them by min_time.
        for (JsonArray row : rows(table, code)) {
            items.add(new HSTrendEntity.TrendItem(lng(row, fields, "min_time"), num(row, fields, "last_px"),
                    num(row, fields, "avg_px"), lng(row, fields, "business_amount")));
        }
        entity.setListEntity(items);
        return entity;
    }

    /**
     * Returns an empty list, never null, when the candle table or the code is missing.
     */
    public static List<HSCandle> parseCandles(String json, String code) {
        List<HSCandle> candles = new ArrayList<>();
        JsonObject table = table(json, "candle");
        if (table == null) {
            return candles;
        }
        List<String> fields = fields(table);
        // Each row becomes one candle in the answer's order, and a missing column reads as 0.
        for (JsonArray row : rows(table, code)) {
            candles.add(new HSCandle(lng(row, fields, "min_time"), num(row, fields, "open_px"), num(row, fields, "high_px"),
                    num(row, fields, "low_px"), num(row, fields, "close_px"), lng(row, fields, "business_amount")));
        }
        return candles;
    }

    /**
     * Returns null for null or blank text, for a root without an object data member, or for a
     * missing table. Requiring the fields key means fields() below can index it without a null
     * check.
     */
    private static JsonObject table(String json, String key) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        // Gson throws JsonSyntaxException on malformed text, and the exception reaches the caller
        // of parseTrend or parseCandles.
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonObject() || !root.getAsJsonObject().has("data") || !root.getAsJsonObject().get("data").isJsonObject()) {
            return null;
        }
        JsonElement table = root.getAsJsonObject().getAsJsonObject("data").get(key);
        return table != null && table.isJsonObject() && table.getAsJsonObject().has("fields") ? table.getAsJsonObject() : null;
    }

    private static List<String> fields(JsonObject table) {
        List<String> fields = new ArrayList<>();
        // Assumes fields is an array of strings, since any other shape makes Gson throw here.
        for (JsonElement f : table.getAsJsonArray("fields")) {
            fields.add(f.getAsString());
        }
        return fields;
    }

    /**
     * Rows are found by exact, case-sensitive key, so a code differing only in case finds nothing.
     * Entries that are not arrays are skipped silently.
     */
    private static List<JsonArray> rows(JsonObject table, String code) {
        List<JsonArray> rows = new ArrayList<>();
        JsonElement values = table.get(code);
        if (values == null || !values.isJsonArray()) {
            return rows;
        }
        for (JsonElement row : values.getAsJsonArray()) {
            if (row.isJsonArray()) {
                rows.add(row.getAsJsonArray());
            }
        }
        return rows;
    }

    /**
     * Finds the value by column position. With fields [min_time, last_px, avg_px, business_amount]
     * and a row [t, 10.5, 10.4, 1200], avg_px is at index 2 and returns 10.4. A field not listed
     * gives index -1, and a row shorter than fields or a JSON null gives 0.
     */
    private static double num(JsonArray row, List<String> fields, String field) {
        int i = fields.indexOf(field);
        return i < 0 || i >= row.size() || row.get(i).isJsonNull() ? 0 : row.get(i).getAsDouble();
    }

    /**
     * Uses the same lookup as num but reads a long, so volumes and times avoid double rounding.
     */
    private static long lng(JsonArray row, List<String> fields, String field) {
        int i = fields.indexOf(field);
        return i < 0 || i >= row.size() || row.get(i).isJsonNull() ? 0 : row.get(i).getAsLong();
    }
}
