/*
 * Stand-in backend endpoints of the live feed (see StubServer): each answer is computed from the request
 * and the store in stubs/server/data/live.json: the live feed by channel with cursor paging and search,
 * the flash news (brief) list paged by id, the financial calendar's data, events, details and history,
 * and a publish endpoint whose new items also go out over the live socket (LiveSocketServer).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class LiveHandlers {

    /** The store: live items, flash news, calendar; changed in memory by publish. */
    static final List<JsonObject> LIVES = new ArrayList<>();
    static final List<JsonObject> BRIEFS = new ArrayList<>();
    private static JsonObject store;
    /** Sequence of the live stream: the op cursor handed out with each page and over the socket. */
    static int opSeq = 0;
    /** Items published since the start, by op sequence, for the socket's catch-up. */
    static final Map<Integer, JsonObject> OPS = new LinkedHashMap<>();

    private LiveHandlers() {
    }

    static void register() {
        store = StubServer.data("live");
        LIVES.clear();
        BRIEFS.clear();
        OPS.clear();
        opSeq = 0;
        for (JsonElement e : store.getAsJsonArray("lives")) {
            LIVES.add(e.getAsJsonObject());
        }
        for (JsonElement e : store.getAsJsonArray("briefs")) {
            BRIEFS.add(e.getAsJsonObject());
        }
        StubServer.route("/apiv1/content/lives", LiveHandlers::lives);
        StubServer.route("/apiv1/search/live", LiveHandlers::searchLives);
        StubServer.route("/api/v1/getBriefLists", LiveHandlers::briefs);
        StubServer.route("/api/v1/live/publish", LiveHandlers::publish);
        StubServer.route("/api/v1/calendar/data", req -> calendarDay(req, "calendar_data"));
        StubServer.route("/api/v1/calendar/events", req -> calendarDay(req, "calendar_events"));
        StubServer.route("/api/v1/calendar/detail", LiveHandlers::calendarDetail);
        StubServer.route("/api/v1/calendar/history", LiveHandlers::calendarHistory);
        LiveSocketServer.start();
    }

    /** Live items of the asked channels ("a,b"; none means all), newest first. */
    private static List<JsonObject> byChannel(String channel) {
        Set<String> wanted = new HashSet<>();
        for (String c : channel.split(",")) {
            if (!c.trim().isEmpty()) {
                wanted.add(c.trim());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        synchronized (LIVES) {
            for (JsonObject o : LIVES) {
                if (wanted.isEmpty()) {
                    out.add(o);
                    continue;
                }
                for (JsonElement c : o.getAsJsonArray("channels")) {
                    if (wanted.contains(c.getAsString())) {
                        out.add(o);
                        break;
                    }
                }
            }
        }
        out.sort((a, b) -> Long.compare(b.get("display_time").getAsLong(), a.get("display_time").getAsLong()));
        return out;
    }

    /** One page from the cursor (an offset; empty for the first page): items, next_cursor ("" at the end), op_cursor. */
    private static JsonObject page(List<JsonObject> all, StubServer.Request req) {
        int from = 0;
        try {
            from = Integer.parseInt(req.param("cursor", "0"));
        } catch (NumberFormatException e) {
            from = 0;
        }
        int limit = Math.max(1, req.intParam("limit", 20));
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, from); i < all.size() && i < from + limit; i++) {
            items.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("next_cursor", from + limit < all.size() ? String.valueOf(from + limit) : "");
        data.addProperty("op_cursor", String.valueOf(opSeq));
        return data;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 20000);
        r.addProperty("message", "OK");
        r.add("data", data);
        return r;
    }

    private static Object lives(StubServer.Request req) {
        return ok(page(byChannel(req.param("channel", "")), req));
    }

    /** Search: by words of "query" in title or content, or up to "end_time" (epoch seconds) for a day. */
    private static Object searchLives(StubServer.Request req) {
        String query = req.param("query", "").trim().toLowerCase(Locale.ROOT);
        long endTime = Long.parseLong(req.param("end_time", "0"));
        List<JsonObject> found = new ArrayList<>();
        if (!query.isEmpty() || endTime > 0) {
            for (JsonObject o : byChannel(req.param("channel", ""))) {
                String text = (o.get("title").getAsString() + " " + o.get("content").getAsString()).toLowerCase(Locale.ROOT);
                boolean match = query.isEmpty() || text.contains(query);
                if (endTime > 0 && o.get("display_time").getAsLong() > endTime) {
                    match = false;
                }
                if (match) {
                    found.add(o);
                }
            }
        }
        JsonObject data = page(found, req);
        data.addProperty("search_id", Integer.toHexString((query + "|" + endTime).hashCode()));
        return ok(data);
    }

    /**
     * Flash news, newest first: "direction" lt gives the page older than "id" (the newest page without
     * one), gt gives everything newer than "id"; "limit" entries at most.
     */
    private static Object briefs(StubServer.Request req) {
        List<JsonObject> all = new ArrayList<>();
        synchronized (BRIEFS) {
            all.addAll(BRIEFS);
        }
        all.sort((a, b) -> Long.compare(b.get("aid").getAsLong(), a.get("aid").getAsLong()));
        String id = req.param("id", "");
        boolean newer = "gt".equals(req.param("direction", "lt"));
        int limit = Math.max(1, req.intParam("limit", 20));
        JsonArray data = new JsonArray();
        for (JsonObject o : all) {
            long aid = o.get("aid").getAsLong();
            if (!id.isEmpty() && (newer ? aid <= Long.parseLong(id) : aid >= Long.parseLong(id))) {
                continue;
            }
            if (data.size() < limit) {
                data.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("msg", "");
        r.add("data", data);
        return r;
    }

    /**
     * Publishes news: kind "brief" adds a flash news entry; kind "live" adds a live item to the channels
     * given and streams it to the socket's clients; op "delete" with an id removes a live item and
     * streams the deletion.
     */
    private static Object publish(StubServer.Request req) {
        String kind = req.param("kind", "live");
        String content = req.param("content", "");
        long now = System.currentTimeMillis() / 1000;
        JsonObject r = new JsonObject();
        if ("brief".equals(kind)) {
            JsonObject o = new JsonObject();
            synchronized (BRIEFS) {
                long max = 0;
                for (JsonObject b : BRIEFS) {
                    max = Math.max(max, b.get("aid").getAsLong());
                }
                o.addProperty("aid", max + 1);
                o.addProperty("title", "");
                o.addProperty("content", "<p>" + content + "</p>");
                o.addProperty("article_timestamp", now);
                o.addProperty("font_type", "");
                BRIEFS.add(o);
            }
            r.addProperty("status", 0);
            r.add("data", o);
            return r;
        }
        JsonObject o;
        if ("delete".equals(req.param("op", ""))) {
            o = null;
            synchronized (LIVES) {
                for (JsonObject l : LIVES) {
                    if (l.get("id").getAsString().equals(req.param("id", ""))) {
                        o = l;
                    }
                }
                if (o == null) {
                    r.addProperty("code", 404);
                    r.addProperty("message", "no live item " + req.param("id", ""));
                    return r;
                }
                LIVES.remove(o);
            }
            o = o.deepCopy();
            o.addProperty("op_name", "delete");
        } else {
            o = new JsonObject();
            synchronized (LIVES) {
                long max = 0;
                for (JsonObject l : LIVES) {
                    max = Math.max(max, Long.parseLong(l.get("id").getAsString()));
                }
                o.addProperty("id", String.valueOf(max + 1));
                o.addProperty("title", "");
                o.addProperty("content", "<p>" + content + "</p>");
                o.addProperty("content_more", "");
                o.addProperty("display_time", now);
                JsonArray channels = new JsonArray();
                for (String c : Arrays.asList(req.param("channel", "gold-channel").split(","))) {
                    channels.add(c.trim());
                }
                o.add("channels", channels);
                o.add("image_uris", new JsonArray());
                o.addProperty("score", 1);
                o.addProperty("is_favourite", false);
                LIVES.add(o);
            }
            o.addProperty("op_name", "insert");
        }
        int seq;
        synchronized (OPS) {
            seq = ++opSeq;
            OPS.put(seq, o);
        }
        LiveSocketServer.broadcast("stream", o.toString(), String.valueOf(seq));
        r.addProperty("code", 20000);
        r.add("data", o);
        return r;
    }

    /** The items of one calendar day ("date" yyyyMMdd, or yyyy-MM-dd); all days without one. */
    private static Object calendarDay(StubServer.Request req, String key) {
        String date = req.param("date", "").replace("-", "");
        JsonArray infos = new JsonArray();
        for (JsonElement e : store.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("countryImg")) {
                // the flag's address on this server
                o.addProperty("countryImg", System.getProperty(StubServer.PROPERTY, "") + o.get("countryImg").getAsString());
            }
            if (date.isEmpty() || o.get("date").getAsString().replace("-", "").equals(date)) {
                infos.add(o);
            }
        }
        infos = sortByTime(infos);
        JsonObject r = new JsonObject();
        r.addProperty("status", 200);
        r.add("infos", infos);
        return r;
    }

    private static JsonArray sortByTime(JsonArray in) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : in) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> (a.get("date").getAsString() + a.get("datetime").getAsString())
                .compareTo(b.get("date").getAsString() + b.get("datetime").getAsString()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static Object calendarDetail(StubServer.Request req) {
        JsonObject details = store.getAsJsonObject("calendar_details");
        String cateId = req.param("cate_id", "");
        JsonObject r = new JsonObject();
        if (!details.has(cateId)) {
            r.addProperty("status", 404);
            r.addProperty("msg", "no data series " + cateId);
            return r;
        }
        r.addProperty("status", 0);
        r.addProperty("msg", "");
        r.add("data", details.get(cateId));
        return r;
    }

    /** Past releases of a data series, newest first; an unknown series is an error. */
    private static Object calendarHistory(StubServer.Request req) {
        JsonObject history = store.getAsJsonObject("calendar_history");
        String cateId = req.param("cate_id", "");
        JsonObject r = new JsonObject();
        if (!history.has(cateId)) {
            r.addProperty("status", 404);
            r.addProperty("msg", "no history for " + cateId);
            return r;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : history.getAsJsonArray(cateId)) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        r.addProperty("status", 0);
        r.addProperty("msg", "");
        r.add("data", data);
        return r;
    }
}
