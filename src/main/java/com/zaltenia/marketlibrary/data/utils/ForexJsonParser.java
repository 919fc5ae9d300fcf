/*
 * Reads forex, commodity and index answers whose rows HSJson extracts from the snapshot table as
 * maps of field name to JSON value. forexRow fills the shared list fields on any ForexListEntity
 * subtype, so list rows and compose quotes use one mapping. The compose parse adds extra prices on
 * top of that mapping, and the info parse instead lets Gson map the first row by field name.
 */
package com.zaltenia.marketlibrary.data.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zaltenia.marketlibrary.entity.compose.ComposeRealEntity;
import com.zaltenia.marketlibrary.entity.forex.ForexInfoEntity;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the forex, commodity and index answers (table "snapshot") into list rows.
 */
public final class ForexJsonParser {

    /**
     * Package-private so that other parsers in this package can read the same table name.
     */
    static final String KEY = "snapshot";

    private ForexJsonParser() {
    }

    /**
     * Turns each row into a list row in the answer's order, so an empty answer gives an empty
     * list.
     */
    static List<ForexListEntity> forexRows(List<Map<String, JsonElement>> rows) {
        List<ForexListEntity> list = new ArrayList<>();
        for (Map<String, JsonElement> row : rows) {
            list.add(forexRow(new ForexListEntity(), row));
        }
        return list;
    }

    /** Fills the list row fields of e (a list row, or a compose quote) from the row. */
    static <E extends ForexListEntity> E forexRow(E e, Map<String, JsonElement> row) {
        e.setSymbol(HSJson.str(row, "prod_code"));
        e.setProdName(HSJson.str(row, "prod_name"));
        e.setLastPx(HSJson.num(row, "last_px"));
        e.setPxChange(HSJson.num(row, "px_change"));
        e.setPxChangeRate(HSJson.num(row, "px_change_rate"));
        // The cast truncates toward zero, so 2.0 becomes 2 and 2.9 would become 2.
        e.setPricePrecision((int) HSJson.num(row, "price_precision"));
        // The long cast drops any fraction of the time value.
        e.setUpdateTime((long) HSJson.num(row, "update_time"));
        e.setSecuritiesType(HSJson.str(row, "securities_type"));
        return e;
    }

    public static List<ForexListEntity> parseForexList(String json) {
        return forexRows(HSJson.rows(json, KEY));
    }

    /**
     * The head tabs use the list parse unchanged, so both return the same row shape.
     */
    public static List<ForexListEntity> parseHeadTabList(String json) {
        return parseForexList(json);
    }

    /** The quotes of the asked codes (comma separated), in the asked order; codes without a quote are left out. */
    public static List<ComposeRealEntity> parseComposeList(String json, String codes) {
        List<Map<String, JsonElement>> rows = HSJson.rows(json, KEY);
        List<ComposeRealEntity> list = new ArrayList<>();
        // The order comes from codes, not from the answer. Asking "B, A" when the rows are A then
        // B gives [B, A]. A code listed twice adds its quote twice, and two rows with the same
        // code both get added. A null codes string throws NullPointerException here.
        for (String code : codes.split(",")) {
            for (Map<String, JsonElement> row : rows) {
                // Trimming and ignoring case let a code such as " eurusd" match a row whose code
                // is EURUSD.
                if (code.trim().equalsIgnoreCase(HSJson.str(row, "prod_code"))) {
                    ComposeRealEntity e = forexRow(new ComposeRealEntity(), row);
                    e.setHighPx(HSJson.num(row, "high_px"));
                    e.setLowPx(HSJson.num(row, "low_px"));
                    e.setBuy(HSJson.num(row, "buy"));
                    e.setSell(HSJson.num(row, "sell"));
                    e.setBusinessAmount((long) HSJson.num(row, "business_amount"));
                    e.setTradeStatus(HSJson.str(row, "trade_status"));
                    e.setOpenPx(HSJson.num(row, "open_px"));
                    e.setPreclosePx(HSJson.num(row, "preclose_px"));
                    list.add(e);
                }
            }
        }
        return list;
    }

    /** The quote of the first row as the detail and full-screen header reads it; null when there is none. */
    public static ForexInfoEntity parseForexInfo(String json) {
        List<Map<String, JsonElement>> rows = HSJson.rows(json, KEY);
        // Every row after the first is ignored.
        if (rows.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        // Round-trips the row through a JSON tree so Gson can fill ForexInfoEntity by field name.
        // Keys with no matching field are ignored, and fields with no key keep their defaults.
        return gson.fromJson(gson.toJsonTree(rows.get(0)), ForexInfoEntity.class);
    }
}
