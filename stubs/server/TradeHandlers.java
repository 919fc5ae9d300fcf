/*
 * Stand-in backend endpoints of part 6-trade-core and 7-trade-ui (see StubServer): each answer is computed from the request
 * and the store in stubs/server/data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TradeHandlers {

    private TradeHandlers() {
    }

    static void register() {
        registerCore();
        registerUi();
    }

    // ---- part 6-trade-core: the quote server, prices, symbols and the user's optional symbols ----

    private static JsonObject coreData;
    /** The user's optional symbols kept online (news login), in their order: {symbol, symbolcn, showSymbol}. */
    private static final Map<String, List<JsonObject>> coreOptionals = new HashMap<>();

    static void registerCore() {
        coreData = StubServer.data("trade");
        coreOptionals.clear();
        for (Map.Entry<String, JsonElement> e : coreData.getAsJsonObject("optionals").entrySet()) {
            coreOptionals.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }
        try {
            QuoteListener.start(coreData);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("quote listener", e);
        }

        // last prices of the quote screen (sign = md5 of the path, the sorted params and the key)
        StubServer.route("/api/rest/market/price", req -> {
            if (!signed(req, "/api/rest/market/price")) return coreFail(403, "签名错误");
            JsonArray list = new JsonArray();
            for (String symbol : req.param("symbol", "").split(",")) {
                if (!QuoteListener.symbolNames().contains(symbol)) continue;
                double[] p = QuoteListener.prices(symbol);
                JsonObject o = new JsonObject();
                o.addProperty("symbol", symbol);
                o.addProperty("bid", String.valueOf(p[0]));
                o.addProperty("ask", String.valueOf(p[1]));
                o.addProperty("mid", String.valueOf((p[0] + p[1]) / 2));
                o.addProperty("openTrade", true);
                list.add(o);
            }
            return coreOk(list);
        });
        // the day's prices of the Java quote api (code 200 is success)
        StubServer.route("/api/rest/market/closePrice", req -> {
            JsonArray list = new JsonArray();
            for (String symbol : req.param("symbols", "").split(",")) {
                JsonObject s = coreSymbol(symbol);
                if (s == null) continue;
                double[] p = QuoteListener.prices(symbol);
                double y = s.get("yesterdayClose").getAsDouble();
                JsonObject o = new JsonObject();
                o.addProperty("symbol", symbol);
                o.addProperty("bid", p[0]);
                o.addProperty("ask", p[1]);
                o.addProperty("todayOpen", y);
                o.addProperty("todayHigh", Math.max(y, p[0]));
                o.addProperty("todayLow", Math.min(y, p[0]));
                o.addProperty("yesterdayClose", y);
                o.addProperty("digits", s.get("digits").getAsInt());
                o.addProperty("workingTime", true);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("msg", "success");
            o.add("data", list);
            return o;
        });
        // the quote board's categories (tabs): those of the store that hold a symbol of the request's env
        StubServer.route("/api/symbol/types", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : coreData.getAsJsonArray("symbolTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (!req.param("env", "pro").equals(t.get("env").getAsString())) continue;
                for (JsonElement s : coreData.getAsJsonArray("symbols")) {
                    if (s.getAsJsonObject().get("stype_id").getAsString().equals(t.get("id").getAsString())) {
                        JsonObject o = new JsonObject();
                        o.add("id", t.get("id"));
                        o.add("name", t.get("name"));
                        o.add("e_name", t.get("e_name"));
                        list.add(o);
                        break;
                    }
                }
            }
            return coreOk(list);
        });
        // the day's risers and fallers (percent against yesterday's close), largest move first
        StubServer.route("/api/rest/market/rank", req -> {
            List<JsonObject> up = new ArrayList<>();
            List<JsonObject> down = new ArrayList<>();
            for (JsonElement e : coreData.getAsJsonArray("symbols")) {
                JsonObject s = e.getAsJsonObject();
                String symbol = s.get("symbol").getAsString();
                double bid = QuoteListener.prices(symbol)[0];
                double y = s.get("yesterdayClose").getAsDouble();
                JsonObject o = new JsonObject();
                o.addProperty("symbol", symbol);
                o.addProperty("currentBid", bid);
                o.addProperty("yesterdayClose", y);
                o.addProperty("upRate", Math.round((bid - y) / y * 10000) / 100.0);
                if (bid > y) up.add(o);
                else if (bid < y) down.add(o);
            }
            up.sort((a, b) -> Double.compare(b.get("upRate").getAsDouble(), a.get("upRate").getAsDouble()));
            down.sort((a, b) -> Double.compare(a.get("upRate").getAsDouble(), b.get("upRate").getAsDouble()));
            JsonObject rank = new JsonObject();
            rank.add("up", StubServer.GSON.toJsonTree(up));
            rank.add("down", StubServer.GSON.toJsonTree(down));
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("msg", "success");
            o.add("data", rank);
            return o;
        });
        // the symbols the app trades, one page of them
        StubServer.route("/api/symbol/list", req -> {
            JsonArray all = coreData.getAsJsonArray("symbols");
            int page = Math.max(1, req.intParam("page", 1));
            int size = Math.max(1, req.intParam("pre_page", 20));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject s = all.get(i).getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"symbol", "symbolcn", "stype_id", "digits", "contractSize", "profitCurrency"}) {
                    o.add(k, s.get(k));
                }
                o.addProperty("showSymbol", s.get("symbol").getAsString());
                items.add(o);
            }
            JsonObject content = new JsonObject();
            content.addProperty("current_page", page);
            content.addProperty("per_page", size);
            content.addProperty("total", all.size());
            content.add("data", items);
            return coreOk(content);
        });
        // the same list as OptionalInfo rows (news login: user_id, api_token)
        StubServer.route("/apiv1/symbol/list", req -> {
            String user = coreUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            return coreOk(coreOptionals.getOrDefault(user, new ArrayList<>()));
        });
        StubServer.route("/apiv1/symbol/set", req -> {
            String user = coreUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            try {
                for (JsonElement e : com.google.gson.JsonParser.parseString(req.param("symbols_json", "[]")).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    if (coreSymbol(o.get("symbol").getAsString()) == null) return coreFail(2, "未知品种 " + o.get("symbol").getAsString());
                    list.add(o);
                }
            } catch (RuntimeException e) {
                return coreFail(1, "自选数据格式错误");
            }
            coreOptionals.put(user, list);
            return coreOk(null);
        });
    }

    /** The user id of the request's login (userid/apikey, or user_id/api_token), or null. */
    private static String coreUser(StubServer.Request req) {
        for (JsonElement u : coreData.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            boolean trade = user.get("userid").getAsString().equals(req.param("userid", ""))
                    && user.get("apikey").getAsString().equals(req.param("apikey", ""));
            boolean news = user.get("user_id").getAsString().equals(req.param("user_id", ""))
                    && user.get("api_token").getAsString().equals(req.param("api_token", ""));
            if (trade || news) return user.get("userid").getAsString();
        }
        return null;
    }

    private static JsonObject coreSymbol(String symbol) {
        for (JsonElement e : coreData.getAsJsonArray("symbols")) {
            if (e.getAsJsonObject().get("symbol").getAsString().equals(symbol)) return e.getAsJsonObject();
        }
        return null;
    }

    /** True when the request's sign is md5(path + "&k=v" for each other param sorted by name + key). */
    private static boolean signed(StubServer.Request req, String path) {
        StringBuilder sb = new StringBuilder(path);
        for (Map.Entry<String, String> e : new java.util.TreeMap<>(req.params).entrySet()) {
            if (!"sign".equals(e.getKey())) sb.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append(coreData.get("signKey").getAsString());
        return QuoteListener.md5(sb.toString()).equals(req.param("sign", ""));
    }

    // ---- part 7-trade-ui: the store (mall) endpoints of the trade module's store screens ----

    /** The store's state: users by login account, open sessions, addresses and money records. */
    private static final Map<String, JsonObject> storeUsers = new LinkedHashMap<>();
    private static final Map<String, String> storeSessions = new HashMap<>();
    private static final Map<String, List<JsonObject>> storeAddresses = new HashMap<>();
    private static final Map<String, List<JsonObject>> storeRecords = new HashMap<>();
    private static JsonObject uiData;
    private static int nextAddressId = 100;
    private static final Map<String, JsonArray> optionals = new HashMap<>();
    private static final Map<String, List<JsonObject>> transfers = new HashMap<>();

    static void registerUi() {
        uiData = StubServer.data("tradeui");
        storeUsers.clear();
        storeSessions.clear();
        storeAddresses.clear();
        storeRecords.clear();
        for (JsonElement u : uiData.getAsJsonArray("storeUsers")) {
            storeUsers.put(u.getAsJsonObject().get("loginAccount").getAsString(), u.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("addresses").entrySet()) {
            storeAddresses.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }
        optionals.clear();
        transfers.clear();
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("optionals").entrySet()) {
            optionals.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("records").entrySet()) {
            storeRecords.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }

        StubServer.route("/api/user/login", req -> {
            String account = req.param("loginAccount", "");
            JsonObject user = storeUsers.get(account);
            if (account.isEmpty() || req.param("password", "").isEmpty()) {
                return storeFail(1, "账号和密码不能为空");
            }
            if (user == null || !user.get("password").getAsString().equals(req.param("password", ""))) {
                return storeFail(2, "账号或密码错误");
            }
            String session = "S" + Integer.toHexString((account + System.nanoTime()).hashCode());
            storeSessions.put(session, account);
            JsonObject data = new JsonObject();
            data.addProperty("session", session);
            return storeOk(data);
        });
        StubServer.route("/api/user/logout", req -> {
            storeSessions.remove(req.param("sessionId", ""));
            return storeOk(null);
        });
        StubServer.route("/api/user/realname/select", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject info = user.deepCopy();
            info.remove("password");
            return storeOk(info);
        });
        StubServer.route("/api/account/amount", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject amount = new JsonObject();
            amount.addProperty("amount", user.get("amount").getAsDouble());
            amount.addProperty("tradeMargin", user.get("tradeMargin").getAsDouble());
            amount.add("price", new JsonArray());
            return storeOk(amount);
        });
        StubServer.route("/api/account/inoutList", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            String type = req.param("operateType", "");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : storeRecords.getOrDefault(user.get("loginAccount").getAsString(), new ArrayList<>())) {
                if (type.isEmpty() || "0".equals(type) || type.equals(r.get("operateType").getAsString())) all.add(r);
            }
            return storeOk(page(all, req.intParam("page", 1), req.intParam("pageSize", 10)));
        });
        StubServer.route("/api/user/provincelist", req -> storeOk(uiData.getAsJsonArray("provinces")));
        StubServer.route("/api/user/citylist", req -> {
            JsonElement cities = uiData.getAsJsonObject("cities").get(req.param("provinceCode", ""));
            return storeOk(cities == null ? new JsonArray() : cities);
        });
        StubServer.route("/api/addr/getUserAddrList", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            return storeOk(addressesOf(user));
        });
        StubServer.route("/api/addr/getDefaultUserAddr", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            for (JsonObject a : addressesOf(user)) {
                if (a.get("is_default").getAsInt() == 1) return storeOk(a);
            }
            return storeOk(null);
        });
        StubServer.route("/api/addr/addUserAddr", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            String missing = missingAddressField(req);
            if (missing != null) return storeFail(3, missing + "不能为空");
            List<JsonObject> list = addressesOf(user);
            JsonObject a = new JsonObject();
            a.addProperty("oid", String.valueOf(nextAddressId++));
            fillAddress(a, req);
            a.addProperty("is_default", list.isEmpty() ? 1 : 0);
            list.add(a);
            return storeOk(null);
        });
        StubServer.route("/api/addr/updUserAddr", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject a = findAddress(user, req.param("oid", ""));
            if (a == null) return storeFail(4, "地址不存在");
            String missing = missingAddressField(req);
            if (missing != null) return storeFail(3, missing + "不能为空");
            fillAddress(a, req);
            return storeOk(null);
        });
        StubServer.route("/api/addr/delUserAddr", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject a = findAddress(user, req.param("oid", ""));
            if (a == null) return storeFail(4, "地址不存在");
            addressesOf(user).remove(a);
            return storeOk(null);
        });
        StubServer.route("/api/addr/saveDefaultUserAddr", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject chosen = findAddress(user, req.param("oid", ""));
            if (chosen == null) return storeFail(4, "地址不存在");
            for (JsonObject a : addressesOf(user)) a.addProperty("is_default", a == chosen ? 1 : 0);
            return storeOk(null);
        });
        StubServer.route("/api/sku/classification", req -> storeOk(uiData.getAsJsonArray("classify")));
        StubServer.route("/api/sku/indexVarieties", req -> storeOk(uiData.getAsJsonArray("classify")));
        StubServer.route("/api/sku/getSkuList", req -> {
            String cat = req.param("cat_id", req.param("catId", ""));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement s : uiData.getAsJsonArray("skus")) {
                if (cat.isEmpty() || cat.equals(s.getAsJsonObject().get("cat_id").getAsString())) list.add(s.getAsJsonObject());
            }
            return storeOk(page(list, req.intParam("page", 1), req.intParam("pageSize", 20)));
        });
        StubServer.route("/api/trade/detail", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            for (JsonElement t : uiData.getAsJsonArray("trades")) {
                JsonObject trade = t.getAsJsonObject();
                if (trade.get("ticket").getAsString().equals(req.param("ticket", ""))
                        && trade.get("userid").getAsString().equals(user.get("userid").getAsString())) {
                    return coreOk(trade);
                }
            }
            return coreFail(1, "订单不存在");
        });
        StubServer.route("/api/wallet/histories", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            if (!user.get("accountOpened").getAsBoolean()) return coreFail(1029, "尚未开户");
            List<JsonObject> all = new ArrayList<>();
            JsonElement h = uiData.getAsJsonObject("walletHistories").get(user.get("userid").getAsString());
            if (h != null) all = copies(h.getAsJsonArray());
            int size = req.intParam("pagesize", 10);
            JsonObject content = new JsonObject();
            content.addProperty("record_count", all.size());
            content.addProperty("page_count", (all.size() + size - 1) / size);
            content.add("records", page(all, req.intParam("page", 1), size));
            return coreOk(content);
        });
        StubServer.route("/api/symbol/group", req -> coreOk(uiData.getAsJsonObject("symbolGroups")));
        StubServer.route("/api/optional/get", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            JsonElement list = optionals.get(user.get("userid").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("json_val", list == null ? "[]" : list.toString());
            return coreOk(data);
        });
        StubServer.route("/api/optional/sync", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            JsonElement list;
            try {
                list = JsonParser.parseString(req.param("json_val", ""));
            } catch (RuntimeException e) {
                list = null;
            }
            if (list == null || !list.isJsonArray()) return coreFail(2, "自选数据错误");
            optionals.put(user.get("userid").getAsString(), list.getAsJsonArray());
            return coreOk(null);
        });
        StubServer.route("/api/copy/pastList", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            JsonObject byMaster = uiData.getAsJsonObject("pastCopies").getAsJsonObject(user.get("userid").getAsString());
            JsonElement list = byMaster == null ? null : byMaster.get(req.param("user_code", ""));
            List<JsonObject> all = list == null ? new ArrayList<>() : copies(list.getAsJsonArray());
            int size = req.intParam("pagesize", 10);
            JsonObject content = new JsonObject();
            content.addProperty("record_count", all.size());
            content.addProperty("page_count", (all.size() + size - 1) / size);
            content.add("records", page(all, req.intParam("page", 1), size));
            return coreOk(content);
        });
        StubServer.route("/api/wallet/depositTransfer", req -> {
            Map<String, String> form = multipartFields(req.body);
            JsonObject user = null;
            for (JsonElement u : uiData.getAsJsonArray("tradeUsers")) {
                JsonObject candidate = u.getAsJsonObject();
                if (candidate.get("userid").getAsString().equals(form.get("userid"))
                        && candidate.get("apikey").getAsString().equals(form.get("apikey"))) {
                    user = candidate;
                }
            }
            if (user == null) return coreFail(50001, "请先登录");
            double amount;
            try {
                amount = Double.parseDouble(form.getOrDefault("amount", ""));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return coreFail(3, "金额错误");
            if (!req.body.contains("name=\"images\"")) return coreFail(4, "请上传电汇凭证");
            JsonObject transfer = new JsonObject();
            transfer.addProperty("amount", amount);
            transfer.addProperty("status", "审核中");
            transfers.computeIfAbsent(user.get("userid").getAsString(), k -> new ArrayList<>()).add(transfer);
            return coreOk(null);
        });
        StubServer.route("/apiv1/finfo/calendar/detail", req -> {
            JsonElement detail = uiData.getAsJsonObject("calendarDetails").get(req.param("wscn_ticker", ""));
            JsonObject o = new JsonObject();
            o.addProperty("code", detail == null ? 40400 : 20000);
            o.addProperty("message", detail == null ? "数据不存在" : "OK");
            o.add("data", detail == null ? JsonNull.INSTANCE : detail);
            return o;
        });
        StubServer.route("/apiv1/finfo/calendar/history", req -> {
            JsonElement items = uiData.getAsJsonObject("calendarHistory").get(req.param("wscn_ticker", ""));
            JsonObject data = new JsonObject();
            data.add("items", items == null ? new JsonArray() : items);
            JsonObject o = new JsonObject();
            o.addProperty("code", 20000);
            o.addProperty("message", "OK");
            o.add("data", data);
            return o;
        });
        StubServer.route("/api/quote/dPrice", req -> {
            String symbol = req.param("symbol", "");
            JsonElement range = uiData.getAsJsonObject("priceRanges").get(symbol);
            if (range == null) return coreFail(1, "无此品种");
            JsonObject price = range.getAsJsonObject().deepCopy();
            price.addProperty("code", symbol);
            price.addProperty("ctm", System.currentTimeMillis() / 1000);
            return coreOk(price);
        });
        StubServer.route("/api/symbol/diancha", req -> {
            JsonObject data = new JsonObject();
            data.add("security", uiData.getAsJsonObject("symbolTypes"));
            return coreOk(data);
        });
        StubServer.route("/api/sku/getSku", req -> {
            String id = req.param("sku_id", req.param("skuId", ""));
            for (JsonElement s : uiData.getAsJsonArray("skus")) {
                if (id.equals(s.getAsJsonObject().get("sku_id").getAsString())) return storeOk(s);
            }
            return storeFail(5, "商品不存在");
        });
    }

    private static List<JsonObject> copies(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject().deepCopy());
        return list;
    }

    private static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    /** The store user of the request's session, or null when the session is unknown. */
    private static JsonObject storeUser(StubServer.Request req) {
        String account = storeSessions.get(req.param("sessionId", ""));
        return account == null ? null : storeUsers.get(account);
    }

    private static List<JsonObject> addressesOf(JsonObject user) {
        return storeAddresses.computeIfAbsent(user.get("loginAccount").getAsString(), k -> new ArrayList<>());
    }

    private static JsonObject findAddress(JsonObject user, String oid) {
        for (JsonObject a : addressesOf(user)) {
            if (a.get("oid").getAsString().equals(oid)) return a;
        }
        return null;
    }

    private static String missingAddressField(StubServer.Request req) {
        String[][] fields = {{"name", "姓名"}, {"mobile_phone", "手机号"}, {"addr", "详细地址"}};
        for (String[] f : fields) {
            if (req.param(f[0], "").isEmpty()) return f[1];
        }
        return null;
    }

    private static void fillAddress(JsonObject a, StubServer.Request req) {
        for (String f : new String[]{"name", "mobile_phone", "email", "area_id", "area_name", "addr"}) {
            a.addProperty(f, req.param(f, ""));
        }
    }

    /** The trade user whose userid and apikey the request carries, or null. */
    private static JsonObject tradeUser(StubServer.Request req) {
        for (JsonElement u : uiData.getAsJsonArray("tradeUsers")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("userid").getAsString().equals(req.param("userid", ""))
                    && user.get("apikey").getAsString().equals(req.param("apikey", ""))) {
                return user;
            }
        }
        return null;
    }

    /** The plain (non-file) fields of a multipart/form-data body. */
    private static Map<String, String> multipartFields(String body) {
        Map<String, String> fields = new HashMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("name=\"([^\"]+)\"\r\n(?:Content-Length: \\d+\r\n)?\r\n([^\r]*)\r\n")
                .matcher(body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }

    private static JsonObject coreOk(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : StubServer.GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject coreFail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject storeOk(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", 0);
        o.addProperty("retMsg", "success");
        o.add("retData", data == null ? JsonNull.INSTANCE : StubServer.GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject storeFail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", code);
        o.addProperty("retMsg", msg);
        o.addProperty("errMsg", msg);
        return o;
    }

    private static JsonObject sessionInvalid() {
        return storeFail(1001, "登录已失效，请重新登录");
    }
}
