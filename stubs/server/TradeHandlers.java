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
    /** Each store user's cart ({sku_id: amount}, in the order added) and pre-purchase orders. */
    private static final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
    private static final Map<String, List<JsonObject>> storeOrders = new HashMap<>();
    private static final Map<String, List<JsonObject>> storeAddresses = new HashMap<>();
    private static final Map<String, List<JsonObject>> storeRecords = new HashMap<>();
    private static JsonObject uiData;
    private static int nextAddressId = 100;
    private static final Map<String, JsonArray> optionals = new HashMap<>();
    private static final Map<String, List<JsonObject>> transfers = new HashMap<>();
    /** Every user's trades: ticket_status 1 closed, 2 open position, 3 pending order, 4 deleted pending. */
    private static final List<JsonObject> trades = new ArrayList<>();
    /** Each trade user's money: trade account balance, coin purse (wallet), bank card and the requests made. */
    private static final Map<String, JsonObject> funds = new HashMap<>();
    private static int nextOrder = 1;
    /** The masters each trade user copies, with the amount: {userid: {user_code: amount}}. */
    private static final Map<String, JsonObject> copying = new HashMap<>();
    /** Each trade user's red packets: status 1 not yet usable, 2 ready to exchange, 3 exchanged or expired. */
    private static final Map<String, List<JsonObject>> bonuses = new HashMap<>();

    static void registerUi() {
        uiData = StubServer.data("tradeui");
        storeUsers.clear();
        storeSessions.clear();
        storeAddresses.clear();
        storeRecords.clear();
        carts.clear();
        storeOrders.clear();
        for (JsonElement u : uiData.getAsJsonArray("storeUsers")) {
            storeUsers.put(u.getAsJsonObject().get("loginAccount").getAsString(), u.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("addresses").entrySet()) {
            storeAddresses.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }
        optionals.clear();
        transfers.clear();
        trades.clear();
        trades.addAll(copies(uiData.getAsJsonArray("trades")));
        funds.clear();
        for (JsonElement u : uiData.getAsJsonArray("tradeUsers")) {
            funds.put(u.getAsJsonObject().get("userid").getAsString(), u.getAsJsonObject().deepCopy());
        }
        nextOrder = 1;
        bonuses.clear();
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("bonuses").entrySet()) {
            bonuses.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }
        copying.clear();
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("copying").entrySet()) {
            copying.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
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
        registerStoreOrders();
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
            JsonObject trade = userTrade(user, req.param("ticket", ""), 0);
            return trade == null ? coreFail(1, "订单不存在") : coreOk(trade);
        });
        registerTrading();
        registerFunds();
        registerCopy();
        registerWallet();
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

    /** The store's funding password, cart and pre-purchase (buy) orders. */
    private static void registerStoreOrders() {
        StubServer.route("/api/account/fundpwd/isset", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject o = new JsonObject();
            o.addProperty("isSet", hasFundPassword(user) ? 1 : 0);
            return storeOk(o);
        });
        StubServer.route("/api/account/fundpwd/init", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            if (hasFundPassword(user)) return storeFail(11, "资金密码已设置");
            String pwd = req.param("pwd", "");
            if (pwd.length() < 6) return storeFail(12, "资金密码不能少于6位");
            user.addProperty("fundPassword", pwd);
            return storeOk("");
        });
        // pwdType 1 changes the login password, 2 the funding password; the old one must match
        StubServer.route("/api/user/pwdupd", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            String field = "1".equals(req.param("pwdType", "")) ? "password" : "2".equals(req.param("pwdType", "")) ? "fundPassword" : null;
            if (field == null) return storeFail(13, "密码类型错误");
            if (user.get(field).isJsonNull() || !user.get(field).getAsString().equals(req.param("oldPassword", ""))) return storeFail(14, "原密码错误");
            if (req.param("newPassword", "").length() < 6) return storeFail(12, "新密码不能少于6位");
            user.addProperty(field, req.param("newPassword", ""));
            return storeOk(null);
        });
        StubServer.route("/api/cart/add", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject sku = sku(req.param("sku_id", ""));
            if (sku == null || sku.get("show_status").getAsInt() != 1) return storeFail(5, "商品不存在");
            int amt = req.intParam("amt", 0);
            if (amt <= 0) return storeFail(6, "数量错误");
            cartOf(user).merge(sku.get("sku_id").getAsString(), amt, Integer::sum);
            return storeOk(null);
        });
        StubServer.route("/api/cart/total", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            int total = 0;
            for (int n : cartOf(user).values()) total += n;
            return storeOk(total);
        });
        StubServer.route("/api/cart/list", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : cartOf(user).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("sku_id", e.getKey());
                o.addProperty("amt", e.getValue());
                o.addProperty("merchant_id", "1");
                o.add("skuVO", sku(e.getKey()));
                list.add(o);
            }
            return storeOk(list);
        });
        StubServer.route("/api/cart/del", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            for (String id : req.param("sku_ids", "").split(",")) cartOf(user).remove(id.trim());
            return storeOk(null);
        });
        StubServer.route("/api/commodity/getSingleQuotation", req -> {
            JsonElement q = uiData.getAsJsonObject("quotations").get(req.param("commodityId", ""));
            if (q == null) return storeFail(7, "无此商品行情");
            JsonObject quotation = q.getAsJsonObject().deepCopy();
            quotation.addProperty("commodityId", req.param("commodityId", ""));
            JsonObject o = new JsonObject();
            o.addProperty("dotnum", 2);
            o.addProperty("marketStatus", 1);
            o.addProperty("orderStatus", 1);
            o.add("quotation", quotation);
            return storeOk(o);
        });
        StubServer.route("/api/custOpen/buyCnt", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            return storeOk(ordersOf(user).size());
        });
        // a pre-purchase (openDirector 1) or buy-back (2) order: the funding password must match,
        // and its prepayment (price x weight x quantity x 10%) comes off the trade margin
        StubServer.route("/api/custOpen/open", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            if (user.get("signStatus").getAsInt() != 3) return storeFail(8, "请先完成签约");
            if (!hasFundPassword(user)) return storeFail(9, "请先设置资金密码");
            if (!user.get("fundPassword").getAsString().equals(req.param("fundPsw", ""))) return storeFail(10, "资金密码错误");
            JsonObject sku = sku(req.param("commodityID", ""));
            if (sku == null) return storeFail(5, "商品不存在");
            int quantity = req.intParam("quantity", 0);
            if (quantity <= 0) return storeFail(6, "数量错误");
            JsonObject q = uiData.getAsJsonObject("quotations").getAsJsonObject(sku.get("goods_id").getAsString());
            boolean buy = !"2".equals(req.param("openDirector", "1"));
            double price = q.get(buy ? "buyPrice" : "sellPrice").getAsDouble();
            double total = price * Double.parseDouble(sku.get("weight").getAsString()) * quantity;
            double prepay = Math.round(total * 10) / 100.0;
            if (prepay > user.get("tradeMargin").getAsDouble()) return storeFail(15, "可用保证金不足");
            user.addProperty("tradeMargin", user.get("tradeMargin").getAsDouble() - prepay);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "H" + (nextOrder++));
            order.addProperty("sku_id", sku.get("sku_id").getAsString());
            order.addProperty("quantity", quantity);
            order.addProperty("price", price);
            order.addProperty("prepay", prepay);
            order.addProperty("openDirector", buy ? 1 : 2);
            ordersOf(user).add(order);
            return storeOk(null);
        });
        // the held (pre-purchase / buy-back) orders, valued at the current quotation
        StubServer.route("/api/holdOrder/list", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonArray list = new JsonArray();
            for (JsonObject o : ordersOf(user)) list.add(position(o));
            return storeOk(list);
        });
        StubServer.route("/api/holdOrder/getYudingOrderDetail", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject o = heldOrder(user, req.param("holdPositionId", ""));
            if (o == null) return storeFail(16, "订单不存在");
            JsonArray list = new JsonArray();
            list.add(position(o));
            return storeOk(list);
        });
        // cancelling a held order gives its prepayment back to the trade margin
        StubServer.route("/api/closeorder/closereq", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject o = heldOrder(user, req.param("holdPositionId", ""));
            if (o == null) return storeFail(16, "订单不存在");
            ordersOf(user).remove(o);
            user.addProperty("tradeMargin", user.get("tradeMargin").getAsDouble() + o.get("prepay").getAsDouble());
            return storeOk(null);
        });
    }

    private static JsonObject heldOrder(JsonObject user, String id) {
        for (JsonObject o : ordersOf(user)) {
            if (o.get("orderId").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** A held order in the shape of the app's PositionOrderInfo: profit = (current - open price) x weight x quantity. */
    private static JsonObject position(JsonObject order) {
        JsonObject sku = sku(order.get("sku_id").getAsString());
        boolean buy = order.get("openDirector").getAsInt() == 1;
        JsonObject q = uiData.getAsJsonObject("quotations").getAsJsonObject(sku.get("goods_id").getAsString());
        double cur = q.get(buy ? "sellPrice" : "buyPrice").getAsDouble();
        double price = order.get("price").getAsDouble();
        int n = order.get("quantity").getAsInt();
        double weight = Double.parseDouble(sku.get("weight").getAsString());
        JsonObject p = new JsonObject();
        p.addProperty("holdPositionId", order.get("orderId").getAsString());
        p.addProperty("commodityId", Double.parseDouble(sku.get("goods_id").getAsString()));
        p.addProperty("openDirector", buy ? 1 : 2);
        p.addProperty("strOpenDirector", buy ? "预购" : "回购");
        p.addProperty("num", n);
        p.addProperty("holdQuantity", n);
        p.addProperty("holdPositionPrice", price);
        p.addProperty("openPrice", price);
        p.addProperty("curPrice", cur);
        p.addProperty("skuPrice", sku.get("sku_price").getAsDouble());
        p.addProperty("prepay", order.get("prepay").getAsDouble());
        p.addProperty("agreeMargin", order.get("prepay").getAsDouble());
        p.addProperty("profitLoss", Math.round((cur - price) * weight * n * (buy ? 1 : -1) * 100) / 100.0);
        p.addProperty("hqDotnum", 2);
        p.addProperty("strOpenDate", "2026-12-14 10:00:00");
        p.add("skuVO", sku);
        return p;
    }

    private static boolean hasFundPassword(JsonObject user) {
        return user.has("fundPassword") && !user.get("fundPassword").isJsonNull();
    }

    private static JsonObject sku(String id) {
        for (JsonElement s : uiData.getAsJsonArray("skus")) {
            if (s.getAsJsonObject().get("sku_id").getAsString().equals(id)) return s.getAsJsonObject();
        }
        return null;
    }

    private static LinkedHashMap<String, Integer> cartOf(JsonObject user) {
        return carts.computeIfAbsent(user.get("loginAccount").getAsString(), k -> new LinkedHashMap<>());
    }

    private static List<JsonObject> ordersOf(JsonObject user) {
        return storeOrders.computeIfAbsent(user.get("loginAccount").getAsString(), k -> new ArrayList<>());
    }

    /** The coin purse: its recharge/withdraw page and the red packets that exchange into it. */
    private static void registerWallet() {
        StubServer.route("/api/user/asset", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            JsonObject o = new JsonObject();
            o.addProperty("url", System.getProperty(StubServer.PROPERTY) + "/h5/asset?userid=" + f.get("userid").getAsString());
            return coreOk(o);
        });
        // type 1: the usable packets (status 1 and 2), type 2: the record (status 3)
        StubServer.route("/api/wallet/bonusList", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            if (!f.get("accountOpened").getAsBoolean()) return coreFail(1029, "尚未开户");
            boolean record = req.intParam("type", 1) == 2;
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject b : bonuses.getOrDefault(f.get("userid").getAsString(), new ArrayList<>())) {
                if ((b.get("status").getAsInt() == 3) == record) all.add(b);
            }
            int size = req.intParam("pagesize", 10);
            JsonObject content = new JsonObject();
            content.addProperty("record_count", all.size());
            content.addProperty("page_count", (all.size() + size - 1) / size);
            content.add("records", page(all, req.intParam("page", 1), size));
            return coreOk(content);
        });
        StubServer.route("/api/wallet/bonusExchange", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            for (JsonObject b : bonuses.getOrDefault(f.get("userid").getAsString(), new ArrayList<>())) {
                if (b.get("id").getAsString().equals(req.param("bid", ""))) {
                    if (b.get("status").getAsInt() != 2) return coreFail(2, "未达到兑换条件");
                    b.addProperty("status", 3);
                    b.addProperty("status_name", "已兑换");
                    f.addProperty("wallet", f.get("wallet").getAsDouble() + Double.parseDouble(b.get("amount").getAsString()));
                    return coreOk(null);
                }
            }
            return coreFail(1, "红包不存在");
        });
    }

    /** Open positions and pending orders: list, update stop-loss/take-profit, modify and delete a pending order, close. */
    private static void registerTrading() {
        StubServer.route("/api/symbol/varieties", req -> {
            JsonObject s = coreSymbol(req.param("code", ""));
            if (s == null) return coreFail(1, "无此品种");
            JsonObject o = new JsonObject();
            o.addProperty("symbol_en", s.get("symbol").getAsString());
            o.addProperty("symbol_cn", s.get("symbolcn").getAsString());
            o.addProperty("digits", s.get("digits").getAsInt());
            o.addProperty("contract_size", s.get("contractSize").getAsDouble());
            o.addProperty("stops_level", 0);
            o.addProperty("min_volume", "0.01");
            return coreOk(o);
        });
        StubServer.route("/api/trade/all", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            JsonArray open = new JsonArray();
            JsonArray pending = new JsonArray();
            for (JsonObject t : trades) {
                if (!t.get("userid").getAsString().equals(user.get("userid").getAsString())) continue;
                int status = t.get("ticket_status").getAsInt();
                double[] p = QuoteListener.prices(t.get("symbol").getAsString());
                if (status == 2) {
                    JsonObject o = t.deepCopy();
                    boolean buy = t.get("cmd").getAsInt() % 2 == 0;
                    double close = buy ? p[0] : p[1];
                    JsonObject s = coreSymbol(t.get("symbol").getAsString());
                    double diff = buy ? close - t.get("open_price").getAsDouble() : t.get("open_price").getAsDouble() - close;
                    o.addProperty("symbol_en", t.get("symbol").getAsString());
                    o.addProperty("close_price", String.valueOf(close));
                    o.addProperty("profit", Math.round(diff * s.get("contractSize").getAsDouble() * t.get("volume").getAsDouble() * 100) / 100.0);
                    open.add(o);
                } else if (status == 3) {
                    JsonObject o = new JsonObject();
                    o.addProperty("order", t.get("ticket").getAsInt());
                    o.add("cmd", t.get("cmd"));
                    o.addProperty("symbol_en", t.get("symbol").getAsString());
                    o.add("symbol_cn", t.get("symbol_cn"));
                    o.addProperty("open_price", t.get("open_price").getAsString());
                    o.addProperty("sl", t.get("sl").getAsString());
                    o.addProperty("tp", t.get("tp").getAsString());
                    o.add("volume", t.get("volume"));
                    o.add("open_time", t.get("open_time"));
                    o.add("expiration", t.get("expiration"));
                    o.addProperty("market_price", String.valueOf(p[0]));
                    pending.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("open_trades", open);
            data.add("pending_trades", pending);
            return coreOk(data);
        });
        // A buy's stop-loss lies below and its take-profit above the price it closes at (bid); a sell's the other way (ask).
        StubServer.route("/api/trade/update", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            JsonObject t = userTrade(user, req.param("ticket", ""), 2);
            if (t == null) return coreFail(1, "订单不存在");
            double sl = number(req.param("sl", "0"));
            double tp = number(req.param("tp", "0"));
            boolean buy = t.get("cmd").getAsInt() % 2 == 0;
            double[] p = QuoteListener.prices(t.get("symbol").getAsString());
            double close = buy ? p[0] : p[1];
            if (Double.isNaN(sl) || sl < 0 || (sl > 0 && (buy ? sl >= close : sl <= close))) return coreFail(2, "无效的止损价位");
            if (Double.isNaN(tp) || tp < 0 || (tp > 0 && (buy ? tp <= close : tp >= close))) return coreFail(2, "无效的止盈价位");
            t.addProperty("sl", sl);
            t.addProperty("tp", tp);
            return coreOk(null);
        });
        StubServer.route("/api/trade/pendingModify", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            JsonObject t = userTrade(user, req.param("ticket", ""), 3);
            if (t == null) return coreFail(1, "挂单不存在");
            double price = number(req.param("pending_price", ""));
            if (Double.isNaN(price) || price <= 0) return coreFail(2, "无效的挂单价格");
            double sl = number(req.param("sl", "0"));
            double tp = number(req.param("tp", "0"));
            if (Double.isNaN(sl) || Double.isNaN(tp) || sl < 0 || tp < 0) return coreFail(2, "无效的止盈止损价位");
            t.addProperty("open_price", price);
            t.addProperty("sl", sl);
            t.addProperty("tp", tp);
            String exp = req.param("expiration_time", "0");
            t.addProperty("expiration", "0".equals(exp) || exp.isEmpty() ? 0 : CalendarTime.seconds(exp));
            return coreOk(null);
        });
        StubServer.route("/api/trade/pendingDelete", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            JsonObject t = userTrade(user, req.param("ticket", ""), 3);
            if (t == null) return coreFail(1, "挂单不存在");
            t.addProperty("ticket_status", 4);
            return coreOk(null);
        });
        StubServer.route("/api/trade/close", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            JsonObject t = userTrade(user, req.param("ticket", ""), 2);
            if (t == null) return coreFail(1, "订单不存在");
            boolean buy = t.get("cmd").getAsInt() % 2 == 0;
            double[] p = QuoteListener.prices(t.get("symbol").getAsString());
            double close = buy ? p[0] : p[1];
            double diff = buy ? close - t.get("open_price").getAsDouble() : t.get("open_price").getAsDouble() - close;
            t.addProperty("close_price", close);
            t.addProperty("profit", Math.round(diff * coreSymbol(t.get("symbol").getAsString()).get("contractSize").getAsDouble() * t.get("volume").getAsDouble() * 100) / 100.0);
            t.addProperty("ticket_status", 1);
            return coreOk(null);
        });
    }

    /** Recharge (bank gateway or from the coin purse), withdraw to the bank card, the card itself, and the rates. */
    private static void registerFunds() {
        StubServer.route("/api/user/rechargeRate", req -> tradeUser(req) == null ? coreFail(50001, "请先登录")
                : coreOk(String.valueOf(uiData.getAsJsonObject("rates").get("recharge").getAsDouble())));
        StubServer.route("/api/user/withdrawRate", req -> tradeUser(req) == null ? coreFail(50001, "请先登录")
                : coreOk(String.valueOf(uiData.getAsJsonObject("rates").get("withdraw").getAsDouble())));
        StubServer.route("/api/wallet/validBalance", req -> {
            JsonObject f = fundsOf(req);
            return f == null ? coreFail(50001, "请先登录") : coreOk(f.get("wallet").getAsDouble());
        });
        StubServer.route("/api/user/withdrawInfo", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            if (!f.get("accountOpened").getAsBoolean()) return coreFail(1029, "尚未开户");
            JsonObject o = new JsonObject();
            o.addProperty("amount", String.valueOf(f.get("balance").getAsDouble()));
            o.addProperty("bonus", "0");
            return coreOk(o);
        });
        StubServer.route("/api/user/cityList", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : uiData.getAsJsonArray("regions")) {
                if (e.getAsJsonObject().get("parent_id").getAsString().equals(req.param("parent_id", "0"))) {
                    JsonObject o = new JsonObject();
                    o.add("id", e.getAsJsonObject().get("id"));
                    o.add("name", e.getAsJsonObject().get("name"));
                    list.add(o);
                }
            }
            return coreOk(list);
        });
        StubServer.route("/api/user/bankList", req -> coreOk(uiData.getAsJsonArray("banks")));
        // the card on file: data is the card, or an empty list when there is none
        StubServer.route("/api/user/checkCard", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            return coreOk(f.get("bankCard").isJsonNull() ? new JsonArray() : f.get("bankCard"));
        });
        StubServer.route("/api/user/bankCard", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            String missing = missingCardField(req);
            if (missing != null) return coreFail(3, missing);
            JsonObject card = new JsonObject();
            card.addProperty("id", f.get("userid").getAsString());
            card.add("realname", f.get("name"));
            card.addProperty("bank_name", req.param("bank_name", ""));
            card.addProperty("bank_addr", req.param("bank_addr", ""));
            card.addProperty("card_no", req.param("card", ""));
            card.addProperty("province", req.param("province", ""));
            card.addProperty("city", req.param("city", ""));
            f.add("bankCard", card);
            return coreOk(null);
        });
        StubServer.route("/api/user/withdraw", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            String missing = missingCardField(req);
            if (missing != null) return coreFail(3, missing);
            double amount = number(req.param("amount", ""));
            if (Double.isNaN(amount) || amount < 20) return coreFail(4, "最低20美元");
            if (amount > f.get("balance").getAsDouble()) return coreFail(5, "可提现余额不足");
            f.addProperty("balance", f.get("balance").getAsDouble() - amount);
            double rate = uiData.getAsJsonObject("rates").get("withdraw").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("rate", rate);
            o.addProperty("usd_amount", amount);
            o.addProperty("rmb_amount", Math.round(amount * rate * 100) / 100.0);
            o.addProperty("order_no", "W" + (nextOrder++));
            record(f, "withdraw", amount);
            return coreOk(o);
        });
        // a bank recharge: an order to pay on the gateway page (flag 0 opens it in the web view)
        StubServer.route("/api/user/deposit", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            double amount = number(req.param("amount", ""));
            if (Double.isNaN(amount) || amount <= 0) return coreFail(4, "请输入正确的金额");
            double rate = uiData.getAsJsonObject("rates").get("recharge").getAsDouble();
            String orderNo = "D" + (nextOrder++);
            JsonObject o = new JsonObject();
            o.addProperty("flag", 0);
            o.addProperty("order_no", orderNo);
            o.addProperty("usd_amount", String.valueOf(amount));
            o.addProperty("usd_rate", String.valueOf(rate));
            o.addProperty("rmb_amount", String.valueOf(Math.round(amount * rate * 100) / 100.0));
            o.addProperty("dispatch_url", System.getProperty(StubServer.PROPERTY) + "/pay/gateway?order_no=" + orderNo);
            record(f, "deposit", amount);
            return coreOk(o);
        });
        // from the coin purse into the trade account
        StubServer.route("/api/wallet/deposit", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            double amount = number(req.param("amount", ""));
            if (Double.isNaN(amount) || amount <= 0) return coreFail(4, "请输入正确的金额");
            if (amount > f.get("wallet").getAsDouble()) return coreFail(5, "零钱包余额不足");
            f.addProperty("wallet", f.get("wallet").getAsDouble() - amount);
            f.addProperty("balance", f.get("balance").getAsDouble() + amount);
            JsonObject o = new JsonObject();
            o.addProperty("order_no", "C" + (nextOrder++));
            o.addProperty("amount", amount);
            return coreOk(o);
        });
        // from the coin purse out to the bank card
        StubServer.route("/api/wallet/withdraw", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            double amount = number(req.param("amount", ""));
            if (Double.isNaN(amount) || amount <= 0) return coreFail(4, "请输入正确的金额");
            if (amount > f.get("wallet").getAsDouble()) return coreFail(5, "零钱包余额不足");
            f.addProperty("wallet", f.get("wallet").getAsDouble() - amount);
            record(f, "walletWithdraw", amount);
            return coreOk(null);
        });
    }

    /** The money record of the request's trade user, or null when not logged in. */
    private static JsonObject fundsOf(StubServer.Request req) {
        JsonObject user = tradeUser(req);
        return user == null ? null : funds.get(user.get("userid").getAsString());
    }

    private static String missingCardField(StubServer.Request req) {
        String[][] fields = {{"card", "请输入银行卡号"}, {"bank_name", "请输入银行"}, {"bank_addr", "请输入银行支行"},
                {"province", "请选择省"}, {"city", "请选择市"}};
        for (String[] f : fields) {
            if (req.param(f[0], "").trim().isEmpty()) return f[1];
        }
        if (!req.param("card", "").trim().matches("\\d{12,19}")) return "银行卡号格式错误";
        return null;
    }

    private static void record(JsonObject f, String type, double amount) {
        if (!f.has("requests")) f.add("requests", new JsonArray());
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("amount", amount);
        f.getAsJsonArray("requests").add(r);
    }

    /** Copy trading: the masters board, whether and how much the user may copy, copy and stop copying. */
    private static void registerCopy() {
        StubServer.route("/api/copy/masterList", req -> {
            List<JsonObject> all = copies(uiData.getAsJsonArray("masters"));
            all.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
            List<JsonObject> tops = new ArrayList<>(all);
            tops.sort((a, b) -> Double.compare(b.get("profit_rate").getAsDouble(), a.get("profit_rate").getAsDouble()));
            JsonObject data = new JsonObject();
            data.add("tops", StubServer.GSON.toJsonTree(tops.subList(0, Math.min(2, tops.size()))));
            data.add("lists", StubServer.GSON.toJsonTree(all));
            return coreOk(data);
        });
        StubServer.route("/api/copy/validCopy", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            JsonObject master = master(req.param("user_code", ""));
            if (master == null) return coreFail(1, "高手不存在");
            JsonObject mine = copying.computeIfAbsent(f.get("userid").getAsString(), k -> new JsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("usable", f.get("balance").getAsDouble() - copiedAmount(mine));
            o.addProperty("is_copy", mine.has(master.get("user_code").getAsString()) ? 1 : 0);
            o.addProperty("copy_amount", mine.has(master.get("user_code").getAsString()) ? mine.get(master.get("user_code").getAsString()).getAsDouble() : 0);
            o.add("min_copy_amount", master.get("min_copy_amount"));
            return coreOk(o);
        });
        // starts copying a master, or changes the amount of a running copy
        StubServer.route("/api/copy/copy", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            JsonObject master = master(req.param("user_code", ""));
            if (master == null) return coreFail(1, "高手不存在");
            String code = master.get("user_code").getAsString();
            JsonObject mine = copying.computeIfAbsent(f.get("userid").getAsString(), k -> new JsonObject());
            double amount = number(req.param("amount", ""));
            double usable = f.get("balance").getAsDouble() - copiedAmount(mine) + (mine.has(code) ? mine.get(code).getAsDouble() : 0);
            if (Double.isNaN(amount) || amount < master.get("min_copy_amount").getAsDouble()) return coreFail(2, "跟随金额不能低于" + master.get("min_copy_amount").getAsInt() + "美元");
            if (amount > usable) return coreFail(3, "可用资金不足");
            mine.addProperty(code, amount);
            return coreOk(null);
        });
        StubServer.route("/api/copy/uncopy", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            JsonObject mine = copying.computeIfAbsent(f.get("userid").getAsString(), k -> new JsonObject());
            String code = req.param("user_code", "");
            if (!mine.has(code)) return coreFail(4, "您没有跟随该高手");
            mine.remove(code);
            // a forced stop ("1") also closes the positions copied from that master
            if ("1".equals(req.param("auto_delete", "0"))) {
                for (JsonObject t : trades) {
                    if (t.get("userid").getAsString().equals(f.get("userid").getAsString()) && t.get("ticket_status").getAsInt() == 2
                            && code.equals(t.has("user_code") ? t.get("user_code").getAsString() : "")) {
                        t.addProperty("ticket_status", 1);
                    }
                }
            }
            return coreOk(null);
        });
    }

    private static JsonObject master(String code) {
        for (JsonElement e : uiData.getAsJsonArray("masters")) {
            if (e.getAsJsonObject().get("user_code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private static double copiedAmount(JsonObject mine) {
        double sum = 0;
        for (Map.Entry<String, JsonElement> e : mine.entrySet()) sum += e.getValue().getAsDouble();
        return sum;
    }

    /** The user's trade of that ticket (in that status, or any status when 0), or null. */
    private static JsonObject userTrade(JsonObject user, String ticket, int status) {
        for (JsonObject t : trades) {
            if (t.get("ticket").getAsString().equals(ticket) && t.get("userid").getAsString().equals(user.get("userid").getAsString())
                    && (status == 0 || t.get("ticket_status").getAsInt() == status)) {
                return t;
            }
        }
        return null;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch seconds. */
    private static final class CalendarTime {
        static long seconds(String s) {
            try {
                return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime() / 1000;
            } catch (java.text.ParseException e) {
                return 0;
            }
        }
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
