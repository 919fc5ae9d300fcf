/*
 * Stand-in backend endpoints of the com.fenlafen news app (see StubServer): each answer is computed from the request
 * and the store in stubs/server/data.
 *
 * The com.fenlafen news app asks its hosts (news, live, quotes, calendar, apps) for these paths:
 *   /v2/posts?cid=&page=            news list (pages from 1), {"results":[{id,title,createdAt,imageUrl}]}
 *   /v2/posts/{id}[.json]           one article
 *   /apiv1/news-list.json?tid=&page= news list of a channel (pages from 0)
 *   /apiv1/topnews-list.json        the top (picture) news
 *   /apiv1/livenews-list-v2.json?tid[]=&page=  live items (pages from 0), a plain array
 *   /apiv1/livenews-count.json?nid= the number of live items newer than nid
 *   /v1/quotes.json?channel=&tags=  quotes of a market; /v1/price.json?symbol=A_B; /v1/quote.json/{symbol}
 *                                   (the store lists each market's symbols; their names and prices are those of
 *                                   the market data api's store, QuotesHandlers, that /apiv1/market/real answers from)
 *   /v1/calendar.json?start=&end=   calendar events of the days from start (yyyy-MM-dd) up to end
 *   /apiv1/app_recommend.json, /apiv1/app_activity_android_new.json, /apiv1/android_gold_version.json
 *   /v2/livenews?status=&order=&page=  live items of the later screens (pages from 1),
 *                                   {"results":[{id,title,createdAt,importance}]}; /v2/livenews/{id} one item
 *   /v2/spread_ad                   the account-opening ad of the later screens' header
 * Times are kept relative in the store (minutes ago, day offsets) and made absolute from now.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * register loads the fenlafen store into the shared store field and routes each path to a handler,
 * so every handler depends on register having run first. News and live handlers filter the stored
 * posts and live items by tid and then cut a page of ten. Each time is made absolute by
 * subtracting the item's ageMinutes from the current clock at the moment of the request. Quote,
 * price and chart answers take their names, digits and prices from QuotesHandlers by symbol, which
 * makes them agree with the market data store. A missing article, live item, quote or package
 * throws NotFound.
 */
final class FenlafenHandlers {
    static final int NEWS_PAGE_SIZE = 10;
    static final int LIVE_PAGE_SIZE = 10;

    private static JsonObject store;

    private FenlafenHandlers() {
    }

    static void register() {
        store = StubServer.data("fenlafen");
        StubServer.route("/v2/posts", FenlafenHandlers::posts);
        StubServer.route("/apiv1/news-list.json", req -> newsList(req, 0));
        StubServer.route("/apiv1/rank-twodays-list.json", req -> newsList(req, 0));
        StubServer.route("/apiv1/topnews-list.json", FenlafenHandlers::topNews);
        StubServer.route("/apiv1/livenews-list-v2.json", FenlafenHandlers::liveList);
        StubServer.route("/apiv1/livenews-count.json", FenlafenHandlers::liveCount);
        StubServer.route("/v2/livenews", FenlafenHandlers::liveNews);
        StubServer.route("/v2/spread_ad", req -> store.get("spreadAd"));
        StubServer.route("/v1/quotes.json", FenlafenHandlers::quotes);
        StubServer.route("/v1/price.json", FenlafenHandlers::prices);
        StubServer.route("/v1/quote.json", FenlafenHandlers::quote);
        StubServer.route("/v1/calendar.json", FenlafenHandlers::calendar);
        StubServer.route("/embed/chart", FenlafenHandlers::chart);
        StubServer.route("/app/", FenlafenHandlers::appPackage);
        StubServer.route("/apiv1/app_recommend.json", req -> store.get("recommend"));
        StubServer.route("/apiv1/app_activity_android_new.json", req -> store.get("activities"));
        StubServer.route("/apiv1/android_gold_version.json", req -> store.get("version"));
        StubServer.route("/apiv1/android_version.json", req -> store.get("version"));
    }

    /** Seconds since the epoch of a time so many minutes before now. */
    private static long secondsAgo(JsonObject item) {
        return System.currentTimeMillis() / 1000 - item.get("ageMinutes").getAsLong() * 60;
    }

