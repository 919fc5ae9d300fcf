/*
 * Stand-in backend endpoints of the quotes (see StubServer): each answer is computed from the request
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
        registerCharts();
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

    /** Alert settings saved per user and symbol. */
    private static final Map<String, JsonObject> ALERTS = new HashMap<>();

    static JsonObject stock(String symbol) {
        symbol = canonical(symbol);
        for (JsonElement e : stocks()) {
            if (e.getAsJsonObject().get("symbol").getAsString().equalsIgnoreCase(symbol)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whom the stand-in's login (AccountHandlers) handed the request's token, or null. */
    private static String loggedIn(StubServer.Request req) {
        return AccountHandlers.userIdOfToken(req.headers.getOrDefault("x-ivanka-token", ""));
    }

    /** Daily closes of the symbol, newest first: a fixed wave around its stored price, today's being the last price. */
    static double close(JsonObject stock, int daysAgo) {
        int seed = stock.get("symbol").getAsString().hashCode() % 7;
        return daysAgo == 0 ? last(stock) : base(stock) * (1 + 0.03 * Math.sin(daysAgo * 0.7 + seed));
    }

    /** The trade module's symbols (its data file, read once: the quotes read it for each minute of a day). */
    private static JsonArray tradeSymbols;

    /** The symbol as the trade module's quote server (QuoteListener) quotes it, or null when it doesn't. */
    private static JsonObject quoted(JsonObject stock) {
        if (tradeSymbols == null) {
            tradeSymbols = StubServer.data("trade").getAsJsonArray("symbols");
        }
        for (JsonElement e : tradeSymbols) {
            if (e.getAsJsonObject().get("symbol").getAsString().equals(stock.get("symbol").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The last price: the quote server's moving bid of a symbol it quotes (as the trade tab shows it), else the stored
     * one, moved with the seconds as the quote server moves its bids when the store gives the symbol a spread.
     */
    static double last(JsonObject stock) {
        if (quoted(stock) != null) {
            return QuoteListener.prices(stock.get("symbol").getAsString())[0];
        }
        return QuoteListener.moved(stock.get("last_px").getAsDouble(), stock.has("spread") ? stock.get("spread").getAsDouble() : 0,
                stock.get("symbol").getAsString(), System.currentTimeMillis() / 1000);
    }

    /** The previous close: the quote server's yesterday's close of a symbol it quotes, else the stored one. */
    private static double preclose(JsonObject stock) {
        return quoted(stock) != null ? quoted(stock).get("yesterdayClose").getAsDouble() : stock.get("preclose_px").getAsDouble();
    }

    /** The price the history waves around: the quote server's stored bid of a symbol it quotes, else the stored last price. */
    private static double base(JsonObject stock) {
        return quoted(stock) != null ? quoted(stock).get("bid").getAsDouble() : stock.get("last_px").getAsDouble();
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
            String key = loggedIn(req) + "|" + stock.get("symbol").getAsString();
            if ("POST".equals(req.method)) {
                if (loggedIn(req) == null) {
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
                saved = loggedIn(req) != null ? ALERTS.get(key) : null;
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
            double last = last(stock);
            double pre = preclose(stock);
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
    static JsonElement field(JsonObject stock, String name) {
        double last = last(stock);
        double pre = preclose(stock);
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
            case "open_px":
                return new JsonPrimitive(round(dayPrices(stock)[0], scale(stock)));
            case "high_px":
                return new JsonPrimitive(round(dayPrices(stock)[1], scale(stock)));
            case "low_px":
                return new JsonPrimitive(round(dayPrices(stock)[2], scale(stock)));
            case "buy":
                return new JsonPrimitive(round(last - Math.pow(10, -scale(stock)), scale(stock)));
            case "sell":
                return new JsonPrimitive(round(last + Math.pow(10, -scale(stock)), scale(stock)));
            case "week_52_high":
            case "week_52_low":
                // the daily candles of the last 250 trading days
                return new JsonPrimitive(round(dailyRange(stock, 250)["week_52_high".equals(name) ? 0 : 1], scale(stock)));
            case "business_amount":
                // the day's candle
                return new JsonPrimitive(volume(stock, 0));
            case "amplitude":
                return new JsonPrimitive((dayPrices(stock)[1] - dayPrices(stock)[2]) / pre * 100);
            case "turnover_ratio":
            case "pe_rate":
            case "market_value":
            case "circulation_value": {
                // of a stock with its share count (shares, float_shares) and a year's net profit in the store
                if (!stock.has("shares")) {
                    return JsonNull.INSTANCE;
                }
                double shares = stock.get("shares").getAsDouble();
                double floating = stock.get("float_shares").getAsDouble();
                switch (name) {
                    case "turnover_ratio":
                        return new JsonPrimitive(volume(stock, 0) / floating * 100);
                    case "pe_rate":
                        return new JsonPrimitive(last * shares / stock.get("profit").getAsDouble());
                    case "market_value":
                        return new JsonPrimitive(last * shares);
                    default:
                        return new JsonPrimitive(last * floating);
                }
            }
            case "update_time":
                // the time of the newest minute candle: the store's last day's close, Beijing time
                return new JsonPrimitive(java.time.LocalDate.parse(StubServer.data("quotes").get("last_day").getAsString())
                        .atTime(tradesAllDay(stock) ? java.time.LocalTime.of(23, 59) : java.time.LocalTime.of(15, 0))
                        .atZone(java.time.ZoneId.of("Asia/Shanghai")).toEpochSecond());
            default:
                return stock.has(name) ? stock.get(name) : JsonNull.INSTANCE;
        }
    }

    private static int scale(JsonObject stock) {
        return stock.get("price_precision").getAsInt();
    }

    /**
     * The day's open, high and low of the symbol as its minute candles of the store's last day
     * give them (see the kline: a candle opens at the price a step before its close, its high and
     * low lie 1% beyond them); the last minute closes at the last price.
     */
    static double[] dayPrices(JsonObject stock) {
        double[] line = dayPrices(stock, (tradesAllDay(stock) ? allMinutes() : tradingMinutes()).size(), 1);
        return new double[]{line[0], line[1] * 1.01, line[2] * 0.99};
    }

    /** The day's highest and lowest close yet of each symbol's minute line (by symbol and step), with its minutes then. */
    private static final Map<String, double[]> DAY_RANGES = new HashMap<>();

    /**
     * The open, highest and lowest close of the minute line of the given minutes back to now, the wave
     * taking a step every stepMinutes minutes (60: a trade symbol's minute line, whose day figures are its own);
     * the high and low those of the day yet, each live price seen among them, so the high never falls as the price ticks.
     */
    static synchronized double[] dayPrices(JsonObject stock, int minutes, double stepMinutes) {
        String key = stock.get("symbol").getAsString() + "/" + stepMinutes;
        double[] seen = DAY_RANGES.get(key);
        boolean sameDay = seen != null && seen[0] <= minutes;
        double high = sameDay ? seen[1] : -Double.MAX_VALUE;
        double low = sameDay ? seen[2] : Double.MAX_VALUE;
        for (int stepsAgo = 0; stepsAgo <= minutes; stepsAgo++) {
            high = Math.max(high, wave(stock, stepsAgo / stepMinutes, 0.01));
            low = Math.min(low, wave(stock, stepsAgo / stepMinutes, 0.01));
        }
        DAY_RANGES.put(key, new double[]{minutes, high, low});
        return new double[]{wave(stock, minutes / stepMinutes, 0.01), high, low};
    }

    /** The highest high and lowest low of the symbol's last daily candles (the kline's: 1% beyond their opens and closes). */
    static double[] dailyRange(JsonObject stock, int days) {
        double high = -Double.MAX_VALUE;
        double low = Double.MAX_VALUE;
        for (int day = 0; day <= days; day++) {
            high = Math.max(high, wave(stock, day, 0.05) * 1.01);
            low = Math.min(low, wave(stock, day, 0.05) * 0.99);
        }
        return new double[]{high, low};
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

    /** A code as the charts send it (SH600000, SZ000001) in the store's form (600000.SS, 000001.SZ). */
    static String canonical(String code) {
        String c = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        if (c.matches("SH\\d{6}")) {
            return c.substring(2) + ".SS";
        } else if (c.matches("SZ\\d{6}")) {
            return c.substring(2) + ".SZ";
        }
        return c;
    }

    /** Minutes of an A-share trading day: 9:30-11:30 and 13:00-15:00, as HHmm. */
    static List<Integer> tradingMinutes() {
        List<Integer> minutes = new ArrayList<>();
        for (int m = 9 * 60 + 30; m <= 11 * 60 + 30; m++) {
            minutes.add((m / 60) * 100 + m % 60);
        }
        for (int m = 13 * 60 + 1; m <= 15 * 60; m++) {
            minutes.add((m / 60) * 100 + m % 60);
        }
        return minutes;
    }

    /** The trading days (weekdays) up to the store's last day, newest first, as yyyyMMdd. */
    static List<Long> tradingDays(int count) {
        List<Long> days = new ArrayList<>();
        java.time.LocalDate d = java.time.LocalDate.parse(StubServer.data("quotes").get("last_day").getAsString());
        while (days.size() < count) {
            if (d.getDayOfWeek().getValue() <= 5) {
                days.add(Long.parseLong(d.toString().replace("-", "")));
            }
            d = d.minusDays(1);
        }
        return days;
    }

    /**
     * The price of the symbol n steps (minutes or periods, or a part of one) back: a fixed wave shifted to run into its
     * stored price, the last step bending on into its last price; now its last price.
     */
    static double wave(JsonObject stock, double stepsAgo, double amplitude) {
        int seed = Math.abs(stock.get("symbol").getAsString().hashCode() % 7);
        return stepsAgo == 0 ? last(stock) : base(stock) * (1 + amplitude * (Math.sin(stepsAgo * 0.37 + seed) - Math.sin(seed)))
                + (stepsAgo < 1 ? (last(stock) - base(stock)) * (1 - stepsAgo) : 0);
    }

    /** The volume (shares) of the symbol's candle n steps back. */
    private static long volume(JsonObject stock, int stepsAgo) {
        return 100000L + (stock.get("followers").getAsLong() * 37 + stepsAgo * 7919L) % 900000L;
    }

    private static void registerCharts() {
        // candles of a period (1..7 = 1/5/15/30/60/120/240 minutes, 8 day, 10 week, 11 month; no
        // other) up to end_time (all when not given), at most data_count, oldest first; the history
        // holds 300 candles, the minutes' moving less (1%, as the minute line) than the days' (5%)
        StubServer.route("/apiv1/market/kline", req -> {
            String code = req.param("prod_code", "");
            JsonObject stock = stock(code);
            JsonObject table = new JsonObject();
            JsonArray fields = new JsonArray();
            for (String f : new String[]{"min_time", "open_px", "high_px", "low_px", "close_px", "business_amount"}) {
                fields.add(f);
            }
            table.add("fields", fields);
            JsonArray rows = new JsonArray();
            if (stock != null) {
                int period = req.intParam("candle_period", 6);
                int count = Math.max(0, req.intParam("data_count", 80));
                long end = Long.parseLong(req.param("end_time", "0").isEmpty() ? "0" : req.param("end_time", "0"));
                List<Long> times = candleTimes(period, 300, tradesAllDay(stock));
                List<JsonArray> candles = new ArrayList<>();
                for (int i = 0; i < times.size(); i++) {
                    long t = times.get(i);
                    if (end > 0 && t > end) {
                        continue;
                    }
                    int stepsAgo = times.size() - 1 - i;
                    double amplitude = period >= 8 ? 0.05 : 0.01;
                    double close = wave(stock, stepsAgo, amplitude);
                    double open = wave(stock, stepsAgo + 1, amplitude);
                    JsonArray row = new JsonArray();
                    row.add(t);
                    int scale = stock.get("price_precision").getAsInt();
                    row.add(round(open, scale));
                    row.add(round(Math.max(open, close) * 1.01, scale));
                    row.add(round(Math.min(open, close) * 0.99, scale));
                    row.add(round(close, scale));
                    row.add(volume(stock, stepsAgo));
                    candles.add(row);
                }
                // newest ones at most count of them, then oldest first
                for (JsonArray row : candles.subList(Math.max(0, candles.size() - count), candles.size())) {
                    rows.add(row);
                }
            }
            table.add(code, rows);
            return dataAnswer("candle", table);
        });
        // the minute line of the last trading day (or of the last five), with the previous close
        StubServer.route("/apiv1/market/trend", req -> trend(req.param("prod_code", ""), 1));
        StubServer.route("/apiv1/market/trend5day", req -> trend(req.param("prod_code", ""), 5));
        // an index's constituent stocks (every A-share of the store for an index code), as a sort table
        StubServer.route("/apiv1/market/index", req -> {
            JsonObject stock = stock(req.param("prod_code", ""));
            List<JsonObject> rows = new ArrayList<>();
            if (stock != null && "index".equals(stock.get("type").getAsString())) {
                for (JsonElement e : stocks()) {
                    if ("stock".equals(e.getAsJsonObject().get("type").getAsString())) {
                        rows.add(e.getAsJsonObject());
                    }
                }
            }
            return table("sort", rows, "prod_name,last_px,px_change,px_change_rate,price_precision");
        });
        // the news, announcements or reports of a stock from the store, newest first
        StubServer.route("/apiv1/stocks/articles", req -> {
            String symbol = canonical(req.param("symbol", ""));
            String type = req.param("type", "news");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : StubServer.data("quotes").getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("symbol").getAsString().equals(symbol) && a.get("type").getAsString().equals(type)) {
                    found.add(a);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("publish_at").getAsLong(), a.get("publish_at").getAsLong()));
            JsonArray items = new JsonArray();
            for (JsonObject a : found) {
                JsonObject item = new JsonObject();
                item.add("id", a.get("id"));
                item.add("title", a.get("title"));
                item.add("publish_at", a.get("publish_at"));
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            answer.addProperty("next_cursor", "");
            return answer;
        });
        // the news linked to a quote (forex, commodity, index, ...) from the store, newest first
        StubServer.route("/apiv1/quotes/news", req -> {
            String symbol = canonical(req.param("symbol", ""));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : StubServer.data("quotes").getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("symbol").getAsString().equals(symbol) && "news".equals(a.get("type").getAsString())) {
                    found.add(a);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("publish_at").getAsLong(), a.get("publish_at").getAsLong()));
            JsonArray items = new JsonArray();
            for (JsonObject a : found) {
                JsonObject item = new JsonObject();
                item.add("id", a.get("id"));
                item.add("title", a.get("title"));
                item.add("display_time", a.get("publish_at"));
                item.addProperty("uri", "wscn://qualeno.com/articles/" + a.get("id").getAsString());
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            answer.addProperty("next_cursor", "");
            return answer;
        });
        // the money flow of a stock over its last five trading days, from its price moves
        StubServer.route("/apiv1/stocks/money_flow", req -> {
            JsonObject stock = stock(req.param("symbol", ""));
            JsonArray days = new JsonArray();
            if (stock != null) {
                List<Long> dates = tradingDays(5);
                for (int i = dates.size() - 1; i >= 0; i--) {
                    double move = wave(stock, i, 0.05) - wave(stock, i + 1, 0.05);
                    double base = stock.get("followers").getAsDouble() * 1000;
                    double in = base * (1 + Math.max(move, 0) / last(stock) * 10);
                    double out = base * (1 + Math.max(-move, 0) / last(stock) * 10);
                    JsonObject day = new JsonObject();
                    day.addProperty("date", String.valueOf(dates.get(i)));
                    day.addProperty("main_in", round(in * 0.6));
                    day.addProperty("main_out", round(out * 0.6));
                    day.addProperty("retail_in", round(in * 0.4));
                    day.addProperty("retail_out", round(out * 0.4));
                    day.addProperty("net_inflow", round(in - out));
                    days.add(day);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("data", days);
            return answer;
        });
    }

    /** Forex, commodities and the rest (the trade module's symbols too) trade round the clock on weekdays; A-shares and indexes in sessions. */
    private static boolean tradesAllDay(JsonObject stock) {
        String type = stock.has("type") ? stock.get("type").getAsString() : "";
        return !"stock".equals(type) && !"index".equals(type);
    }

    /** Minutes of the candle periods 1..7. */
    private static final int[] PERIOD_MINUTES = {0, 1, 5, 15, 30, 60, 120, 240};

    /**
     * The times of the candles of a period, oldest first, the newest being the store's last day's
     * close; none for a period the api doesn't know.
     */
    private static List<Long> candleTimes(int period, int count, boolean allDay) {
        List<Long> times = new ArrayList<>();
        if (period == 8 || period == 10 || period == 11) {
            int step = period == 10 ? 5 : period == 11 ? 21 : 1;
            List<Long> days = tradingDays(count * step);
            for (int i = 0; i < count; i++) {
                times.add(0, days.get(i * step));
            }
        } else if (period >= 1 && period < PERIOD_MINUTES.length) {
            int minutes = PERIOD_MINUTES[period];
            List<Integer> dayMinutes = allDay ? allMinutes() : tradingMinutes();
            List<Long> days = tradingDays(count);
            for (long day : days) {
                for (int i = dayMinutes.size() - 1; i >= 0 && times.size() < count; i -= minutes) {
                    times.add(0, day * 10000 + dayMinutes.get(i));
                }
                if (times.size() >= count) {
                    break;
                }
            }
        }
        return times;
    }

    /** Every minute of a day, 00:00-23:59, as HHmm. */
    static List<Integer> allMinutes() {
        List<Integer> minutes = new ArrayList<>();
        for (int m = 0; m < 24 * 60; m++) {
            minutes.add((m / 60) * 100 + m % 60);
        }
        return minutes;
    }

    private static JsonObject trend(String code, int dayCount) {
        JsonObject stock = stock(code);
        JsonObject table = new JsonObject();
        JsonArray fields = new JsonArray();
        for (String f : new String[]{"min_time", "last_px", "avg_px", "business_amount"}) {
            fields.add(f);
        }
        table.add("fields", fields);
        JsonArray rows = new JsonArray();
        if (stock != null) {
            table.addProperty("pre_close_px", preclose(stock));
            List<Long> days = tradingDays(dayCount);
            List<Integer> minutes = tradingMinutes();
            int total = days.size() * minutes.size();
            int n = 0;
            double sum = 0;
            for (int d = days.size() - 1; d >= 0; d--) {
                for (int m : minutes) {
                    int stepsAgo = total - 1 - n;
                    double price = wave(stock, stepsAgo, 0.01);
                    sum += price;
                    n++;
                    JsonArray row = new JsonArray();
                    row.add(days.get(d) * 10000 + m);
                    row.add(round(price));
                    row.add(round(sum / n));
                    row.add(1000L + (stepsAgo * 7919L) % 50000L);
                    rows.add(row);
                }
            }
        }
        table.add(code, rows);
        return dataAnswer("trend", table);
    }

    private static JsonObject dataAnswer(String key, JsonObject table) {
        JsonObject data = new JsonObject();
        data.add(key, table);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double round(double v, int scale) {
        double f = Math.pow(10, scale);
        return Math.round(v * f) / f;
    }

    static JsonArray stocks() {
        return StubServer.data("quotes").getAsJsonArray("stocks");
    }
}
