/*
 * Stand-in backend endpoints of part 4-quotes (see StubServer): each answer is computed from the request
 * and the store in stubs/server/data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Locale;

final class QuotesHandlers {

    private QuotesHandlers() {
    }

    static void register() {
        registerNotify();
        registerMarket();
        // stock search of the market data api: symbols or names holding the query, at most limit
        StubServer.route("/apiv1/search/stocks", req -> {
            String q = req.param("q", "").trim().toLowerCase(Locale.ROOT);
            int limit = Math.max(0, req.intParam("limit", 20));
            JsonArray results = new JsonArray();
            int count = 0;
            if (!q.isEmpty()) {
                for (JsonElement e : stocks()) {
                    JsonObject s = e.getAsJsonObject();
                    String symbol = s.get("symbol").getAsString().toLowerCase(Locale.ROOT);
                    String title = s.get("title").getAsString().toLowerCase(Locale.ROOT);
                    if (symbol.contains(q) || title.contains(q)) {
                        count++;
                        if (results.size() < limit) {
                            JsonObject r = new JsonObject();
                            for (String k : new String[]{"id", "symbol", "title", "type"}) {
                                r.add(k, s.get(k));
                            }
                            results.add(r);
                        }
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            answer.addProperty("count", count);
            return answer;
        });
        // hot quotes: the most followed assets first, at most limit of them
        StubServer.route("/apiv1/quotes/hot", req -> {
            int limit = Math.max(0, req.intParam("limit", 6));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : stocks()) {
                all.add(e.getAsJsonObject());
            }
            all.sort((a, b) -> b.get("followers").getAsInt() - a.get("followers").getAsInt());
            JsonArray results = new JsonArray();
            for (JsonObject s : all.subList(0, Math.min(limit, all.size()))) {
                JsonObject r = new JsonObject();
                r.add("symbol", s.get("symbol"));
                r.add("title", s.get("title"));
                r.add("assets_type", s.get("type"));
                results.add(r);
            }
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            return answer;
        });
        // the user's chosen stocks: GET lists them; POST symbols=a,b,c keeps only those known ones,
        // in that order
        StubServer.route("/apiv1/quotes/custom", req -> {
            synchronized (QuotesHandlers.class) {
                if ("POST".equals(req.method)) {
                    List<String> kept = new ArrayList<>();
                    for (String symbol : req.param("symbols", "").split(",")) {
                        String sym = symbol.trim();
                        if (!sym.isEmpty() && !kept.contains(sym) && known(sym)) {
                            kept.add(sym);
                        }
                    }
                    custom().clear();
                    custom().addAll(kept);
                }
                return customAnswer();
            }
        });
    }

    /** Alert settings saved per user token and symbol. */
    private static final Map<String, JsonObject> ALERTS = new HashMap<>();

    private static JsonObject stock(String symbol) {
        for (JsonElement e : stocks()) {
            if (e.getAsJsonObject().get("symbol").getAsString().equalsIgnoreCase(symbol)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean loggedIn(StubServer.Request req) {
        String token = req.headers.getOrDefault("x-ivanka-token", "");
        for (JsonElement t : StubServer.data("quotes").getAsJsonArray("tokens")) {
            if (t.getAsString().equals(token)) {
                return true;
            }
        }
        return false;
    }

    /** Daily closes of the symbol, newest first: a fixed wave around its last price. */
    static double close(JsonObject stock, int daysAgo) {
        double last = stock.get("last_px").getAsDouble();
        int seed = stock.get("symbol").getAsString().hashCode() % 7;
        return daysAgo == 0 ? last : last * (1 + 0.03 * Math.sin(daysAgo * 0.7 + seed));
    }

    private static void registerNotify() {
        // a symbol's alert settings (of the user of the token, else none set) with its quote
        StubServer.route("/apiv1/notify/config", req -> {
            JsonObject stock = stock(req.param("symbol", ""));
            JsonObject answer = new JsonObject();
            if (stock == null) {
                answer.addProperty("code", 404);
                answer.addProperty("message", "unknown symbol");
                return answer;
            }
            String key = req.headers.getOrDefault("x-ivanka-token", "") + "|" + stock.get("symbol").getAsString();
            if ("POST".equals(req.method)) {
                if (!loggedIn(req)) {
                    throw new IllegalStateException("login required");
                }
                JsonObject saved = new JsonObject();
                for (Map.Entry<String, String> p : req.params.entrySet()) {
                    saved.addProperty(p.getKey(), p.getValue());
                }
                synchronized (ALERTS) {
                    ALERTS.put(key, saved);
                }
                answer.addProperty("code", 200);
                answer.addProperty("message", "ok");
                return answer;
            }
            JsonObject saved;
            synchronized (ALERTS) {
                saved = loggedIn(req) ? ALERTS.get(key) : null;
            }
            JsonObject data = new JsonObject();
            for (String f : new String[]{"raise_limit_switch", "decline_limit_switch", "pcp_limit_switch", "announce_flag", "report_flag", "frequency"}) {
                data.addProperty(f, saved != null && saved.has(f) ? (int) Double.parseDouble(saved.get(f).getAsString()) : 0);
            }
            for (String f : new String[]{"raise_limit", "decline_limit", "pcp_limit", "recent_high_price_day", "recent_low_price_day"}) {
                data.addProperty(f, saved != null && saved.has(f) ? saved.get(f).getAsString() : "");
            }
            for (String f : new String[]{"recent_day_high_price", "recent_day_low_price"}) {
                data.addProperty(f, saved != null && saved.has(f) ? Double.parseDouble(saved.get(f).getAsString()) : 0);
            }
            boolean stockType = "stock".equals(stock.get("type").getAsString());
            data.addProperty("unit", stockType ? "元" : "");
            data.addProperty("prod_name", stock.get("title").getAsString());
            double last = stock.get("last_px").getAsDouble();
            double pre = stock.get("preclose_px").getAsDouble();
            data.addProperty("last_px", last);
            data.addProperty("px_change", last - pre);
            data.addProperty("px_change_rate", (last - pre) / pre * 100);
            data.add("price_precision", stock.get("price_precision"));
            data.add("securities_type", stock.get("type"));
            answer.addProperty("code", 200);
            answer.add("data", data);
            return answer;
        });
        // lowest low and highest high of the symbol's last days
        StubServer.route("/apiv1/notify/recent", req -> {
            JsonObject stock = stock(req.param("symbol", ""));
            int days = req.intParam("days", 0);
            JsonObject answer = new JsonObject();
            if (stock == null || days <= 0) {
                answer.addProperty("code", 400);
                return answer;
            }
            double low = Double.MAX_VALUE;
            double high = -Double.MAX_VALUE;
            for (int i = 0; i < days; i++) {
                double c = close(stock, i);
                low = Math.min(low, c);
                high = Math.max(high, c);
            }
            int scale = stock.get("price_precision").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("lowPrice", Math.round(low * Math.pow(10, scale)) / Math.pow(10, scale));
            data.addProperty("highPrice", Math.round(high * Math.pow(10, scale)) / Math.pow(10, scale));
            data.addProperty("days", days);
            answer.addProperty("code", 200);
            answer.add("data", data);
            return answer;
        });
    }

    /** A field of a stock as the market data api names it, computed from the store. */
    private static JsonElement field(JsonObject stock, String name) {
        double last = stock.get("last_px").getAsDouble();
        double pre = stock.get("preclose_px").getAsDouble();
        switch (name) {
            case "prod_name":
                return stock.get("title");
            case "last_px":
                return new JsonPrimitive(last);
            case "preclose_px":
                return new JsonPrimitive(pre);
            case "px_change":
                return new JsonPrimitive(last - pre);
            case "px_change_rate":
                return new JsonPrimitive((last - pre) / pre * 100);
            case "price_precision":
                return stock.get("price_precision");
            case "securities_type":
                return new JsonPrimitive("stock".equals(stock.get("type").getAsString()) ? "STOCK" : stock.get("type").getAsString());
            case "trade_status":
                return new JsonPrimitive("TRADE");
            default:
                return stock.has(name) ? stock.get(name) : JsonNull.INSTANCE;
        }
    }

    /** {"data":{"<key>":{"fields":[...],"<symbol>":[values...]}}} of the given stocks, in that order. */
    private static JsonObject table(String key, List<JsonObject> rows, String fieldList) {
        JsonArray fields = new JsonArray();
        JsonObject table = new JsonObject();
        String[] names = fieldList.isEmpty() ? new String[]{"prod_name", "last_px"} : fieldList.split(",");
        for (String f : names) {
            fields.add(f.trim());
        }
        table.add("fields", fields);
        for (JsonObject stock : rows) {
            JsonArray values = new JsonArray();
            for (String f : names) {
                values.add(field(stock, f.trim()));
            }
            table.add(stock.get("symbol").getAsString(), values);
        }
        JsonObject data = new JsonObject();
        data.add(key, table);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static void registerMarket() {
        // snapshots of the asked codes (comma separated); unknown codes are left out
        StubServer.route("/apiv1/market/real", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String code : req.param("en_prod_code", "").split(",")) {
                JsonObject stock = stock(code.trim());
                if (stock != null) {
                    rows.add(stock);
                }
            }
            return table("snapshot", rows, req.param("fields", ""));
        });
        // A-shares sorted by a field, desc unless sort_type=asc, a page from data_count_from
        StubServer.route("/apiv1/market/sort", req -> {
            final String by = req.param("sort_field_name", "px_change_rate");
            boolean asc = "asc".equalsIgnoreCase(req.param("sort_type", "desc"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : stocks()) {
                if ("stock".equals(e.getAsJsonObject().get("type").getAsString())) {
                    rows.add(e.getAsJsonObject());
                }
            }
            rows.sort((a, b) -> Double.compare(field(a, by).getAsDouble(), field(b, by).getAsDouble()));
            if (!asc) {
                Collections.reverse(rows);
            }
            int from = Math.max(0, req.intParam("data_count_from", 0));
            int count = Math.max(0, req.intParam("data_count", 20));
            List<JsonObject> page = rows.subList(Math.min(from, rows.size()), Math.min(from + count, rows.size()));
            return table("sort", page, req.param("fields", ""));
        });
    }

    private static boolean known(String symbol) {
        for (JsonElement e : stocks()) {
            if (e.getAsJsonObject().get("symbol").getAsString().equals(symbol)) {
                return true;
            }
        }
        return false;
    }

    /** The user's chosen stocks, in the user's order (kept in memory). */
    private static List<String> custom;

    private static synchronized List<String> custom() {
        if (custom == null) {
            custom = new ArrayList<>();
            for (JsonElement e : StubServer.data("quotes").getAsJsonArray("custom")) {
                custom.add(e.getAsString());
            }
        }
        return custom;
    }

    private static JsonArray customAnswer() {
        JsonArray answer = new JsonArray();
        for (String symbol : custom()) {
            for (JsonElement e : stocks()) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("symbol").getAsString().equals(symbol)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("symbol", symbol);
                    r.add("proName", s.get("title"));
                    answer.add(r);
                }
            }
        }
        return answer;
    }

    static JsonArray stocks() {
        return StubServer.data("quotes").getAsJsonArray("stocks");
    }
}
