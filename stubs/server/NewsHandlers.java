/*
 * Stand-in backend endpoints of the news (see StubServer): each answer is computed from the request
 * and the store in stubs/server/data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewsHandlers {

    /** Favorites per user id: article id -> the favorite entry. */
    static final Map<String, Map<String, JsonObject>> FAVORITES = new LinkedHashMap<>();
    /** Authors each user follows, with the push switch of each: user -> author id -> push on. */
    static final Map<String, Map<String, Boolean>> FOLLOWS = new LinkedHashMap<>();
    /** Taps on push notifications: channel + " " + uri, in order. */
    static final List<String> PUSH_CLICKS = new ArrayList<>();
    /** Page views per article id. */
    static final Map<String, Integer> PAGEVIEWS = new LinkedHashMap<>();
    /** Comments per article id, newest first. */
    static final Map<String, List<JsonObject>> COMMENTS = new LinkedHashMap<>();
    /** Users (ids) who like each comment id. */
    static final Map<String, java.util.Set<String>> LIKES = new LinkedHashMap<>();
    /** Ratings per article id: user id -> score. */
    static final Map<String, Map<String, Integer>> RATINGS = new LinkedHashMap<>();
    private static int nextCommentId = 1000;

    private static JsonObject store;

    private NewsHandlers() {
    }

    static void register() {
        store = StubServer.data("news");
        FAVORITES.clear();
        FOLLOWS.clear();
        PUSH_CLICKS.clear();
        PAGEVIEWS.clear();
        COMMENTS.clear();
        LIKES.clear();
        RATINGS.clear();
        store.getAsJsonObject("comments").entrySet().forEach(e -> {
            List<JsonObject> list = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(c -> list.add(c.getAsJsonObject().deepCopy()));
            COMMENTS.put(e.getKey(), list);
        });

        // /apiv1/comment/articles/NID/comments (GET: a page of the article's comments, cursor =
        // offset; POST content=TEXT [replyId=ID] +login: a new comment), /apiv1/comment/articles/
        // NID/rating (POST score=1..5 +login), /apiv1/comment/comments/ID/like|unlike|delete (+login)
        StubServer.route("/apiv1/comment/", NewsHandlers::comment);

        // --- answers of the "mtapi" backend: {"status":0,"msg":...,"data":...}, 0 is success ---

        // POST /mtapi/v1/getad evkey=SLOT: the ads of that slot (an unknown slot has none)
        StubServer.route("/mtapi/v1/getad", req -> {
            JsonArray ads = new JsonArray();
            JsonElement slot = store.getAsJsonObject("ads").get(req.param("evkey", ""));
            if (slot != null) {
                for (JsonElement e : slot.getAsJsonArray()) {
                    JsonObject ad = e.getAsJsonObject().deepCopy();
                    ad.addProperty("images", absolute(ad.get("images").getAsString()));
                    // a page the ad opens is on this server too
                    JsonObject property = ad.has("jumpinfo") && ad.get("jumpinfo").isJsonObject() ? ad.getAsJsonObject("jumpinfo").getAsJsonObject("property") : null;
                    if (property != null && property.has("url")) {
                        property.addProperty("url", absolute(property.get("url").getAsString()));
                    }
                    ads.add(ad);
                }
            }
            return core(0, "ok", ads);
        });

        // POST /mtapi/v1/get_confs: the app's configuration (links on this server)
        StubServer.route("/mtapi/v1/get_confs", req -> {
            JsonObject conf = new JsonObject();
            store.getAsJsonObject("config").entrySet().forEach(e -> conf.addProperty(e.getKey(), absolute(e.getValue().getAsString())));
            return core(0, "ok", conf);
        });

        // POST /get_new_articles page=N: the latest articles, 10 a page
        StubServer.route("/get_new_articles", req -> core(0, "ok", tbjPage(req, null, null)));

        // POST /get_new_variety_articles type_id=T page=N: one variety's articles with its header
        StubServer.route("/get_new_variety_articles", req -> {
            String typeId = req.param("type_id", "");
            JsonObject model = new JsonObject();
            model.add("type_info", header(typeId, "type_id", "type_name"));
            model.add("lists", tbjPage(req, "type_id", typeId));
            return core(0, "ok", model);
        });

        // POST /get_new_analyst_articles analyst_id=A page=N: one analyst's articles with its header
        StubServer.route("/get_new_analyst_articles", req -> {
            String analystId = req.param("analyst_id", "");
            JsonObject model = new JsonObject();
            model.add("analyst_info", header(analystId, "analyst_id", "analyst_name"));
            model.add("lists", tbjPage(req, "analyst_id", analystId));
            return core(0, "ok", model);
        });

        // GET /get_article_v2 article_id=ID: the article, or error_code 404 when there is none
        StubServer.route("/get_article_v2", req -> {
            JsonObject a = tbjArticle(req.param("article_id", ""));
            JsonObject out = new JsonObject();
            if (a == null) {
                out.addProperty("error_code", 404);
                out.addProperty("error_msg", "文章不存在");
                return out;
            }
            out.addProperty("error_code", 0);
            out.addProperty("error_msg", "ok");
            out.addProperty("article_id", a.get("article_id").getAsString());
            out.addProperty("article_title", a.get("title").getAsString());
            out.addProperty("type_name", a.get("type_name").getAsString());
            out.addProperty("analyst_name", a.get("analyst_name").getAsString());
            out.addProperty("analyst_id", a.get("analyst_id").getAsString());
            out.addProperty("summary", a.get("summary").getAsString());
            JsonArray data = new JsonArray();
            for (JsonElement p : a.getAsJsonArray("content")) {
                JsonObject item = new JsonObject();
                item.addProperty("article_title", a.get("title").getAsString());
                item.addProperty("article_date", a.get("article_date").getAsString());
                item.addProperty("article_content", p.getAsString());
                data.add(item);
            }
            out.add("data", data);
            return out;
        });

        // GET /mtapi/v1/set_favorite article_id=ID status=1|2 (+login): collects (1) or uncollects (2)
        StubServer.route("/mtapi/v1/set_favorite", req -> {
            String user = loggedInUser(req);
            if (user == null) {
                return core(50001, "请先登录", null);
            }
            String articleId = req.param("article_id", "");
            if (articleId.isEmpty()) {
                return core(1, "缺少文章", null);
            }
            Map<String, JsonObject> mine = FAVORITES.computeIfAbsent(user, k -> new LinkedHashMap<>());
            if ("2".equals(req.param("status", "1"))) {
                mine.remove(articleId);
            } else {
                JsonObject fav = new JsonObject();
                fav.addProperty("id", user + "-" + articleId);
                fav.addProperty("article_id", articleId);
                fav.addProperty("title", req.param("article_title", ""));
                fav.addProperty("image_url", req.param("article_img", ""));
                fav.addProperty("article_date", req.param("article_date", ""));
                fav.addProperty("type", req.param("type", "1"));
                mine.put(articleId, fav);
            }
            return core(0, "ok", null);
        });

        // POST /mtapi/v1/favorite page=N [article_id=ID] (+login): the user's favorites, 10 a page;
        // with article_id, that one favorite or no data when the article is not collected
        StubServer.route("/mtapi/v1/favorite", req -> {
            String user = loggedInUser(req);
            if (user == null) {
                return core(50001, "请先登录", null);
            }
            List<JsonObject> mine = new ArrayList<>(FAVORITES.getOrDefault(user, new LinkedHashMap<>()).values());
            String articleId = req.param("article_id", "");
            if (!articleId.isEmpty()) {
                JsonArray one = new JsonArray();
                mine.stream().filter(f -> articleId.equals(f.get("article_id").getAsString())).forEach(one::add);
                return core(0, "ok", one.size() == 0 ? null : one);
            }
            return core(0, "ok", page(mine, req.intParam("page", 1), 10));
        });

        // POST /mtapi/v1/pushToken token=T mobile_brand=B (+login): records the push token
        StubServer.route("/mtapi/v1/pushToken", req -> {
            if (loggedInUser(req) == null) {
                return core(50001, "请先登录", null);
            }
            return core(0, "ok", null);
        });

        // --- answers of the news API: {"code":20000,"message":...,"data":...}, 20000 is success ---

        // GET /apiv1/channel/channels: the channel list
        StubServer.route("/apiv1/channel/channels", req -> {
            JsonObject data = new JsonObject();
            JsonArray items = store.getAsJsonArray("channels").deepCopy();
            data.add("items", items);
            data.addProperty("item_count", items.size());
            return ws(20000, "ok", data);
        });

        // GET /apiv1/content/fabricate-articles channel=C cursor=K limit=L: one page of a channel's
        // feed; the cursor is the offset of the next page ("" for the first, "0" after the last)
        StubServer.route("/apiv1/content/fabricate-articles", req -> {
            String channel = req.param("channel", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : store.getAsJsonArray("feed")) {
                JsonObject a = e.getAsJsonObject();
                if (channel.isEmpty() || channel.equals(a.get("channel").getAsString())
                        || ("gold-carousel".equals(channel) && "global".equals(a.get("channel").getAsString()))) {
                    items.add(a);
                }
            }
            int limit = Math.max(1, req.intParam("limit", 20));
            int from = 0;
            String cursor = req.param("cursor", "");
            if (!cursor.isEmpty()) {
                try {
                    from = Integer.parseInt(cursor);
                } catch (NumberFormatException e) {
                    return ws(40000, "cursor 无效", null);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(items.size(), from + limit); i++) {
                JsonObject info = new JsonObject();
                info.addProperty("resource_type", "article");
                info.add("resource", feedResource(items.get(i)));
                page.add(info);
            }
            JsonObject data = new JsonObject();
            data.add("items", page);
            data.addProperty("next_cursor", from + limit < items.size() ? String.valueOf(from + limit) : "0");
            return ws(20000, "ok", data);
        });

        // GET /apiv1/search/article query=Q order=time|hot cursor=K limit=L: the feed articles whose
        // title or summary holds the query, newest first (or most viewed first for "hot")
        StubServer.route("/apiv1/search/article", req -> {
            String query = req.param("query", "").trim();
            if (query.isEmpty()) {
                return ws(40000, "请输入关键词", null);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.getAsJsonArray("feed")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("title").getAsString().contains(query) || a.get("content_short").getAsString().contains(query)) {
                    found.add(a);
                }
            }
            String order = req.param("order", "time");
            found.sort((x, y) -> "hot".equals(order)
                    ? Integer.compare(y.get("pageviews").getAsInt(), x.get("pageviews").getAsInt())
                    : Long.compare(y.get("display_time").getAsLong(), x.get("display_time").getAsLong()));
            int limit = Math.max(1, req.intParam("limit", 20));
            int from = req.param("cursor", "").isEmpty() ? 0 : req.intParam("cursor", 0);
            JsonArray items = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + limit); i++) {
                items.add(feedResource(found.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.addProperty("search_id", query);
            data.addProperty("next_cursor", from + limit < found.size() ? String.valueOf(from + limit) : "0");
            return ws(20000, "ok", data);
        });

        // GET /apiv1/content/articles/ID: a feed article with its text
        StubServer.route("/apiv1/content/articles/", req -> {
            String id = req.tail("/apiv1/content/articles/");
            JsonObject a = feedArticle(id);
            if (a == null) {
                return ws(40400, "文章不存在", null);
            }
            JsonObject detail = feedResource(a);
            detail.addProperty("content", a.get("content").getAsString());
            detail.addProperty("pageviews", PAGEVIEWS.getOrDefault(id, a.get("pageviews").getAsInt()));
            // the comments the article holds now (posted ones included)
            detail.addProperty("comment_count", COMMENTS.getOrDefault(id, new ArrayList<>()).size());
            return ws(20000, "ok", detail);
        });

        // GET (+login) /apiv1/message/notices, /apiv1/message/comments (others' replies to the
        // user's comments), /apiv1/message/votes (others' likes of them), /apiv1/user/comments
        // (the user's comments), /apiv1/user/replies, /apiv1/user/favorites/articles|newsrooms
        StubServer.route("/apiv1/message/", NewsHandlers::userLists);
        // /apiv1/user/authors/ID (GET: the author, from the feed's authors), .../articles (GET),
        // .../follow, .../unfollow, .../push enabled=true|false (POST +login; push needs a follow)
        StubServer.route("/apiv1/user/authors/", NewsHandlers::author);
        StubServer.route("/apiv1/user/", NewsHandlers::userLists);

        // GET /apiv1/content/lives/ID: one live item (the live store's), with is_favourite for a logged-in user
        StubServer.route("/apiv1/content/lives/", req -> {
            String id = req.tail("/apiv1/content/lives/");
            String user = loggedInUser(req);
            synchronized (LiveHandlers.LIVES) {
                for (JsonObject o : LiveHandlers.LIVES) {
                    if (id.equals(o.get("id").getAsString())) {
                        JsonObject live = o.deepCopy();
                        live.addProperty("is_favourite", user != null && FAVORITES.getOrDefault(user, new LinkedHashMap<>()).containsKey(id));
                        return ws(20000, "ok", live);
                    }
                }
            }
            return ws(40400, "快讯不存在", null);
        });

        // POST /apiv1/push/click channel=C uri=U: records a tap on a push notification
        StubServer.route("/apiv1/push/click", req -> {
            String uri = req.param("uri", "");
            if (uri.isEmpty()) {
                return ws(40000, "缺少 uri", null);
            }
            PUSH_CLICKS.add(req.param("channel", "") + " " + uri);
            return ws(20000, "ok", String.valueOf(PUSH_CLICKS.size()));
        });

        // GET /apiv1/push/history type=live|article: the pushes of that kind, newest first
        StubServer.route("/apiv1/push/history", req -> {
            String type = req.param("type", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.getAsJsonArray("pushes")) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) {
                    found.add(e.getAsJsonObject());
                }
            }
            found.sort((x, y) -> Long.compare(y.get("created_at").getAsLong(), x.get("created_at").getAsLong()));
            JsonArray out = new JsonArray();
            found.forEach(out::add);
            return ws(20000, "ok", out);
        });

        // GET /apiv1/content/topics/ID: a topic with its groups of feed articles
        StubServer.route("/apiv1/content/topics/", req -> {
            String id = req.tail("/apiv1/content/topics/");
            for (JsonElement e : store.getAsJsonArray("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (!id.equals(t.get("id").getAsString())) {
                    continue;
                }
                JsonObject topic = new JsonObject();
                topic.addProperty("id", id);
                topic.addProperty("title", t.get("title").getAsString());
                topic.addProperty("content", t.get("content").getAsString());
                topic.addProperty("image_uri", t.get("image_uri").getAsString());
                long latest = 0;
                JsonArray groups = new JsonArray();
                for (JsonElement g : t.getAsJsonArray("groups")) {
                    JsonObject group = new JsonObject();
                    group.addProperty("id", g.getAsJsonObject().get("id").getAsString());
                    group.addProperty("room_id", id);
                    group.addProperty("title", g.getAsJsonObject().get("title").getAsString());
                    JsonArray contents = new JsonArray();
                    for (JsonElement aid : g.getAsJsonObject().getAsJsonArray("articles")) {
                        JsonObject a = feedArticle(aid.getAsString());
                        if (a == null) {
                            continue;
                        }
                        JsonObject c = new JsonObject();
                        c.addProperty("content_id", Integer.parseInt(a.get("id").getAsString()));
                        c.addProperty("content_title", a.get("title").getAsString());
                        c.addProperty("content_image", a.get("image_uri").getAsString());
                        c.addProperty("content_type", "article");
                        c.addProperty("content_url", a.get("uri").getAsString());
                        c.addProperty("content_updated_at", a.get("display_time").getAsLong());
                        latest = Math.max(latest, a.get("display_time").getAsLong());
                        contents.add(c);
                    }
                    group.add("content", contents);
                    groups.add(group);
                }
                topic.addProperty("most_recent_content_time", latest);
                topic.add("newsroom_content_group", groups);
                return ws(20000, "ok", topic);
            }
            return ws(40400, "专题不存在", null);
        });

        // POST /apiv1/udata/pageview/articles/ID/inc: counts one view of a feed article
        StubServer.route("/apiv1/udata/pageview/articles/", req -> {
            String id = req.tail("/apiv1/udata/pageview/articles/").replace("/inc", "");
            JsonObject a = feedArticle(id);
            if (a == null) {
                return ws(40400, "文章不存在", null);
            }
            int views = PAGEVIEWS.getOrDefault(id, a.get("pageviews").getAsInt()) + 1;
            PAGEVIEWS.put(id, views);
            return ws(20000, "ok", String.valueOf(views));
        });
    }

    private static Object author(StubServer.Request req) {
        String[] parts = req.tail("/apiv1/user/authors/").split("/");
        String id = parts[0];
        List<JsonObject> articles = new ArrayList<>();
        String name = null;
        for (JsonElement e : store.getAsJsonArray("feed")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(a.getAsJsonObject("author").get("id").getAsString())) {
                articles.add(a);
                name = a.getAsJsonObject("author").get("display_name").getAsString();
            }
        }
        if (name == null) {
            return ws(40400, "作者不存在", null);
        }
        String user = loggedInUser(req);
        Map<String, Boolean> mine = user == null ? new LinkedHashMap<>() : FOLLOWS.computeIfAbsent(user, k -> new LinkedHashMap<>());
        if (parts.length == 1) {
            int fans = 0;
            for (Map<String, Boolean> f : FOLLOWS.values()) {
                fans += f.containsKey(id) ? 1 : 0;
            }
            JsonObject author = new JsonObject();
            author.addProperty("id", id);
            author.addProperty("display_name", name);
            author.addProperty("image", absolute("/img/authors/" + id + ".png"));
            author.addProperty("introduction", name + "的财经专栏");
            author.addProperty("fans_count", fans);
            author.addProperty("uri", "https://qualeno.com/authors/" + id);
            author.addProperty("is_followed", mine.containsKey(id));
            author.addProperty("push_enabled", Boolean.TRUE.equals(mine.get(id)));
            return ws(20000, "ok", author);
        }
        if ("articles".equals(parts[1])) {
            JsonArray items = new JsonArray();
            for (JsonObject a : articles) {
                JsonObject item = new JsonObject();
                item.addProperty("id", a.get("id").getAsString());
                item.addProperty("title", a.get("title").getAsString());
                item.addProperty("display_time", a.get("display_time").getAsLong());
                item.addProperty("image_url", a.get("image_uri").getAsString());
                item.addProperty("url", a.get("uri").getAsString());
                items.add(item);
            }
            JsonObject page = new JsonObject();
            page.add("items", items);
            page.addProperty("next_cursor", "0");
            return ws(20000, "ok", page);
        }
        if (user == null) {
            return ws(40100, "请先登录", null);
        }
        switch (parts[1]) {
            case "follow":
                mine.put(id, true);
                return ws(20000, "ok", "followed");
            case "unfollow":
                mine.remove(id);
                return ws(20000, "ok", "unfollowed");
            case "push":
                if (!mine.containsKey(id)) {
                    return ws(40000, "请先关注作者", null);
                }
                mine.put(id, !"false".equals(req.param("enabled", "true")));
                return ws(20000, "ok", String.valueOf(mine.get(id)));
            default:
                return ws(40400, "no such action", null);
        }
    }

    private static Object userLists(StubServer.Request req) {
        String user = loggedInUser(req);
        if (user == null) {
            return ws(40100, "请先登录", null);
        }
        String what = req.path.replaceFirst("^/apiv1/", "");
        JsonArray out = new JsonArray();
        String field = "results";
        switch (what) {
            case "message/notices":
                store.getAsJsonArray("notices").forEach(out::add);
                break;
            case "message/comments":
            case "user/replies":
                for (List<JsonObject> list : COMMENTS.values()) {
                    for (JsonObject c : list) {
                        JsonObject reply = c.getAsJsonObject("reply_to");
                        if (reply == null || !user.equals(reply.getAsJsonObject("user_info").get("uid").getAsString())) {
                            continue;
                        }
                        JsonObject m = new JsonObject();
                        m.addProperty("id", c.get("id").getAsString());
                        m.addProperty("commentId", c.get("id").getAsString());
                        m.addProperty("content", c.get("content").getAsString());
                        m.addProperty("createdAt", c.get("created_at").getAsString());
                        JsonObject from = new JsonObject();
                        from.addProperty("id", c.getAsJsonObject("user_info").get("uid").getAsString());
                        from.addProperty("displayName", c.getAsJsonObject("user_info").get("display_name").getAsString());
                        from.addProperty("name", c.getAsJsonObject("user_info").get("display_name").getAsString());
                        m.add("user", from);
                        out.add(m);
                    }
                }
                if (what.startsWith("user/")) {
                    field = "comments";
                }
                break;
            case "message/votes":
                for (List<JsonObject> list : COMMENTS.values()) {
                    for (JsonObject c : list) {
                        if (!user.equals(c.getAsJsonObject("user_info").get("uid").getAsString())) {
                            continue;
                        }
                        for (String liker : LIKES.getOrDefault(c.get("id").getAsString(), new java.util.LinkedHashSet<>())) {
                            if (liker.equals(user)) {
                                continue;
                            }
                            JsonObject v = new JsonObject();
                            JsonObject from = new JsonObject();
                            from.addProperty("id", liker);
                            from.addProperty("displayName", liker);
                            v.add("user", from);
                            v.addProperty("type", "vote");
                            v.addProperty("content", c.get("content").getAsString());
                            JsonObject thread = new JsonObject();
                            thread.addProperty("id", c.get("id").getAsString());
                            thread.addProperty("summary", c.get("content").getAsString());
                            v.add("object", thread);
                            out.add(v);
                        }
                    }
                }
                break;
            case "user/comments":
                for (List<JsonObject> list : COMMENTS.values()) {
                    for (JsonObject c : list) {
                        if (!user.equals(c.getAsJsonObject("user_info").get("uid").getAsString())) {
                            continue;
                        }
                        JsonObject m = new JsonObject();
                        m.addProperty("id", c.get("id").getAsString());
                        m.addProperty("content", c.get("content").getAsString());
                        m.addProperty("createdAt", c.get("created_at").getAsString());
                        out.add(m);
                    }
                }
                field = "comments";
                break;
            case "user/favorites/articles":
            case "user/favorites/newsrooms":
                String type = what.endsWith("articles") ? "1" : "2";
                for (JsonObject f : FAVORITES.getOrDefault(user, new LinkedHashMap<>()).values()) {
                    if (!type.equals(f.get("type").getAsString())) {
                        continue;
                    }
                    JsonObject a = feedArticle(f.get("article_id").getAsString());
                    JsonObject item = a == null ? new JsonObject() : feedResource(a);
                    item.addProperty("id", f.get("article_id").getAsString());
                    if (a == null) {
                        item.addProperty("title", f.get("title").getAsString());
                        // a flash (type 2) is the live store's: its text, time and page
                        synchronized (LiveHandlers.LIVES) {
                            for (JsonObject o : LiveHandlers.LIVES) {
                                if (o.get("id").getAsString().equals(f.get("article_id").getAsString())) {
                                    item.addProperty("title", o.get("content").getAsString().replaceAll("<[^>]*>", ""));
                                    item.add("display_time", o.get("display_time"));
                                    item.addProperty("uri", "https://market-news.example/livenews/" + f.get("article_id").getAsString());
                                }
                            }
                        }
                    }
                    out.add(item);
                }
                field = "items";
                break;
            default:
                return ws(40400, "no such list", null);
        }
        JsonObject page = new JsonObject();
        page.add(field, out);
        page.addProperty("next_cursor", "0");
        return ws(20000, "ok", page);
    }

    private static Object comment(StubServer.Request req) {
        String[] parts = req.tail("/apiv1/comment/").split("/");
        if (parts.length == 3 && "articles".equals(parts[0]) && "comments".equals(parts[2])) {
            String nid = parts[1];
            List<JsonObject> list = COMMENTS.computeIfAbsent(nid, k -> new ArrayList<>());
            if ("GET".equals(req.method)) {
                String user = loggedInUser(req);
                int limit = Math.max(1, req.intParam("limit", 20));
                int from = req.param("cursor", "").isEmpty() ? 0 : req.intParam("cursor", 0);
                JsonArray items = new JsonArray();
                for (int i = from; i < Math.min(list.size(), from + limit); i++) {
                    JsonObject c = list.get(i).deepCopy();
                    java.util.Set<String> likes = LIKES.get(c.get("id").getAsString());
                    c.addProperty("liked", user != null && likes != null && likes.contains(user));
                    items.add(c);
                }
                JsonObject page = new JsonObject();
                page.add("items", items);
                page.addProperty("total_count", list.size());
                page.addProperty("next_cursor", from + limit < list.size() ? String.valueOf(from + limit) : "0");
                return ws(20000, "ok", page);
            }
            String user = loggedInUser(req);
            if (user == null) {
                return ws(40100, "请先登录", null);
            }
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                return ws(40000, "评论内容不能为空", null);
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(nextCommentId++));
            c.addProperty("content", content);
            c.addProperty("like_count", 0);
            c.addProperty("liked", false);
            c.addProperty("status", "normal");
            c.addProperty("created_at", System.currentTimeMillis() / 1000);
            JsonObject author = new JsonObject();
            author.addProperty("uid", user);
            author.addProperty("username", user);
            author.addProperty("display_name", AccountHandlers.displayNameOf(user));
            author.addProperty("avatar", "");
            c.add("user_info", author);
            String replyId = req.param("replyId", "0");
            for (JsonObject other : list) {
                if (replyId.equals(other.get("id").getAsString())) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("id", replyId);
                    reply.addProperty("content", other.get("content").getAsString());
                    reply.add("user_info", other.get("user_info"));
                    c.add("reply_to", reply);
                }
            }
            list.add(0, c);
            return ws(20000, "ok", c);
        }
        if (parts.length == 3 && "articles".equals(parts[0]) && "rating".equals(parts[2])) {
            String user = loggedInUser(req);
            if (user == null) {
                return ws(40100, "请先登录", null);
            }
            int score = req.intParam("score", 0);
            if (score < 1 || score > 5) {
                return ws(40000, "评分应为1到5", null);
            }
            Map<String, Integer> scores = RATINGS.computeIfAbsent(parts[1], k -> new LinkedHashMap<>());
            scores.put(user, score);
            JsonObject rating = new JsonObject();
            JsonObject a = feedArticle(parts[1]);
            for (String key : new String[] {"title", "image_uri", "uri", "display_time"}) {
                if (a != null && a.has(key)) {
                    rating.add(key, a.get(key));
                }
            }
            rating.addProperty("score", (int) Math.round(scores.values().stream().mapToInt(Integer::intValue).average().orElse(0)));
            return ws(20000, "ok", rating);
        }
        if (parts.length == 3 && "comments".equals(parts[0])) {
            String user = loggedInUser(req);
            if (user == null) {
                return ws(40100, "请先登录", null);
            }
            String id = parts[1];
            for (List<JsonObject> list : COMMENTS.values()) {
                for (JsonObject c : list) {
                    if (!id.equals(c.get("id").getAsString())) {
                        continue;
                    }
                    java.util.Set<String> likes = LIKES.computeIfAbsent(id, k -> new java.util.LinkedHashSet<>());
                    switch (parts[2]) {
                        case "like":
                            if (likes.add(user)) {
                                c.addProperty("like_count", c.get("like_count").getAsInt() + 1);
                            }
                            return ws(20000, "ok", "liked");
                        case "unlike":
                            if (likes.remove(user)) {
                                c.addProperty("like_count", c.get("like_count").getAsInt() - 1);
                            }
                            return ws(20000, "ok", "unliked");
                        case "delete":
                            if (!user.equals(c.getAsJsonObject("user_info").get("uid").getAsString())) {
                                return ws(40300, "只能删除自己的评论", null);
                            }
                            list.remove(c);
                            return ws(20000, "ok", "deleted");
                        default:
                            return ws(40400, "no such action", null);
                    }
                }
            }
            return ws(40400, "评论不存在", null);
        }
        return ws(40400, "no such endpoint", null);
    }

    /** A logged-in request carries a user id and the token a login handed to it; the answer is the user id, or null. */
    static String loggedInUser(StubServer.Request req) {
        String user = req.param("user_id", "");
        String token = req.param("api_token", "");
        if (user.isEmpty() || token.isEmpty() || !user.equals(AccountHandlers.userIdOfToken(token))) {
            return null;
        }
        return user;
    }

    private static String absolute(String link) {
        return link.startsWith("/") ? System.getProperty(StubServer.PROPERTY, "") + link : link;
    }

    private static JsonObject core(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject ws(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : data == null ? null : new JsonPrimitive(data.toString()));
        return o;
    }

    private static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The page of list articles (10 a page), optionally only those whose field equals value. */
    private static JsonArray tbjPage(StubServer.Request req, String field, String value) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("tbj")) {
            JsonObject a = e.getAsJsonObject();
            if (field == null || value.equals(a.get(field).getAsString())) {
                JsonObject row = a.deepCopy();
                row.remove("content");
                all.add(row);
            }
        }
        return page(all, req.intParam("page", 1), 10);
    }

    private static JsonObject header(String id, String idField, String nameField) {
        JsonObject h = new JsonObject();
        h.addProperty("id", id);
        int count = 0;
        for (JsonElement e : store.getAsJsonArray("tbj")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(a.get(idField).getAsString())) {
                h.addProperty("name", a.get(nameField).getAsString());
                count++;
            }
        }
        h.addProperty("nums", String.valueOf(count));
        return h;
    }

    private static JsonObject tbjArticle(String id) {
        for (JsonElement e : store.getAsJsonArray("tbj")) {
            if (id.equals(e.getAsJsonObject().get("article_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject feedArticle(String id) {
        for (JsonElement e : store.getAsJsonArray("feed")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject feedResource(JsonObject a) {
        JsonObject r = a.deepCopy();
        r.remove("content");
        r.remove("channel");
        return r;
    }
}