    private static JsonObject listItem(JsonObject post) {
        JsonObject o = new JsonObject();
        o.addProperty("id", post.get("id").getAsString());
        o.addProperty("title", post.get("title").getAsString());
        o.addProperty("createdAt", String.valueOf(secondsAgo(post)));
        o.add("imageUrl", post.get("imageUrl"));
        return o;
    }

    private static JsonObject page(List<JsonObject> items, int page, int size) {
        JsonArray results = new JsonArray();
        for (int i = page * size; i >= 0 && i < items.size() && i < (page + 1) * size; i++) {
            results.add(listItem(items.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("total", items.size());
        return answer;
    }

    private static List<JsonObject> postsOf(String tid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (tid == null || p.getAsJsonArray("tids").toString().matches(".*\\b" + tid + "\\b.*")) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * The news list (pages counted from 1), or one article when an id follows the path; asked as
     * "{id}.json" (the offline download) the article comes as a site node (title, name, created,
     * body.und[0].safe_value/safe_summary, upload.und[0].filename).
     */
    private static Object posts(StubServer.Request req) {
        String tail = req.tail("/v2/posts");
        String id = tail.replaceAll("\\.json$", "");
        if (id.isEmpty()) {
            return page(postsOf(null), req.intParam("page", 1) - 1, NEWS_PAGE_SIZE);
        }
        for (JsonObject p : postsOf(null)) {
            if (p.get("id").getAsString().equals(id) && tail.endsWith(".json")) {
                JsonObject body = new JsonObject();
                body.add("safe_value", p.get("content"));
                body.add("safe_summary", p.get("summary"));
                JsonObject node = new JsonObject();
                node.add("title", p.get("title"));
                node.addProperty("name", p.get("user").isJsonNull() ? "Guest"
                        : p.getAsJsonObject("user").get("screenName").getAsString());
                node.addProperty("created", String.valueOf(secondsAgo(p)));
                node.add("body", und(body));
                if (!p.get("imageUrl").isJsonNull()) {
                    String url = p.get("imageUrl").getAsString();
                    JsonObject file = new JsonObject();
                    file.addProperty("filename", url.substring(url.lastIndexOf('/') + 1));
                    node.add("upload", und(file));
                }
                return node;
            }
            if (p.get("id").getAsString().equals(id)) {
                JsonObject o = listItem(p);
                o.add("summary", p.get("summary"));
                o.add("content", p.get("content"));
                o.add("user", p.get("user"));
                o.add("sourceName", p.get("sourceName"));
                o.add("sourceUrl", p.get("sourceUrl"));
                return o;
            }
        }
        throw new NotFound("no article " + id);
    }

    private static JsonObject und(JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject o = new JsonObject();
        o.add("und", list);
        return o;
    }

    private static Object newsList(StubServer.Request req, int firstPage) {
        return page(postsOf(req.param("tid", null)), req.intParam("page", firstPage) - firstPage, NEWS_PAGE_SIZE);
    }

    private static Object topNews(StubServer.Request req) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject p : postsOf(null)) {
            if (p.get("top").getAsBoolean()) {
                top.add(p);
            }
        }
        return page(top, 0, top.size());
    }

    private static List<JsonObject> lives(String tids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("live")) {
            JsonObject l = e.getAsJsonObject();
            boolean match = tids == null;
            for (JsonElement t : l.getAsJsonArray("tids")) {
                match |= tids != null && Arrays.asList(tids.split(",")).contains(t.getAsString());
            }
            if (match) {
                list.add(l);
            }
        }
        return list;
    }

    /**
     * Live items, newest first, a plain array (pages counted from 0). The app asks for both kinds
     * (tid[]=9497&tid[]=9495) that the store holds, so all items are listed.
     */
    private static Object liveList(StubServer.Request req) {
        List<JsonObject> list = lives(null);
        int page = req.intParam("page", 0);
        JsonArray answer = new JsonArray();
        for (int i = page * LIVE_PAGE_SIZE; i >= 0 && i < list.size() && i < (page + 1) * LIVE_PAGE_SIZE; i++) {
            JsonObject l = list.get(i);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"nid", "node_title", "node_content", "node_icon", "node_color", "node_format"}) {
                o.add(k, l.get(k));
            }
            o.addProperty("node_created", String.valueOf(secondsAgo(l)));
            answer.add(o);
        }
        return answer;
    }

    /** A live item as the later screens read it; its importance ("1" to "3") from its colour and weight. */
    private static JsonObject liveItem(JsonObject l) {
        JsonObject o = new JsonObject();
        o.add("id", l.get("nid"));
        o.add("title", l.get("node_title"));
        o.add("content", l.get("node_content"));
        o.addProperty("createdAt", String.valueOf(secondsAgo(l)));
        o.addProperty("importance", "红色".equals(l.get("node_color").getAsString()) ? "3"
                : "加粗".equals(l.get("node_format").getAsString()) ? "2" : "1");
        return o;
    }

    /**
     * The live list of the later screens (published items, newest first unless order is
     * "created_at"; pages from 1), or one item when its id follows the path.
     */
    private static Object liveNews(StubServer.Request req) {
        List<JsonObject> list = lives(null);
        list.sort((a, b) -> Long.compare(a.get("ageMinutes").getAsLong(), b.get("ageMinutes").getAsLong()));
        String id = req.tail("/v2/livenews");
        if (!id.isEmpty()) {
            for (JsonObject l : list) {
                if (l.get("nid").getAsString().equals(id)) {
                    return liveItem(l);
                }
            }
            throw new NotFound("no live item " + id);
        }
        if (!"published".equals(req.param("status", "published"))) {
            list.clear();
        }
        if ("created_at".equals(req.param("order", "-created_at"))) {
            java.util.Collections.reverse(list);
        }
        int page = req.intParam("page", 1) - 1;
        JsonArray results = new JsonArray();
        for (int i = page * LIVE_PAGE_SIZE; i >= 0 && i < list.size() && i < (page + 1) * LIVE_PAGE_SIZE; i++) {
            results.add(liveItem(list.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("total", list.size());
        return answer;
    }

    /** How many live items are newer than the one with the given nid (all of them for an unknown nid). */
    private static Object liveCount(StubServer.Request req) {
        String nid = req.param("nid", "");
        List<JsonObject> list = lives(null);
        int count = list.size();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("nid").getAsString().equals(nid)) {
                count = i;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(count));
        JsonArray answer = new JsonArray();
        answer.add(o);
        return answer;
    }

    /** A quote of the lists: its name, digits and day's prices as the market data api's store (QuotesHandlers) holds its symbol. */
    private static JsonObject quoteFields(JsonObject q) {
        JsonObject stock = QuotesHandlers.stock(q.get("symbol").getAsString());
        int digits = stock.get("price_precision").getAsInt();
        JsonObject o = new JsonObject();
        o.add("id", q.get("id"));
        o.add("title", QuotesHandlers.field(stock, "prod_name"));
        o.add("symbol", q.get("symbol"));
        o.addProperty("numberFormat", digits == 0 ? "0" : "0." + "0".repeat(digits));
        o.addProperty("prevClose", price(stock, "preclose_px"));
        o.addProperty("open", price(stock, "open_px"));
        o.addProperty("dayRangeHigh", price(stock, "high_px"));
        o.addProperty("dayRangeLow", price(stock, "low_px"));
        return o;
    }

    /** A price of the symbol (a field of the market data api) as the lists write it: text with the symbol's digits. */
    private static String price(JsonObject stock, String field) {
        return String.format(Locale.US, "%." + stock.get("price_precision").getAsInt() + "f", QuotesHandlers.field(stock, field).getAsDouble());
    }

    private static Object quotes(StubServer.Request req) {
        String channel = req.param("channel", null);
        String tags = req.param("tags", null);
        JsonArray results = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("quotes")) {
            JsonObject q = e.getAsJsonObject();
            boolean tagged = tags == null || q.getAsJsonArray("tags").toString().contains("\"" + tags + "\"");
            if ((channel == null || channel.equals(q.get("channel").getAsString())) && tagged) {
                results.add(quoteFields(q));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    private static JsonObject findQuote(String symbol) {
        for (JsonElement e : store.getAsJsonArray("quotes")) {
            if (e.getAsJsonObject().get("symbol").getAsString().equals(symbol)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The last price of each asked symbol (symbols joined by "_"); unknown symbols are left out. */
    private static Object prices(StubServer.Request req) {
        JsonArray results = new JsonArray();
        for (String symbol : req.param("symbol", "").split("_")) {
            JsonObject q = findQuote(symbol);
            if (q != null) {
                JsonObject o = new JsonObject();
                o.addProperty("symbol", symbol);
                o.addProperty("price", price(QuotesHandlers.stock(symbol), "last_px"));
                results.add(o);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    private static Object quote(StubServer.Request req) {
        String symbol = req.tail("/v1/quote.json");
        JsonObject q = findQuote(symbol);
        if (q == null) {
            throw new NotFound("no quote " + symbol);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", quoteFields(q));
        return answer;
    }

    /** The package of the stored version (the path of its upgrade_url); other packages are not kept. */
    private static Object appPackage(StubServer.Request req) {
        JsonObject version = store.getAsJsonObject("version");
        String url = version.get("upgrade_url").getAsString();
        if (!url.endsWith(req.path)) {
            throw new NotFound("no package " + req.path);
        }
        return "fenlafen " + version.get("version_name").getAsString() + " package";
    }

    /**
     * The chart page of a quote: its candles or area points for the asked interval, drawn from the
     * quote's open, range and last price (rows points, oldest first).
     */
    private static Object chart(StubServer.Request req) {
        JsonObject q = findQuote(req.param("symbol", ""));
        if (q == null) {
            throw new NotFound("no quote " + req.param("symbol", ""));
        }
        int rows = Math.max(1, req.intParam("rows", 50));
        JsonObject quote = quoteFields(q);
        double open = quote.get("open").getAsDouble();
        double last = Double.parseDouble(price(QuotesHandlers.stock(q.get("symbol").getAsString()), "last_px"));
        double high = quote.get("dayRangeHigh").getAsDouble();
        double low = quote.get("dayRangeLow").getAsDouble();
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            double t = rows == 1 ? 1 : (double) i / (rows - 1);
            double v = open + (last - open) * t + (high - low) / 4 * Math.sin(i);
            points.append(i == 0 ? "" : ",").append(String.format(Locale.US, "%.4f", Math.max(low, Math.min(high, v))));
        }
        return "<html><body class=\"" + req.param("theme", "light") + "\"><h1>" + quote.get("title").getAsString()
                + "</h1><div id=\"chart\" data-type=\"" + req.param("type", "candle") + "\" data-interval=\""
                + req.param("interval", "1d") + "\" data-points=\"" + points + "\"></div></body></html>";
    }

    /** Events whose day (today plus the stored offset) is from start up to, not including, end. */
    private static Object calendar(StubServer.Request req) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String start = req.param("start", day.format(new java.util.Date()));
        Calendar endDay = Calendar.getInstance();
        endDay.setTime(day.parse(start));
        endDay.add(Calendar.DAY_OF_MONTH, 1);
        String end = req.param("end", day.format(endDay.getTime()));
        JsonArray results = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("calendar")) {
            JsonObject c = e.getAsJsonObject();
            Calendar when = Calendar.getInstance();
            when.add(Calendar.DAY_OF_MONTH, c.get("dayOffset").getAsInt());
            String date = day.format(when.getTime());
            if (date.compareTo(start) >= 0 && date.compareTo(end) < 0) {
                Map<String, String> o = new LinkedHashMap<>();
                for (String k : new String[]{"title", "forecast", "country", "actual", "previous", "importance", "calendarType"}) {
                    o.put(k, c.get(k).getAsString());
                }
                o.put("localDateTime", date + " " + c.get("time").getAsString());
                results.add(StubServer.GSON.toJsonTree(o));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    /** A missing article or quote: the server answers it with an error status. */
    static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }
}
