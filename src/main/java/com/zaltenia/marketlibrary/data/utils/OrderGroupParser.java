/*
 * Builds A-share entities from table answers: HSJson.rows splits an answer into one map per
 * security, stock turns each map back into a JSON object for Gson to bind to HSStockEntity, and
 * the snapshot and list methods return the first row or all rows in answer order. parse reads a
 * bids or offers string into parallel price and volume lists.
 */
package com.zaltenia.marketlibrary.data.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the A-share answers (snapshots, sorted lists) and the five best bids or offers of a
 * snapshot ("price,volume,orders,price,volume,orders,...").
 */
public final class OrderGroupParser {

    private OrderGroupParser() {
    }

    /** The prices and volumes of the best bids or offers, best first. */
    public static class OrderGroup {
        /**
         * The same index in prices and volumes is the same level; parse always adds to both, so
         * their sizes stay equal.
         */
        public final List<String> prices = new ArrayList<>();
        public final List<String> volumes = new ArrayList<>();
    }

    public static OrderGroup parse(String group) {
        OrderGroup orders = new OrderGroup();
        if (group == null || group.trim().isEmpty()) {
            return orders;
        }
        String[] parts = group.split(",");
        // Steps by three, keeping price and volume and skipping the order count; a last group
        // without a volume is dropped and at most five levels are kept. "10.1,200,3,10.0,500,7"
        // gives prices [10.1, 10.0] and volumes [200, 500].
        for (int i = 0; i + 1 < parts.length && orders.prices.size() < 5; i += 3) {
            orders.prices.add(parts[i].trim());
            orders.volumes.add(parts[i + 1].trim());
        }
        return orders;
    }

    private static HSStockEntity stock(Map<String, JsonElement> row) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            // The row's keys, prod_code included, become the JSON names Gson matches to
            // HSStockEntity fields.
            o.add(e.getKey(), e.getValue());
        }
        return new Gson().fromJson(o, HSStockEntity.class);
    }

    /** The first security of a snapshot answer; null when it holds none. */
    public static HSStockEntity parseSnapshot(String json, String key) {
        List<Map<String, JsonElement>> rows = HSJson.rows(json, key);
        return rows.isEmpty() ? null : stock(rows.get(0));
    }

    public static List<HSStockEntity> parseSnapshotList(String json, String key, int page) {
        List<HSStockEntity> list = new ArrayList<>();
        for (Map<String, JsonElement> row : HSJson.rows(json, key)) {
            list.add(stock(row));
        }
        return list;
    }

    public static List<HSStockEntity> parseSortList(String json, String key, int page) {
        return parseSnapshotList(json, key, page);
    }

    public static List<ForexListEntity> parseIndexList(String json, String key) {
        return ForexJsonParser.forexRows(HSJson.rows(json, key));
    }
}
