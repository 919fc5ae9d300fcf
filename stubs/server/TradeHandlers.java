/*
 * Stand-in backend endpoints of the trade module (see StubServer): each answer is computed from the request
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

public final class TradeHandlers {

    private TradeHandlers() {
    }

    static void register() {
        registerCore();
        registerUi();
    }

    // ---- the quote server, prices, symbols and the user's optional symbols ----

    private static JsonObject coreData;
    /** Each user's optional symbols kept online (/apiv1/symbol and /api/optional), in their order: {symbol, symbolcn, showSymbol}. */
    private static final Map<String, List<JsonObject>> coreOptionals = new HashMap<>();

    /** An answer of the Java quote api (code 200 is success). */
    private static JsonObject javaOk(JsonArray data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /**
     * Open, high, low and close of the symbol's candle n steps (or a part of one) back, as the quote candles take it
     * (QuotesHandlers.wave around the quote server's price, the newest closing at its last price).
     */
    private static double[] candle(String symbol, double stepsAgo, double amplitude) {
        JsonObject stock = new JsonObject();
        stock.addProperty("symbol", symbol);
        double close = QuotesHandlers.wave(stock, stepsAgo, amplitude);
        double open = QuotesHandlers.wave(stock, stepsAgo + 1, amplitude);
        return new double[]{open, Math.max(open, close) * 1.01, Math.min(open, close) * 0.99, close};
    }

    /** Minutes from the trading day's start (05:00; the day before's before then) to the given time (seconds): the minute line's. */
    private static int dayMinutes(long now) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(now * 1000 - 5 * 3600 * 1000L);
        return day.get(java.util.Calendar.HOUR_OF_DAY) * 60 + day.get(java.util.Calendar.MINUTE);
    }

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
                double[] day = QuotesHandlers.dayPrices(s, dayMinutes(System.currentTimeMillis() / 1000), 60);
                JsonObject o = new JsonObject();
                o.addProperty("symbol", symbol);
                o.addProperty("bid", p[0]);
                o.addProperty("ask", p[1]);
                o.addProperty("todayOpen", Double.parseDouble(fixed(day[0], s.get("digits").getAsInt())));
                o.addProperty("todayHigh", Double.parseDouble(fixed(day[1], s.get("digits").getAsInt())));
                o.addProperty("todayLow", Double.parseDouble(fixed(day[2], s.get("digits").getAsInt())));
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
        // the minute line of a symbol: the closes from the trading day's start (05:00, where the chart's
        // day axis begins; the day before's before then) to now (time in seconds), running into its last price;
        // the 1% minute wave a step an hour, as the store's minute line (one line over the day, not a band),
        // each close in the symbol's digits
        StubServer.route("/api/rest/market/minuteData", req -> {
            String symbol = req.param("symbol", "");
            if (!QuoteListener.symbolNames().contains(symbol)) return javaOk(new JsonArray(), "no symbol");
            long now = System.currentTimeMillis() / 1000 / 60 * 60;
            JsonArray list = new JsonArray();
            for (int ago = dayMinutes(now); ago >= 0; ago--) {
                JsonObject o = new JsonObject();
                o.addProperty("time", now - ago * 60L);
                o.addProperty("close", Double.parseDouble(fixed(candle(symbol, ago / 60.0, 0.01)[3], coreSymbol(symbol).get("digits").getAsInt())));
                list.add(o);
            }
            return javaOk(list, "6-0");
        });
        // the K lines of a symbol: 100 candles of "type" minutes ending before "end" (seconds; -1 now), in the symbol's digits
        StubServer.route("/api/rest/market/kline", req -> {
            String symbol = req.param("symbol", "");
            if (!QuoteListener.symbolNames().contains(symbol)) return javaOk(new JsonArray(), "no symbol");
            long cycle = Math.max(1, Long.parseLong(req.param("type", "1440"))) * 60;
            long end = Long.parseLong(req.param("end", "-1"));
            long last = (end < 0 ? System.currentTimeMillis() / 1000 : end) / cycle * cycle;
            JsonArray list = new JsonArray();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int digits = coreSymbol(symbol).get("digits").getAsInt();
            for (int ago = 99; ago >= 0; ago--) {
                long time = last - ago * cycle;
                double[] c = candle(symbol, (int) ((System.currentTimeMillis() / 1000 / cycle * cycle - time) / cycle), cycle >= 1440 * 60 ? 0.05 : 0.01);
                JsonObject o = new JsonObject();
                o.addProperty("open", Double.parseDouble(fixed(c[0], digits)));
                o.addProperty("high", Double.parseDouble(fixed(c[1], digits)));
                o.addProperty("low", Double.parseDouble(fixed(c[2], digits)));
                o.addProperty("close", Double.parseDouble(fixed(c[3], digits)));
                o.addProperty("timeStr", format.format(new java.util.Date(time * 1000)));
                list.add(o);
            }
            return javaOk(list, "success");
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
            // a guest (no user in the request) has an empty watchlist; 50001 is for a token no longer valid
            if (user == null && req.param("user_id", "").isEmpty() && req.param("userid", "").isEmpty()) return coreOk(new ArrayList<>());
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

    /** The price with the symbol's digits, as the quote answers write prices. */
    private static String fixed(double price, int digits) {
        return java.math.BigDecimal.valueOf(price).setScale(digits, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The user id of the request's login (userid/apikey, or user_id/api_token), or null. */
    private static String coreUser(StubServer.Request req) {
        String trade = loggedIn(req.param("userid", ""), req.param("apikey", ""));
        return trade != null ? trade : loggedIn(req.param("user_id", ""), req.param("api_token", ""));
    }

    /** The user id when the stand-in's login (AccountHandlers) handed the token to that user, else null. */
    private static String loggedIn(String userId, String token) {
        return !userId.isEmpty() && userId.equals(AccountHandlers.userIdOfToken(token)) ? userId : null;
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

    // ---- the store (mall) endpoints of the trade module's store screens ----

    /** The store's state: users by login account, open sessions, addresses and money records. */
    private static final Map<String, JsonObject> storeUsers = new LinkedHashMap<>();
    private static final Map<String, String> storeSessions = new HashMap<>();
    /** Each store user's cart ({sku_id: amount}, in the order added) and pre-purchase orders. */
    private static final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
    private static final Map<String, List<JsonObject>> storeOrders = new HashMap<>();
    /** Each store user's delivery orders, warehouse receipts (vouchers) and cancelled (closed) held orders. */
    private static final Map<String, List<JsonObject>> mallOrders = new HashMap<>();
    private static final Map<String, List<JsonObject>> vouchers = new HashMap<>();
    private static final Map<String, List<JsonObject>> closedOrders = new HashMap<>();
    private static final Map<String, List<JsonObject>> storeAddresses = new HashMap<>();
    private static final Map<String, List<JsonObject>> storeRecords = new HashMap<>();
    /** Recharges waiting for their SMS code, by ticket: {account, amount, code}. */
    private static final Map<String, JsonObject> rechargeTickets = new HashMap<>();
    private static JsonObject uiData;
    private static int nextAddressId = 100;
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
    /** Each trade user's coin purse records, oldest first, each with the purse's balance after it. */
    private static final Map<String, List<JsonObject>> walletHistories = new HashMap<>();

    static void registerUi() {
        uiData = StubServer.data("tradeui");
        storeUsers.clear();
        storeSessions.clear();
        storeAddresses.clear();
        storeRecords.clear();
        rechargeTickets.clear();
        carts.clear();
        storeOrders.clear();
        closedOrders.clear();
        mallOrders.clear();
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("mallOrders").entrySet()) {
            mallOrders.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }
        vouchers.clear();
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("vouchers").entrySet()) {
            vouchers.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }
        for (JsonElement u : uiData.getAsJsonArray("storeUsers")) {
            storeUsers.put(u.getAsJsonObject().get("loginAccount").getAsString(), u.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("addresses").entrySet()) {
            storeAddresses.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }
        transfers.clear();
        trades.clear();
        trades.addAll(copies(uiData.getAsJsonArray("trades")));
        funds.clear();
        for (JsonElement u : uiData.getAsJsonArray("tradeAccounts")) {
            funds.put(u.getAsJsonObject().get("userid").getAsString(), u.getAsJsonObject().deepCopy());
        }
        nextOrder = 1;
        bonuses.clear();
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("bonuses").entrySet()) {
            bonuses.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }
        walletHistories.clear();
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("walletHistories").entrySet()) {
            walletHistories.put(e.getKey(), copies(e.getValue().getAsJsonArray()));
        }
        copying.clear();
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("copying").entrySet()) {
            copying.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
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
            amount.add("price", uiData.getAsJsonArray("rechargePrices"));
            return storeOk(amount);
        });
        // a withdrawal (operateType 1) leaves at once; a recharge (2) gets a ticket whose SMS code confirms it (payforward)
        StubServer.route("/api/account/inout", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            if (user.get("signStatus").getAsInt() != 3) return storeFail(8, "请先完成签约");
            if (!hasFundPassword(user)) return storeFail(9, "请先设置资金密码");
            if (!user.get("fundPassword").getAsString().equals(req.param("fundPsw", ""))) return storeFail(10, "资金密码错误");
            double amount = number(req.param("amount", ""));
            if (Double.isNaN(amount) || amount <= 0) return storeFail(17, "金额错误");
            String type = req.param("operateType", "");
            if ("1".equals(type)) {
                if (amount > user.get("tradeMargin").getAsDouble()) return storeFail(18, "可用余额不足");
                moveMoney(user, -amount, "1");
                return storeOk(null);
            }
            if (!"2".equals(type)) return storeFail(19, "操作类型错误");
            String ticket = "T" + (nextOrder++);
            JsonObject pending = new JsonObject();
            pending.addProperty("account", user.get("loginAccount").getAsString());
            pending.addProperty("amount", amount);
            pending.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
            rechargeTickets.put(ticket, pending);
            StubServer.sendCode(user.get("phoneNum").getAsString(), pending.get("code").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("ticket", ticket);
            return storeOk(o);
        });
        StubServer.route("/api/account/payforward", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject pending = rechargeTickets.get(req.param("ticket", ""));
            if (pending == null || !pending.get("account").getAsString().equals(user.get("loginAccount").getAsString())) return storeFail(20, "充值单不存在");
            if (!pending.get("code").getAsString().equals(req.param("validateCode", ""))) return storeFail(21, "短信验证码错误");
            rechargeTickets.remove(req.param("ticket", ""));
            moveMoney(user, pending.get("amount").getAsDouble(), "2");
            return storeOk(null);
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
        registerStoreDelivery();
        registerAccount();
        StubServer.route("/api/sku/classification", req -> storeOk(uiData.getAsJsonArray("classify")));
        StubServer.route("/api/sku/indexVarieties", req -> storeOk(uiData.getAsJsonArray("classify")));
        StubServer.route("/api/sku/getSkuList", req -> {
            String cat = req.param("cat_id", req.param("catId", ""));
            String name = req.param("sku_name", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement s : uiData.getAsJsonArray("skus")) {
                if ((cat.isEmpty() || cat.equals(s.getAsJsonObject().get("cat_id").getAsString()))
                        && s.getAsJsonObject().get("sku_name").getAsString().contains(name)) list.add(s.getAsJsonObject());
            }
            // sort 2: price rising, 3: price falling (0 and 1, by sales, keep the store's order)
            int sort = req.intParam("sort", 0);
            if (sort == 2 || sort == 3) {
                list.sort((a, b) -> Double.compare(a.get("sku_price").getAsDouble(), b.get("sku_price").getAsDouble()) * (sort == 2 ? 1 : -1));
            }
            // the goods list pages by row offset (start, rec_cnt), the store's front page by page
            if (req.params.containsKey("start")) {
                int start = req.intParam("start", 0);
                return storeOk(page(list.subList(Math.min(start, list.size()), list.size()), 1, req.intParam("rec_cnt", 10)));
            }
            return storeOk(page(list, req.intParam("page", 1), req.intParam("pageSize", 20)));
        });
        StubServer.route("/api/trade/detail", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            JsonObject trade = userTrade(user, req.param("ticket", ""), 0);
            if (trade == null) return coreFail(1, "订单不存在");
            // a held or pending trade's screens read its open time as epoch seconds, a closed one's as the date text
            if (trade.get("ticket_status").getAsInt() == 1) return coreOk(trade);
            JsonObject held = trade.deepCopy();
            held.addProperty("open_time", CalendarTime.seconds(trade.get("open_time").getAsString()));
            return coreOk(held);
        });
        registerTrading();
        registerFunds();
        registerCopy();
        registerTradeAccount();
        registerWallet();
        registerChartTrading();
        StubServer.route("/api/wallet/histories", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            if (!user.get("accountOpened").getAsBoolean()) return coreFail(1029, "尚未开户");
            List<JsonObject> all = walletHistories.getOrDefault(user.get("userid").getAsString(), new ArrayList<>());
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
            // the user's one watchlist (that of /apiv1/symbol/list), as {name, code} items
            JsonArray list = new JsonArray();
            for (JsonObject o : coreOptionals.getOrDefault(user.get("userid").getAsString(), new ArrayList<>())) {
                JsonObject item = new JsonObject();
                item.add("name", o.get("symbolcn"));
                item.add("code", o.get("symbol"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("json_val", list.toString());
            return coreOk(data);
        });
        StubServer.route("/api/optional/sync", req -> {
            JsonObject user = tradeUser(req);
            if (user == null) return coreFail(50001, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(req.param("json_val", "")).getAsJsonArray()) {
                    JsonObject o = new JsonObject();
                    o.add("symbol", e.getAsJsonObject().get("code"));
                    o.add("symbolcn", e.getAsJsonObject().get("name"));
                    o.add("showSymbol", e.getAsJsonObject().get("code"));
                    list.add(o);
                }
            } catch (RuntimeException e) {
                return coreFail(2, "自选数据错误");
            }
            coreOptionals.put(user.get("userid").getAsString(), list);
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
            JsonObject user = tradeAccount(loggedIn(form.getOrDefault("userid", ""), form.get("apikey")));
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
        // the finance calendar's releases from start to end (epoch seconds), of the importances asked
        // ("3", "2,3"; all without), each series on its days (of the month, or weekdays) at its time in
        // Beijing; a release still to come has no actual value yet
        StubServer.route("/apiv1/finfo/calendars", req -> {
            long start = Long.parseLong(req.param("start", "0"));
            long end = Long.parseLong(req.param("end", "0"));
            String asked = req.param("importances", "");
            List<String> importances = java.util.Arrays.asList(asked.split(","));
            java.time.ZoneId beijing = java.time.ZoneId.of("Asia/Shanghai");
            java.time.LocalDate first = java.time.Instant.ofEpochSecond(start).atZone(beijing).toLocalDate();
            java.time.LocalDate last = java.time.Instant.ofEpochSecond(end).atZone(beijing).toLocalDate();
            JsonArray schedule = uiData.getAsJsonArray("calendarSchedule");
            JsonArray items = new JsonArray();
            for (java.time.LocalDate day = first; !day.isAfter(last) && day.isBefore(first.plusDays(366)); day = day.plusDays(1)) {
                for (int i = 0; i < schedule.size(); i++) {
                    JsonObject series = schedule.get(i).getAsJsonObject();
                    JsonArray on = series.getAsJsonArray(series.has("days") ? "days" : "weekdays");
                    int today = series.has("days") ? day.getDayOfMonth() : day.getDayOfWeek().getValue();
                    long at = day.atTime(java.time.LocalTime.parse(series.get("time").getAsString())).atZone(beijing).toEpochSecond();
                    boolean important = asked.isEmpty() || importances.contains(series.get("importance").getAsString());
                    if (!on.contains(new com.google.gson.JsonPrimitive(today)) || at < start || at > end || !important) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", i * 100000 + (int) day.toEpochDay());
                    for (String f : new String[]{"title", "country", "importance", "calendar_type", "wscn_ticker", "previous", "forecast"}) {
                        item.add(f, series.get(f));
                    }
                    item.add("event", series.get("title"));
                    item.addProperty("flag_uri", System.getProperty(StubServer.PROPERTY) + series.get("flag").getAsString());
                    item.addProperty("timestamp", at);
                    item.addProperty("public_date", at);
                    item.addProperty("accurate_flag", 1);
                    item.addProperty("actual", at <= System.currentTimeMillis() / 1000 ? series.get("actual").getAsString() : "");
                    items.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", items.size());
            data.addProperty("next_cursor", "");
            data.add("items", items);
            JsonObject o = new JsonObject();
            o.addProperty("code", 20000);
            o.addProperty("message", "OK");
            o.add("data", data);
            return o;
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
        // yesterday's close of the quote server, the day's open, high and low and the highs and lows of the last
        // 5, 21 and 250 daily candles, all from the history of the quotes api (QuotesHandlers)
        StubServer.route("/api/quote/dPrice", req -> {
            String symbol = req.param("symbol", "");
            JsonObject s = coreSymbol(symbol);
            if (s == null) return coreFail(1, "无此品种");
            int digits = s.get("digits").getAsInt();
            double[] day = QuotesHandlers.dayPrices(s, dayMinutes(System.currentTimeMillis() / 1000), 60);
            JsonObject price = new JsonObject();
            price.addProperty("yesterday_close_price", fixed(s.get("yesterdayClose").getAsDouble(), digits));
            price.addProperty("today_open_price", fixed(day[0], digits));
            price.addProperty("today_high", fixed(day[1], digits));
            price.addProperty("today_low", fixed(day[2], digits));
            String[] periods = {"week", "month", "year"};
            int[] days = {5, 21, 250};
            for (int i = 0; i < periods.length; i++) {
                double[] range = QuotesHandlers.dailyRange(s, days[i]);
                price.addProperty(periods[i] + "_high", fixed(range[0], digits));
                price.addProperty(periods[i] + "_low", fixed(range[1], digits));
            }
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
            // the day's figures from its minute line (/api/quote/history): the first candle's open, the
            // highest high and the lowest low; yesterday's close is that of its daily candle before today's
            JsonArray day = storeCandles(storeStock(req.param("commodityId", "")), 1, storeDayMinutes());
            double high = 0;
            double low = Double.MAX_VALUE;
            for (JsonElement c : day) {
                high = Math.max(high, c.getAsJsonObject().get("high").getAsDouble());
                low = Math.min(low, c.getAsJsonObject().get("low").getAsDouble());
            }
            quotation.add("today", day.get(0).getAsJsonObject().get("open"));
            quotation.add("yestoday", storeCandles(storeStock(req.param("commodityId", "")), 1440, 2).get(0).getAsJsonObject().get("close"));
            quotation.addProperty("highPrice", high);
            quotation.addProperty("lowPrice", low);
            JsonObject o = new JsonObject();
            o.addProperty("dotnum", 2);
            o.addProperty("marketStatus", 1);
            o.addProperty("orderStatus", 1);
            o.add("quotation", quotation);
            return storeOk(o);
        });
        // the store product's chart (StoreJavaApi): the minute line of its trading day so far, with the
        // day's hours (openTime), and the candles of a cycle, from the product's candles
        StubServer.route("/api/quote/history", req -> {
            JsonObject stock = storeStock(req.param("commodityId", ""));
            if (stock == null) return quoteAnswer(7, "无此商品行情", null);
            JsonObject o = quoteAnswer(99999, "success", storeCandles(stock, 1, storeDayMinutes()));
            JsonArray hours = new JsonArray();
            hours.add(STORE_DAY_HOUR);
            hours.add(STORE_DAY_HOUR);
            o.add("openTime", hours);
            return o;
        });
        StubServer.route("/api/quote/kline", req -> {
            JsonObject stock = storeStock(req.param("commodityId", ""));
            if (stock == null) return quoteAnswer(7, "无此商品行情", null);
            int minutes;
            switch (req.param("cycle", "")) {
                case "M1": minutes = 1; break;
                case "M5": minutes = 5; break;
                case "M15": minutes = 15; break;
                case "M30": minutes = 30; break;
                case "H1": minutes = 60; break;
                case "H4": minutes = 240; break;
                case "D1": minutes = 1440; break;
                default: return quoteAnswer(8, "无此周期", null);
            }
            return quoteAnswer(99999, "success", storeCandles(stock, minutes, 100));
        });
        StubServer.route("/api/custOpen/buyCnt", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            return storeOk(ordersOf(user).size());
        });
        // a pre-purchase (openDirector 1) or buy-back (2) order: the funding password must match,
        // and its prepayment (price x weight x quantity x the SKU's prepay, commision and damages rates) comes off the trade margin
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
            double rates = sku.get("prepay").getAsDouble() + sku.get("commision").getAsDouble() + sku.get("damages").getAsDouble();
            double prepay = Math.round(total * rates * 100) / 100.0;
            if (prepay > user.get("tradeMargin").getAsDouble()) return storeFail(15, "可用保证金不足");
            // a buy-back of goods in the warehouse names its receipt, which must still be in store
            JsonObject voucher = req.params.containsKey("voucherID") ? voucher(user, req.param("voucherID", ""), 0) : null;
            if (req.params.containsKey("voucherID") && voucher == null) return storeFail(17, "仓单不可回购");
            user.addProperty("tradeMargin", user.get("tradeMargin").getAsDouble() - prepay);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.valueOf(nextOrder++));
            if (voucher != null) {
                voucher.addProperty("voucherStatus", 1);
                order.addProperty("voucherId", Long.parseLong(voucher.get("voucherId").getAsString()));
            }
            order.addProperty("sku_id", sku.get("sku_id").getAsString());
            order.addProperty("quantity", quantity);
            order.addProperty("price", price);
            order.addProperty("prepay", prepay);
            order.addProperty("openDirector", buy ? 1 : 2);
            ordersOf(user).add(order);
            return storeOk(null);
        });
        // the user's coupons of one status (1 unused, 3 used, 4 expired), rows beginRow to endRow
        StubServer.route("/api/coupoQuery/list", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            String status = req.param("status", "1");
            List<JsonObject> all = new ArrayList<>();
            JsonArray mine = uiData.getAsJsonObject("coupons").getAsJsonArray(user.get("loginAccount").getAsString());
            if (mine != null) {
                for (JsonElement e : mine) {
                    if (status.equals(e.getAsJsonObject().get("couponStatus").getAsString())) all.add(e.getAsJsonObject());
                }
            }
            int from = req.intParam("beginRow", 0);
            JsonObject pageOf = new JsonObject();
            pageOf.addProperty("allRecordCount", all.size());
            pageOf.add("list", page(all.subList(Math.min(from, all.size()), all.size()), 1, Math.max(0, req.intParam("endRow", 9) - from + 1)));
            return storeOk(pageOf);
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
        // closing (平仓) a held order settles what its detail shows as 当前价值 (agreeMargin + profitLoss, not below 0)
        // into the trade margin; the rest of the prepayment (commission and the frozen damages) leaves the balance
        StubServer.route("/api/closeorder/closereq", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject o = heldOrder(user, req.param("holdPositionId", ""));
            if (o == null) return storeFail(16, "订单不存在");
            ordersOf(user).remove(o);
            JsonObject c = closed(o);
            double settle = c.get("settleAmount").getAsDouble();
            user.addProperty("tradeMargin", user.get("tradeMargin").getAsDouble() + settle);
            user.addProperty("amount", user.get("amount").getAsDouble() + settle - o.get("prepay").getAsDouble());
            closedOrders.computeIfAbsent(user.get("loginAccount").getAsString(), k -> new ArrayList<>()).add(c);
            JsonObject voucher = o.has("voucherId") ? voucher(user, o.get("voucherId").getAsString(), 1) : null;
            if (voucher != null) voucher.addProperty("voucherStatus", 0);
            return storeOk(null);
        });
    }

    /** The store's trading day: 24 hours from this hour (the openTime of its minute line). */
    private static final int STORE_DAY_HOUR = 10;

    /** The store product as the quote candles (QuotesHandlers.wave) take it: its buy price is the last price; null if unknown. */
    private static JsonObject storeStock(String commodityId) {
        JsonElement q = uiData.getAsJsonObject("quotations").get(commodityId);
        if (q == null) return null;
        JsonObject stock = new JsonObject();
        stock.addProperty("symbol", commodityId);
        stock.add("last_px", q.getAsJsonObject().get("buyPrice"));
        return stock;
    }

    /** The minutes of the store's trading day up to now, the current one included. */
    private static int storeDayMinutes() {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        java.time.LocalDateTime start = now.toLocalDate().atTime(STORE_DAY_HOUR, 0);
        if (start.isAfter(now)) start = start.minusDays(1);
        return (int) java.time.Duration.between(start, now).toMinutes() + 1;
    }

    /**
     * The product's newest candles of the given minutes each, the last being the current one, oldest
     * first: {open, high, low, close (as text), hqtime (ms)}. As the quote candles, a candle opens at
     * the price a period before its close; a candle of minutes reaches the extremes of the minutes it
     * holds, a day's lies 1% (the minutes' wave) beyond its open and close.
     */
    private static JsonArray storeCandles(JsonObject stock, int minutes, int count) {
        long period = minutes * 60000L;
        long newest = System.currentTimeMillis() / period * period;
        boolean days = minutes >= 1440;
        JsonArray rows = new JsonArray();
        for (int stepsAgo = count - 1; stepsAgo >= 0; stepsAgo--) {
            double close = storePrice(stock, (long) stepsAgo * minutes, days);
            double open = storePrice(stock, (long) (stepsAgo + 1) * minutes, days);
            double high = Math.max(open, close) * (days ? 1.01 : 1);
            double low = Math.min(open, close) * (days ? 0.99 : 1);
            for (int m = 1; !days && m < minutes; m++) {
                high = Math.max(high, storePrice(stock, (long) stepsAgo * minutes + m, false));
                low = Math.min(low, storePrice(stock, (long) stepsAgo * minutes + m, false));
            }
            JsonObject c = new JsonObject();
            c.addProperty("open", String.valueOf(Math.round(open * 100) / 100.0));
            c.addProperty("high", String.valueOf(Math.round(high * 100) / 100.0));
            c.addProperty("low", String.valueOf(Math.round(low * 100) / 100.0));
            c.addProperty("close", String.valueOf(Math.round(close * 100) / 100.0));
            c.addProperty("hqtime", newest - stepsAgo * period);
            rows.add(c);
        }
        return rows;
    }

    /**
     * The product's price the given minutes back, on the quote candles' waves (QuotesHandlers.wave):
     * of its days, the 5% wave a step a day; within a day, the 1% wave a step an hour.
     */
    private static double storePrice(JsonObject stock, long minutesAgo, boolean days) {
        return days ? QuotesHandlers.wave(stock, minutesAgo / 1440.0, 0.05) : QuotesHandlers.wave(stock, minutesAgo / 60.0, 0.01);
    }

    /** An answer of the store's quote api: errNum 99999 is success, with the rows in retData. */
    private static JsonObject quoteAnswer(int errNum, String msg, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("errNum", errNum);
        o.addProperty("msg", msg);
        o.add("retData", rows == null ? new JsonArray() : rows);
        return o;
    }

    /** Adds (recharge) or takes (withdrawal) money on the balance and the usable margin, and records it as done. */
    private static void moveMoney(JsonObject user, double amount, String operateType) {
        user.addProperty("amount", user.get("amount").getAsDouble() + amount);
        user.addProperty("tradeMargin", user.get("tradeMargin").getAsDouble() + amount);
        JsonObject r = new JsonObject();
        r.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        r.addProperty("amount", String.format("%.2f", Math.abs(amount)));
        r.addProperty("operateType", operateType);
        r.addProperty("status", 1);
        storeRecords.computeIfAbsent(user.get("loginAccount").getAsString(), k -> new ArrayList<>()).add(r);
    }

    /** The SMS code sent for a recharge ticket (what the user's phone would show), or null. */
    public static synchronized String rechargeCode(String ticket) {
        JsonObject pending = rechargeTickets.get(ticket);
        return pending == null ? null : pending.get("code").getAsString();
    }

    /**
     * Taking delivery of a held pre-purchase (a delivery order: self pickup 1, express 2, into the warehouse 3, which also
     * makes a warehouse receipt), handing in a buy-back (with its receipt, or for review without one), the delivery
     * orders (0 waiting to ship, 2 shipped, 5 received, 4 cancelled), the receipts and the cancelled held orders.
     */
    private static void registerStoreDelivery() {
        StubServer.route("/api/custOpen/getShopAddr", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject shop = shop(req.param("merchantId", ""));
            return shop == null ? storeFail(18, "网点不存在") : storeOk(shop);
        });
        // express: the area's fare for each piece, and the insurance rate on the goods value
        StubServer.route("/api/custOpen/getFare", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            return storeOk(fare(req.param("area_id", ""), req.intParam("amt", 1)));
        });
        StubServer.route("/api/custOpen/deliverOpen", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            if (!hasFundPassword(user) || !user.get("fundPassword").getAsString().equals(req.param("fundPsw", ""))) return storeFail(10, "资金密码错误");
            JsonObject held = heldOrder(user, req.param("holdPositionID", ""));
            if (held == null) return storeFail(16, "订单不存在");
            JsonObject p = position(held);
            double margin = user.get("tradeMargin").getAsDouble();
            if (held.get("openDirector").getAsInt() == 2) {
                // a buy-back handed in with its receipt: the user is paid its value, margin and profit
                JsonObject voucher = held.has("voucherId") ? voucher(user, held.get("voucherId").getAsString(), 1) : null;
                if (voucher == null || !voucher.get("orderNum").getAsString().equals(req.param("voucherOrderNum", ""))) return storeFail(17, "仓单不存在");
                voucher.addProperty("voucherStatus", 2);
                ordersOf(user).remove(held);
                user.addProperty("tradeMargin", margin + p.get("totalAmount").getAsDouble() + p.get("agreeMargin").getAsDouble() + p.get("profitLoss").getAsDouble());
                return storeOk(null);
            }
            // taking delivery: the goods value and transport, less the prepayment already paid
            JsonObject sku = sku(held.get("sku_id").getAsString());
            int num = held.get("quantity").getAsInt();
            double value = sku.get("sku_price").getAsDouble() * num;
            int type = req.intParam("distriType", 1);
            JsonObject o = deliveryOrder(req, sku, num);
            double charge = value + o.get("fare").getAsDouble() + o.get("premium").getAsDouble() - held.get("prepay").getAsDouble();
            if (charge > margin) return storeFail(15, "可用保证金不足");
            user.addProperty("tradeMargin", margin - charge);
            ordersOf(user).remove(held);
            String id = String.valueOf(nextOrder++);
            o.addProperty("order_id", "M" + id);
            o.addProperty("order_num", "DD" + id);
            o.addProperty("can_delete", type == 3 ? 0 : 1);
            o.addProperty("order_time", now());
            o.addProperty("update_time", now());
            o.add("hold_position_id", held.get("orderId"));
            o.addProperty("paid", charge + held.get("prepay").getAsDouble());
            mallOrders.computeIfAbsent(user.get("loginAccount").getAsString(), k -> new ArrayList<>()).add(o);
            if (type == 3) {
                JsonObject v = new JsonObject();
                v.addProperty("voucherId", String.valueOf(nextOrder++));
                v.addProperty("orderNum", "CD" + id);
                v.add("commodityId", sku.get("goods_id"));
                v.add("buySkuId", sku.get("sku_id"));
                v.addProperty("commodityQuality", num);
                v.addProperty("deliveryWeight", Integer.parseInt(sku.get("weight").getAsString()));
                v.add("strCommodityName", sku.get("sku_name"));
                v.add("commodityPrice", sku.get("sku_price"));
                v.addProperty("totalAmount", value);
                v.addProperty("tradeDate", now().substring(0, 10));
                v.addProperty("applyDate", now());
                v.addProperty("voucherStatus", 0);
                vouchers.computeIfAbsent(user.get("loginAccount").getAsString(), k -> new ArrayList<>()).add(v);
            }
            return storeOk(null);
        });
        // a buy-back handed in without a receipt waits for the store's review
        StubServer.route("/api/custOpen/deliverSellOpen", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject held = heldOrder(user, req.param("holdPositionId", ""));
            if (held == null || held.get("openDirector").getAsInt() != 2) return storeFail(16, "订单不存在");
            held.addProperty("review", true);
            return storeOk(null);
        });
        // a cart checkout (orderInfoList: the cart's sku ids): each item, of its cart amount, becomes a delivery order
        // paid in full from the trade margin (goods value, and for express the fare and insurance) and leaves the cart
        StubServer.route("/api/custOpen/mallOrderdeliverOpen", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            if (req.params.containsKey("fundPsw") && (!hasFundPassword(user) || !user.get("fundPassword").getAsString().equals(req.param("fundPsw", "")))) return storeFail(10, "资金密码错误");
            List<JsonObject> made = new ArrayList<>();
            double charge = 0;
            for (String id : req.param("orderInfoList", "").split(",")) {
                JsonObject sku = sku(id.trim());
                Integer num = cartOf(user).get(id.trim());
                if (sku == null || num == null) return storeFail(5, "商品不存在");
                JsonObject o = deliveryOrder(req, sku, num);
                double paid = sku.get("sku_price").getAsDouble() * num + o.get("fare").getAsDouble() + o.get("premium").getAsDouble();
                o.addProperty("can_delete", 1);
                o.addProperty("hold_position_id", "");
                o.addProperty("paid", paid);
                made.add(o);
                charge += paid;
            }
            double margin = user.get("tradeMargin").getAsDouble();
            if (charge > margin) return storeFail(15, "可用保证金不足");
            user.addProperty("tradeMargin", margin - charge);
            for (JsonObject o : made) {
                String id = String.valueOf(nextOrder++);
                o.addProperty("order_id", "M" + id);
                o.addProperty("order_num", "DD" + id);
                o.addProperty("order_time", now());
                o.addProperty("update_time", now());
                cartOf(user).remove(o.get("sku_id").getAsString());
                mallOrders.computeIfAbsent(user.get("loginAccount").getAsString(), k -> new ArrayList<>()).add(o);
            }
            return storeOk(null);
        });
        // status 2: the orders not yet received; other statuses that status, in the searchDate month (yyyy-MM) when given
        StubServer.route("/api/holdOrder/getMallOrderList", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            int status = req.intParam("status", 2);
            JsonArray list = new JsonArray();
            for (JsonObject o : mallOrders.getOrDefault(user.get("loginAccount").getAsString(), new ArrayList<>())) {
                int s = o.get("order_status").getAsInt();
                if (status == 2 ? s <= 2 : s == status && o.get("update_time").getAsString().startsWith(req.param("searchDate", ""))) list.add(mallRow(o));
            }
            return storeOk(list);
        });
        StubServer.route("/api/holdOrder/getMallOrderDetail", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject o = mallOrder(user, req.param("orderId", ""));
            if (o == null) return storeFail(16, "订单不存在");
            JsonObject sku = sku(o.get("sku_id").getAsString());
            JsonObject order = new JsonObject();
            for (String k : new String[]{"order_id", "order_num", "order_time", "update_time", "order_status", "fare", "can_delete",
                    "ship_name", "ship_phone", "distri_addr", "distri_type", "hold_position_id"}) {
                order.add(k, o.get(k));
            }
            order.addProperty("invoice_type", o.get("invoice").isJsonObject() ? o.getAsJsonObject("invoice").get("invoice_type").getAsInt() : 0);
            JsonObject detail = new JsonObject();
            JsonArray sub = new JsonArray();
            sub.add(mallRow(o));
            detail.add("orderSub", sub);
            detail.add("orderInvoice", o.get("invoice"));
            detail.add("shopAddr", shop(sku.get("merchant_id").getAsString()));
            detail.add("order", order);
            return storeOk(detail);
        });
        StubServer.route("/api/holdOrder/confirmOrder", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            if (!hasFundPassword(user) || !user.get("fundPassword").getAsString().equals(req.param("pwd", ""))) return storeFail(10, "资金密码错误");
            JsonObject o = mallOrder(user, req.param("orderId", ""));
            if (o == null) return storeFail(16, "订单不存在");
            if (o.get("order_status").getAsInt() != 2) return storeFail(19, "订单尚未发货");
            o.addProperty("order_status", 5);
            o.addProperty("update_time", now());
            return storeOk(null);
        });
        // an order not yet shipped may be cancelled: what was paid goes back to the trade margin
        StubServer.route("/api/holdOrder/cancelOrder", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonObject o = mallOrder(user, req.param("orderId", ""));
            if (o == null) return storeFail(16, "订单不存在");
            if (o.get("order_status").getAsInt() != 0 || o.get("can_delete").getAsInt() != 1) return storeFail(20, "订单不能取消");
            o.addProperty("order_status", 4);
            o.addProperty("update_time", now());
            user.addProperty("tradeMargin", user.get("tradeMargin").getAsDouble() + o.get("paid").getAsDouble());
            JsonObject ok = storeOk(null);
            ok.addProperty("retMsg", "订单已取消");
            return ok;
        });
        // the warehouse receipts, or the one of voucherId
        StubServer.route("/api/holdOrder/getVoucherList", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject v : vouchers.getOrDefault(user.get("loginAccount").getAsString(), new ArrayList<>())) {
                if (v.get("voucherId").getAsString().equals(req.param("voucherId", v.get("voucherId").getAsString()))) all.add(v);
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("allRecordCount", all.size());
            resp.add("list", StubServer.GSON.toJsonTree(all));
            return storeOk(resp);
        });
        // the held orders cancelled in the searchDate month (yyyy-MM), with their totals
        StubServer.route("/api/closePosition/list", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonArray items = new JsonArray();
            int quantity = 0;
            double net = 0;
            for (JsonObject c : closedOrders.getOrDefault(user.get("loginAccount").getAsString(), new ArrayList<>())) {
                if (!c.get("closeDate").getAsString().startsWith(req.param("searchDate", ""))) continue;
                items.add(c);
                quantity += c.get("num").getAsInt();
                net += c.get("netGainAndLoss").getAsDouble();
            }
            JsonObject info = new JsonObject();
            info.addProperty("searchDate", req.param("searchDate", ""));
            info.addProperty("allRecordNum", items.size());
            info.addProperty("allQuantity", quantity);
            info.addProperty("allNetGainAndLoss", Math.round(net * 100) / 100.0);
            info.add("items", items);
            return storeOk(info);
        });
        StubServer.route("/api/holdOrder/getCloseOrderDetail", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonArray items = new JsonArray();
            for (JsonObject c : closedOrders.getOrDefault(user.get("loginAccount").getAsString(), new ArrayList<>())) {
                if (c.get("openPositionId").getAsString().equals(req.param("holdPositionId", ""))) items.add(c);
            }
            if (items.size() == 0) return storeFail(16, "订单不存在");
            JsonObject stat = new JsonObject();
            stat.add("items", items);
            return storeOk(stat);
        });
        // buying an order again: reqStr is a JSON list of {sku_id, amt} put into the cart
        StubServer.route("/api/cart/addBat", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonArray items;
            try {
                items = JsonParser.parseString(req.param("reqStr", "")).getAsJsonArray();
            } catch (RuntimeException e) {
                return storeFail(6, "数量错误");
            }
            for (JsonElement e : items) {
                JsonObject sku = sku(e.getAsJsonObject().get("sku_id").getAsString());
                if (sku == null) return storeFail(5, "商品不存在");
                cartOf(user).merge(sku.get("sku_id").getAsString(), e.getAsJsonObject().get("amt").getAsInt(), Integer::sum);
            }
            return storeOk(null);
        });
    }

    /**
     * A held order closed by its user (closeType 0) in the shape of the app's HistoryPrepayInfo.ItemsBean (closeDirector 2
     * closes a pre-purchase, 1 a buy-back): at its current price, settling its 当前价值 (agreeMargin + profitLoss, not below 0).
     */
    private static JsonObject closed(JsonObject order) {
        JsonObject p = position(order);
        JsonObject c = new JsonObject();
        c.addProperty("openPositionId", Long.parseLong(order.get("orderId").getAsString()));
        c.addProperty("closePositionId", nextOrder++);
        c.addProperty("closeDirector", 3 - order.get("openDirector").getAsInt());
        c.addProperty("closeType", 0);
        c.add("openPrice", p.get("openPrice"));
        c.add("closePrice", p.get("curPrice"));
        c.add("num", p.get("num"));
        c.add("quantity", p.get("num"));
        c.add("skuPrice", p.get("skuPrice"));
        c.add("prepay", p.get("prepay"));
        c.add("agreeMargin", p.get("agreeMargin"));
        c.addProperty("settleAmount", Math.max(0, Math.round((p.get("agreeMargin").getAsDouble() + p.get("profitLoss").getAsDouble()) * 100) / 100.0));
        c.add("closeGainAndLoss", p.get("profitLoss"));
        c.add("netGainAndLoss", p.get("profitLoss"));
        c.add("damages", p.get("damages"));
        c.addProperty("amountValue", 0);
        c.add("openDate", p.get("strOpenDate"));
        c.addProperty("closeDate", now());
        c.add("skuVO", p.get("skuVO"));
        return c;
    }

    /** A delivery order as the app's FullPositionOrderInfo row (one goods item an order). */
    private static JsonObject mallRow(JsonObject o) {
        JsonObject sku = sku(o.get("sku_id").getAsString());
        JsonObject r = new JsonObject();
        for (String k : new String[]{"order_id", "order_num", "fare", "premium", "order_status", "can_delete", "distri_type",
                "update_time", "order_time", "sku_id", "num", "sku_price"}) {
            r.add(k, o.get(k));
        }
        r.addProperty("order_sub_id", o.get("order_id").getAsString() + "-1");
        r.add("is_delivery", o.get("order_status"));
        r.add("quantity", o.get("num"));
        r.addProperty("delivery_amount", o.get("sku_price").getAsDouble() * o.get("num").getAsInt());
        r.add("hq_price", o.get("sku_price"));
        r.add("merchant_id", sku.get("merchant_id"));
        r.add("brand_name", shop(sku.get("merchant_id").getAsString()).get("brand_name"));
        r.add("sku_name", sku.get("sku_name"));
        r.add("commodity_pic", sku.get("default_img"));
        r.add("cat_id", sku.get("cat_id"));
        r.add("material", sku.get("material"));
        r.add("spec_weight", sku.get("weight"));
        return r;
    }

    private static JsonObject mallOrder(JsonObject user, String id) {
        for (JsonObject o : mallOrders.getOrDefault(user.get("loginAccount").getAsString(), new ArrayList<>())) {
            if (o.get("order_id").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** The user's warehouse receipt of that id in that status (0 in store, 1 being bought back, 2 handed in), or null. */
    private static JsonObject voucher(JsonObject user, String id, int status) {
        for (JsonObject v : vouchers.getOrDefault(user.get("loginAccount").getAsString(), new ArrayList<>())) {
            if (v.get("voucherId").getAsString().equals(id) && v.get("voucherStatus").getAsInt() == status) return v;
        }
        return null;
    }

    private static JsonObject shop(String merchantId) {
        for (JsonElement s : uiData.getAsJsonArray("shops")) {
            if (s.getAsJsonObject().get("merchant_id").getAsString().equals(merchantId)) return s.getAsJsonObject();
        }
        return null;
    }

    /** The express fare of an area (by its province code) for that many pieces, and the insurance rate. */
    private static JsonObject fare(String areaId, int pieces) {
        JsonObject fares = uiData.getAsJsonObject("fares");
        JsonElement each = fares.getAsJsonObject("areas").get(areaId);
        JsonObject t = new JsonObject();
        t.addProperty("fare", (each == null ? fares.get("other") : each).getAsDouble() * pieces);
        t.add("protectRatio", fares.get("protectRatio"));
        return t;
    }

    /** A delivery order of num pieces of the sku, as the request's distribution type, address and invoice ask; express adds its fare and insurance. */
    private static JsonObject deliveryOrder(StubServer.Request req, JsonObject sku, int num) {
        int type = req.intParam("distriType", 1);
        JsonObject fare = fare(req.param("area_id", ""), num);
        double value = sku.get("sku_price").getAsDouble() * num;
        JsonObject o = new JsonObject();
        o.addProperty("sku_id", sku.get("sku_id").getAsString());
        o.addProperty("num", num);
        o.add("sku_price", sku.get("sku_price"));
        o.addProperty("fare", type == 2 ? fare.get("fare").getAsDouble() : 0);
        o.addProperty("premium", type == 2 ? Math.round(value * fare.get("protectRatio").getAsDouble() * 100) / 100.0 : 0);
        o.addProperty("distri_type", type);
        o.addProperty("distri_addr", req.param("distriAddr", ""));
        o.addProperty("ship_name", req.param("shipName", ""));
        o.addProperty("ship_phone", req.param("phone", ""));
        o.add("invoice", JsonParser.parseString(req.param("orderInvoiceJson", "null")));
        o.addProperty("order_status", 0);
        return o;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static JsonObject heldOrder(JsonObject user, String id) {
        for (JsonObject o : ordersOf(user)) {
            if (o.get("orderId").getAsString().equals(id)) return o;
        }
        return null;
    }

    /**
     * A held order in the shape of the app's PositionOrderInfo, valued as the app does, a pre-purchase at the buy price
     * and a buy-back at the sell price: profit = (current - open price) x weight x quantity; its agreeMargin (预付款) and
     * damages (the frozen penalty) = open price x weight x quantity x the SKU's prepay and damages rates, as the buy screen;
     * its prepay (合计, 含手续费) is what was paid less the damages frozen apart, so prepay - agreeMargin is the commission.
     */
    private static JsonObject position(JsonObject order) {
        JsonObject sku = sku(order.get("sku_id").getAsString());
        boolean buy = order.get("openDirector").getAsInt() == 1;
        JsonObject q = uiData.getAsJsonObject("quotations").getAsJsonObject(sku.get("goods_id").getAsString());
        double cur = q.get(buy ? "buyPrice" : "sellPrice").getAsDouble();
        double price = order.get("price").getAsDouble();
        int n = order.get("quantity").getAsInt();
        double weight = Double.parseDouble(sku.get("weight").getAsString());
        JsonObject p = new JsonObject();
        p.addProperty("holdPositionId", order.get("orderId").getAsString());
        p.addProperty("commodityId", Double.parseDouble(sku.get("goods_id").getAsString()));
        p.addProperty("openDirector", buy ? 1 : 2);
        p.addProperty("strOpenDirector", buy ? "预购" : order.has("review") ? "回购审核" : "回购");
        p.addProperty("num", n);
        p.addProperty("holdQuantity", n);
        p.addProperty("holdPositionPrice", price);
        p.addProperty("openPrice", price);
        p.addProperty("curPrice", cur);
        p.addProperty("skuPrice", sku.get("sku_price").getAsDouble());
        double damages = Math.round(price * weight * n * sku.get("damages").getAsDouble() * 100) / 100.0;
        p.addProperty("prepay", Math.round((order.get("prepay").getAsDouble() - damages) * 100) / 100.0);
        p.addProperty("agreeMargin", Math.round(price * weight * n * sku.get("prepay").getAsDouble() * 100) / 100.0);
        p.addProperty("damages", damages);
        p.addProperty("profitLoss", Math.round((cur - price) * weight * n * (buy ? 1 : -1) * 100) / 100.0);
        p.addProperty("totalAmount", Math.round(price * weight * n * 100) / 100.0);
        p.addProperty("voucherId", order.has("voucherId") ? order.get("voucherId").getAsLong() : 0);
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
                    walletRecord(f, "红包兑换", Double.parseDouble(b.get("amount").getAsString()));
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
                    o.add("profit_currency", s.get("profitCurrency"));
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
            t.addProperty("close_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            t.addProperty("ticket_status", 1);
            return coreOk(null);
        });
    }

    /** The trade tab's chart screens: price reminders, a symbol's trading terms, the trade account and new orders. */
    private static void registerChartTrading() {
        reminders.clear();
        reminders.addAll(copies(uiData.getAsJsonArray("reminders")));
        // reminders of the Java quote api (code 200 is success); a price reminder lies above (up) or below (down) the bid
        StubServer.route("/api/rest/remind/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : reminders) {
                if (r.get("symbol").getAsString().equals(req.param("symbol", ""))) list.add(r);
            }
            return javaAnswer(200, "success", StubServer.GSON.toJsonTree(list));
        });
        StubServer.route("/api/rest/remind/set", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(nextReminder++));
            String refused = fillReminder(r, req);
            if (refused != null) return javaAnswer(400, refused, JsonNull.INSTANCE);
            reminders.add(r);
            return javaAnswer(200, "success", JsonNull.INSTANCE);
        });
        StubServer.route("/api/rest/remind/edit", req -> {
            for (JsonObject r : reminders) {
                if (!r.get("id").getAsString().equals(req.param("id", ""))) continue;
                JsonObject changed = r.deepCopy();
                String refused = fillReminder(changed, req);
                if (refused != null) return javaAnswer(400, refused, JsonNull.INSTANCE);
                reminders.set(reminders.indexOf(r), changed);
                return javaAnswer(200, "success", JsonNull.INSTANCE);
            }
            return javaAnswer(404, "提醒不存在", JsonNull.INSTANCE);
        });
        StubServer.route("/api/rest/remind/delete", req -> {
            boolean removed = reminders.removeIf(r -> r.get("id").getAsString().equals(req.param("id", "")));
            return removed ? javaAnswer(200, "success", JsonNull.INSTANCE) : javaAnswer(404, "提醒不存在", JsonNull.INSTANCE);
        });
        // a symbol's trading terms: the symbol's own figures and those of the store's varietyTerms
        StubServer.route("/api/symbol/varietiesDetail", req -> {
            JsonObject s = coreSymbol(req.param("code", ""));
            if (s == null) return coreFail(1, "无此品种");
            JsonObject o = new JsonObject();
            o.addProperty("symbol", s.get("symbol").getAsString());
            o.addProperty("symbol_cn", s.get("symbolcn").getAsString());
            o.addProperty("digits", s.get("digits").getAsString());
            o.addProperty("contract_size", s.get("contractSize").getAsString());
            o.addProperty("stops_level", "0");
            JsonElement terms = uiData.getAsJsonObject("varietyTerms").get(s.get("symbol").getAsString());
            if (terms != null) {
                for (Map.Entry<String, JsonElement> e : terms.getAsJsonObject().entrySet()) o.add(e.getKey(), e.getValue());
            }
            return coreOk(o);
        });
        StubServer.route("/api/user/mt4Status", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            return f.get("accountOpened").getAsBoolean() ? coreOk(null) : coreFail(1029, "尚未开户");
        });
        StubServer.route("/api/user/info", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            JsonObject o = new JsonObject();
            o.addProperty("is_check", f.has("is_check") ? f.get("is_check").getAsInt() : 0);
            o.addProperty("wallet_balance", String.valueOf(f.get("wallet").getAsDouble()));
            return coreOk(o);
        });
        // the trade account: balance, the margin of the open positions and what is left free
        StubServer.route("/api/trade/account", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            if (!f.get("accountOpened").getAsBoolean()) return coreFail(1029, "尚未开户");
            double[] used = openMarginAndProfit(f.get("userid").getAsString());
            double margin = used[0];
            double floating = used[1];
            JsonObject o = new JsonObject();
            o.addProperty("balance", f.get("balance").getAsDouble());
            o.addProperty("margin", margin);
            o.addProperty("floating_profit", floating);
            o.addProperty("equity", f.get("balance").getAsDouble() + floating);
            o.addProperty("margin_free", f.get("balance").getAsDouble() + floating - margin);
            // the closed orders' profit, the paid deposits and the withdrawals not cancelled (the history tab's header)
            double closed = 0;
            for (JsonObject t : closedTrades(f.get("userid").getAsString())) closed += t.get("profit").getAsDouble();
            o.addProperty("profit", Math.round(closed * 100) / 100.0);
            double deposits = 0;
            double withdraws = 0;
            for (JsonElement e : f.has("requests") ? f.getAsJsonArray("requests") : new JsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if ("deposit".equals(r.get("type").getAsString()) && r.get("status").getAsInt() == 1) deposits += r.get("amount").getAsDouble();
                if ("withdraw".equals(r.get("type").getAsString()) && r.get("status").getAsInt() != 2) withdraws += r.get("amount").getAsDouble();
            }
            o.addProperty("deposits", deposits);
            o.addProperty("withdraws", withdraws);
            return coreOk(o);
        });
        // a market order at the bid (sell) or ask (buy); its margin (1:100, as the store's trades) must fit the free margin
        StubServer.route("/api/trade/open", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            if (!f.get("accountOpened").getAsBoolean()) return coreFail(1029, "尚未开户");
            int cmd = req.intParam("cmd", -1);
            JsonObject t = newTrade(f, req, cmd == 0 || cmd == 1);
            if (t.has("refused")) return coreFail(2, t.get("refused").getAsString());
            double[] p = QuoteListener.prices(t.get("symbol").getAsString());
            double price = cmd == 0 ? p[1] : p[0];
            double close = cmd == 0 ? p[0] : p[1];
            double sl = t.get("sl").getAsDouble();
            double tp = t.get("tp").getAsDouble();
            if (sl > 0 && (cmd == 0 ? sl >= close : sl <= close)) return coreFail(2, "无效的止损价位");
            if (tp > 0 && (cmd == 0 ? tp <= close : tp >= close)) return coreFail(2, "无效的止盈价位");
            t.addProperty("open_price", price);
            t.addProperty("margin", Math.round(price * t.get("margin").getAsDouble()) / 100.0);
            double[] used = openMarginAndProfit(f.get("userid").getAsString());
            if (t.get("margin").getAsDouble() > f.get("balance").getAsDouble() + used[1] - used[0]) return coreFail(3, "保证金不足");
            t.addProperty("ticket_status", 2);
            trades.add(t);
            JsonObject o = t.deepCopy();
            o.addProperty("symbol_en", t.get("symbol").getAsString());
            o.addProperty("action", cmd);
            return coreOk(o);
        });
        // a pending order: a buy limit (2) below and a buy stop (4) above the ask, a sell limit (3) above and a sell stop (5) below the bid
        StubServer.route("/api/trade/pending", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            if (!f.get("accountOpened").getAsBoolean()) return coreFail(1029, "尚未开户");
            int cmd = req.intParam("cmd", -1);
            JsonObject t = newTrade(f, req, cmd >= 2 && cmd <= 5);
            if (t.has("refused")) return coreFail(2, t.get("refused").getAsString());
            double[] p = QuoteListener.prices(t.get("symbol").getAsString());
            double price = number(req.param("pending_price", ""));
            boolean above = cmd == 3 || cmd == 4;
            double market = cmd % 2 == 0 ? p[1] : p[0];
            if (Double.isNaN(price) || price <= 0 || (above ? price <= market : price >= market)) return coreFail(2, "无效的挂单价格");
            t.addProperty("open_price", price);
            String exp = req.param("expiration_time", "0");
            t.addProperty("expiration", "0".equals(exp) || exp.isEmpty() ? 0 : CalendarTime.seconds(exp));
            t.addProperty("ticket_status", 3);
            trades.add(t);
            JsonObject o = new JsonObject();
            o.addProperty("order", t.get("ticket").getAsInt());
            o.addProperty("cmd", cmd);
            o.addProperty("symbol_en", t.get("symbol").getAsString());
            o.add("symbol_cn", t.get("symbol_cn"));
            o.addProperty("open_price", String.valueOf(price));
            o.addProperty("sl", req.param("sl", "0"));
            o.addProperty("tp", req.param("tp", "0"));
            o.add("volume", t.get("volume"));
            return coreOk(o);
        });
    }

    private static final List<JsonObject> reminders = new ArrayList<>();
    private static int nextReminder = 100;

    /** Puts the request's reminder into r; the reason when the request is refused, else null. */
    private static String fillReminder(JsonObject r, StubServer.Request req) {
        String symbol = req.param("symbol", "");
        if (coreSymbol(symbol) == null) return "未知品种";
        int type = req.intParam("type", 0);
        int direction = req.intParam("direction", -1);
        double value = number(req.param("value", ""));
        if ((type != 1 && type != 2) || (direction != 0 && direction != 1)) return "提醒类型错误";
        if (Double.isNaN(value) || value <= 0) return "提醒数值须大于0";
        double bid = QuoteListener.prices(symbol)[0];
        if (type == 1 && (direction == 0 ? value <= bid : value >= bid)) return direction == 0 ? "提醒价格须高于当前价" : "提醒价格须低于当前价";
        r.addProperty("symbol", symbol);
        r.addProperty("type", type);
        r.addProperty("direction", direction);
        r.addProperty("strValue", req.param("value", ""));
        return null;
    }

    private static JsonObject javaAnswer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /**
     * A new trade of the request (symbol, volume, sl, tp) for the user, its margin per price unit in "margin";
     * "refused" tells why not, when the command is not of its kind or a figure is wrong.
     */
    private static JsonObject newTrade(JsonObject user, StubServer.Request req, boolean cmdOfKind) {
        JsonObject t = new JsonObject();
        JsonObject s = coreSymbol(req.param("symbol", ""));
        double volume = number(req.param("volume", ""));
        double sl = number(req.param("sl", "0"));
        double tp = number(req.param("tp", "0"));
        if (!cmdOfKind) t.addProperty("refused", "交易类型错误");
        else if (s == null) t.addProperty("refused", "无此品种");
        else if (Double.isNaN(volume) || volume <= 0) t.addProperty("refused", "交易手数错误");
        else if (Double.isNaN(sl) || Double.isNaN(tp) || sl < 0 || tp < 0) t.addProperty("refused", "无效的止盈止损价位");
        if (t.has("refused")) return t;
        int ticket = 700000;
        for (JsonObject o : trades) ticket = Math.max(ticket, o.get("ticket").getAsInt());
        int cmd = req.intParam("cmd", 0);
        t.addProperty("ticket", String.valueOf(ticket + 1));
        t.addProperty("userid", user.get("userid").getAsString());
        t.addProperty("symbol", s.get("symbol").getAsString());
        t.addProperty("symbol_cn", s.get("symbolcn").getAsString());
        t.addProperty("volume", volume);
        t.addProperty("cmd", cmd);
        t.addProperty("cmd_name", cmd % 2 == 0 ? "买入" : "卖出");
        t.addProperty("sl", sl);
        t.addProperty("tp", tp);
        t.addProperty("commission", 0);
        t.addProperty("swaps", 0);
        t.addProperty("margin", s.get("contractSize").getAsDouble() * volume);
        t.addProperty("open_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        t.addProperty("ticket_status", 0);
        t.addProperty("is_copy", 0);
        t.addProperty("digits", s.get("digits").getAsString());
        return t;
    }

    /** The margin and the profit of the user's open positions now. */
    private static double[] openMarginAndProfit(String userid) {
        double[] used = new double[2];
        for (JsonObject t : trades) {
            if (!t.get("userid").getAsString().equals(userid) || t.get("ticket_status").getAsInt() != 2) continue;
            used[0] += t.get("margin").getAsDouble();
            used[1] += floatingProfit(t);
        }
        return used;
    }

    /** An open position's profit at the price it closes at now (bid for a buy, ask for a sell). */
    private static double floatingProfit(JsonObject t) {
        double[] p = QuoteListener.prices(t.get("symbol").getAsString());
        boolean buy = t.get("cmd").getAsInt() % 2 == 0;
        double diff = buy ? p[0] - t.get("open_price").getAsDouble() : t.get("open_price").getAsDouble() - p[1];
        return diff * coreSymbol(t.get("symbol").getAsString()).get("contractSize").getAsDouble() * t.get("volume").getAsDouble();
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
            record(f, "withdraw", amount).add("order_no", o.get("order_no"));
            return coreOk(o);
        });
        // a bank recharge: an order to pay on the gateway page (flag 0 opens it in the web view), or on PayEase (flag 1) for a user of that channel
        StubServer.route("/api/user/deposit", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            double amount = number(req.param("amount", ""));
            if (Double.isNaN(amount) || amount <= 0) return coreFail(4, "请输入正确的金额");
            double rate = uiData.getAsJsonObject("rates").get("recharge").getAsDouble();
            String orderNo = "D" + (nextOrder++);
            JsonObject o = new JsonObject();
            o.addProperty("flag", f.has("rechargeChannel") && "payease".equals(f.get("rechargeChannel").getAsString()) ? 1 : 0);
            o.addProperty("order_no", orderNo);
            o.addProperty("usd_amount", String.valueOf(amount));
            o.addProperty("usd_rate", String.valueOf(rate));
            o.addProperty("rmb_amount", String.valueOf(Math.round(amount * rate * 100) / 100.0));
            o.addProperty("dispatch_url", System.getProperty(StubServer.PROPERTY) + "/pay/gateway?order_no=" + orderNo);
            record(f, "deposit", amount).addProperty("order_no", orderNo);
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
            walletRecord(f, "转入交易账户", -amount);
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
            walletRecord(f, "提现", -amount);
            return coreOk(null);
        });
    }

    /** A coin purse record of a move just made (amount signed), with the purse's balance after it. */
    private static void walletRecord(JsonObject f, String type, double amount) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        JsonObject r = new JsonObject();
        r.addProperty("created_at", now);
        r.addProperty("created_at_date", now.substring(0, 10));
        r.addProperty("type", type);
        r.addProperty("amount", amount);
        r.addProperty("finance_status", "1");
        r.addProperty("status", "1");
        r.addProperty("wallet_balance", f.get("wallet").getAsDouble());
        walletHistories.computeIfAbsent(f.get("userid").getAsString(), k -> new ArrayList<>()).add(r);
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

    /** A request of the recharge/withdraw record: a deposit waits to be paid (status 0), a withdrawal is in review (-1). */
    private static JsonObject record(JsonObject f, String type, double amount) {
        if (!f.has("requests")) f.add("requests", new JsonArray());
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("amount", amount);
        r.addProperty("status", "deposit".equals(type) ? 0 : -1);
        r.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        f.getAsJsonArray("requests").add(r);
        return r;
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
                        closeAtMarket(t);
                    }
                }
            }
            return coreOk(null);
        });
    }

    /**
     * The trade account's own screens: messages, the location and preference settings, the identity card upload,
     * the closed orders with their statistics, and the recharge/withdraw record with the withdrawals still to cancel.
     */
    private static void registerTradeAccount() {
        // newest first; lastid is the last message already shown
        StubServer.route("/api/user/messages", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            JsonElement mine = uiData.getAsJsonObject("messages").get(f.get("userid").getAsString());
            List<JsonObject> all = mine == null ? new ArrayList<>() : copies(mine.getAsJsonArray());
            all.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            int from = 0;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).get("id").getAsString().equals(req.param("lastid", ""))) from = i + 1;
            }
            return coreOk(all.subList(from, Math.min(all.size(), from + Math.max(1, req.intParam("pagesize", 10)))));
        });
        StubServer.route("/api/user/updateInfo", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            String[] place = req.param("provincial_cities", "").split(",");
            if (place.length != 2 || place[0].trim().isEmpty() || place[1].trim().isEmpty()) return coreFail(2, "请选择省市");
            f.addProperty("provincial_cities", req.param("provincial_cities", ""));
            JsonObject o = new JsonObject();
            o.addProperty("name", req.param("name", f.get("name").getAsString()));
            o.add("provincial_cities", f.get("provincial_cities"));
            return coreOk(o);
        });
        StubServer.route("/api/app/updateSetting", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            double volume = number(req.param("volume", ""));
            if (Double.isNaN(volume) || volume <= 0) return coreFail(2, "交易量错误");
            if (req.param("k_cycle", "").isEmpty()) return coreFail(2, "请选择K线周期");
            JsonObject s = new JsonObject();
            s.addProperty("volume", req.param("volume", ""));
            s.addProperty("dk_index", req.intParam("dk_index", 0) == 1 ? 1 : 0);
            s.addProperty("k_cycle", req.param("k_cycle", ""));
            f.add("setting", s);
            return coreOk(s);
        });
        // one side of the identity card (face 1 front, 2 back); with both sides in, the check is under review (is_check 1)
        StubServer.route("/api/user/uploadCard", req -> {
            Map<String, String> form = multipartFields(req.body);
            JsonObject f = tradeAccount(loggedIn(form.getOrDefault("userid", ""), form.get("apikey")));
            if (f == null) return coreFail(50001, "请先登录");
            String face = form.getOrDefault("face", "");
            if (!"1".equals(face) && !"2".equals(face)) return coreFail(2, "证件面错误");
            if (!req.body.contains("name=\"images\"")) return coreFail(3, "请上传身份证照片");
            if (!f.has("cardFaces")) f.add("cardFaces", new JsonArray());
            JsonArray faces = f.getAsJsonArray("cardFaces");
            if (!faces.contains(new com.google.gson.JsonPrimitive(face))) faces.add(face);
            if (faces.size() == 2 && f.get("is_check").getAsInt() == 0) f.addProperty("is_check", 1);
            return coreOk(null);
        });
        StubServer.route("/api/trade/record", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : closedTrades(f.get("userid").getAsString())) {
                JsonObject o = t.deepCopy();
                o.add("symbol_en", t.get("symbol"));
                o.addProperty("action", t.get("cmd").getAsInt() % 2);
                if (t.has("username")) o.add("master_name", t.get("username"));
                rows.add(o);
            }
            return coreOk(page(rows, req.intParam("page", 1), req.intParam("pagesize", 10)));
        });
        StubServer.route("/api/user/tradeOverview", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            List<JsonObject> closed = closedTrades(f.get("userid").getAsString());
            java.util.Collections.reverse(closed);
            int wins = 0;
            double sum = 0, peak = 0, retract = 0, held = 0, best = 0;
            java.util.Set<String> months = new java.util.HashSet<>();
            for (JsonObject t : closed) {
                double p = t.get("profit").getAsDouble();
                if (p > 0) wins++;
                sum += p;
                peak = Math.max(peak, sum);
                retract = Math.max(retract, peak - sum);
                best = Math.max(best, p);
                held += CalendarTime.seconds(t.get("close_time").getAsString()) - CalendarTime.seconds(t.get("open_time").getAsString());
                months.add(t.get("close_time").getAsString().substring(0, 7));
            }
            double balance = f.get("balance").getAsDouble();
            int n = closed.size();
            JsonObject o = new JsonObject();
            o.addProperty("profit_trade_count", wins);
            o.addProperty("loss_trade_count", n - wins);
            o.addProperty("total_trade_count", String.valueOf(n));
            o.addProperty("max_profit", String.format(java.util.Locale.ROOT, "%.2f", best));
            o.addProperty("avg_position_time", String.valueOf(n == 0 ? 0 : Math.round(held / n)));
            o.addProperty("avg_monthly_trade_count", String.valueOf(months.isEmpty() ? 0 : (double) n / months.size()));
            o.addProperty("total_profit_rate", String.format(java.util.Locale.ROOT, "%.2f", balance > 0 ? sum * 100 / balance : 0));
            o.addProperty("monthly_profit_rate", String.format(java.util.Locale.ROOT, "%.2f", balance > 0 && !months.isEmpty() ? sum * 100 / balance / months.size() : 0));
            o.addProperty("max_retract", String.format(java.util.Locale.ROOT, "%.2f", balance > 0 ? retract * 100 / balance : 0));
            return coreOk(o);
        });
        // each symbol's share of the closed orders, most traded first
        StubServer.route("/api/user/tradeSymbols", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            List<JsonObject> closed = closedTrades(f.get("userid").getAsString());
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject t : closed) counts.merge(t.get("symbol").getAsString(), 1, Integer::sum);
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("symbol", e.getKey());
                o.addProperty("count", e.getValue());
                o.addProperty("rate", Math.round(e.getValue() * 10000.0 / closed.size()) / 100.0);
                list.add(o);
            }
            list.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            return coreOk(list);
        });
        // deposits (direction 1: status 0 unpaid, 1 paid) and withdrawals (-1: status -1 in review, 1 paid out, 2 cancelled), newest first
        StubServer.route("/api/user/paymentRecord", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : f.has("requests") ? f.getAsJsonArray("requests") : new JsonArray()) {
                JsonObject r = e.getAsJsonObject();
                boolean in = "deposit".equals(r.get("type").getAsString());
                if (!in && !"withdraw".equals(r.get("type").getAsString())) continue;
                int status = r.get("status").getAsInt();
                JsonObject o = new JsonObject();
                o.add("order_no", r.get("order_no"));
                o.addProperty("direction", in ? 1 : -1);
                o.addProperty("type", in ? 1 : 2);
                o.addProperty("status", status);
                o.add("time", r.get("time"));
                o.add("amount", r.get("amount"));
                o.add("usd_amount", r.get("amount"));
                o.addProperty("status_type", in ? "充值" : "提现");
                o.addProperty("status_explain", status == 1 ? "已完成" : status == 2 ? "已取消" : in ? "待支付" : "审核中");
                rows.add(0, o);
            }
            return coreOk(page(rows, req.intParam("page", 1), req.intParam("pagesize", 10)));
        });
        // a withdrawal still in review goes back to the trade account
        StubServer.route("/api/user/cancelWithdraw", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            for (JsonElement e : f.has("requests") ? f.getAsJsonArray("requests") : new JsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if ("withdraw".equals(r.get("type").getAsString()) && r.has("order_no")
                        && r.get("order_no").getAsString().equals(req.param("order_no", ""))) {
                    if (r.get("status").getAsInt() != -1) return coreFail(2, "该提现已处理，不能取消");
                    r.addProperty("status", 2);
                    f.addProperty("balance", f.get("balance").getAsDouble() + r.get("amount").getAsDouble());
                    return coreOk(null);
                }
            }
            return coreFail(1, "提现单不存在");
        });
        registerCopyStats();
    }

    /** The user's copies (running and past, with what they paid the masters) and a master's statistics and trades. */
    private static void registerCopyStats() {
        StubServer.route("/api/copy/pandect", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            double total = 0;
            double last = -1;
            for (JsonObject t : closedTrades(f.get("userid").getAsString())) {
                if (t.get("is_copy").getAsInt() != 1) continue;
                if (last < 0) last = t.get("commission").getAsDouble();
                total += t.get("commission").getAsDouble();
            }
            JsonObject o = new JsonObject();
            o.addProperty("total_sum_pay", String.format(java.util.Locale.ROOT, "%.2f", total));
            o.addProperty("last_sum_pay", String.format(java.util.Locale.ROOT, "%.2f", Math.max(0, last)));
            return coreOk(o);
        });
        StubServer.route("/api/copy/activeCopys", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            String userid = f.get("userid").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : copying.getOrDefault(userid, new JsonObject()).entrySet()) {
                JsonObject o = masterRow(e.getKey());
                o.add("copy_amount", e.getValue());
                double floating = 0;
                for (JsonObject t : copiedTrades(userid, e.getKey(), 2)) floating += floatingProfit(t);
                o.addProperty("floating_profit", Math.round(floating * 100) / 100.0);
                list.add(o);
            }
            return coreOk(list);
        });
        // masters the user no longer copies whose copied orders have closed
        StubServer.route("/api/copy/pastCopys", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            String userid = f.get("userid").getAsString();
            Map<String, JsonObject> past = new LinkedHashMap<>();
            for (JsonObject t : closedTrades(userid)) {
                if (t.get("is_copy").getAsInt() != 1 || copying.getOrDefault(userid, new JsonObject()).has(t.get("user_code").getAsString())) continue;
                JsonObject o = past.computeIfAbsent(t.get("user_code").getAsString(), TradeHandlers::masterRow);
                o.addProperty("profit", Math.round((o.has("profit") ? o.get("profit").getAsDouble() : 0) * 100 + t.get("profit").getAsDouble() * 100) / 100.0);
                o.addProperty("volume", (o.has("volume") ? o.get("volume").getAsDouble() : 0) + t.get("volume").getAsDouble());
            }
            return coreOk(new ArrayList<>(past.values()));
        });
        // the open positions copied from one master
        StubServer.route("/api/copy/copyingList", req -> {
            JsonObject f = fundsOf(req);
            if (f == null) return coreFail(50001, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : copiedTrades(f.get("userid").getAsString(), req.param("user_code", ""), 2)) {
                JsonObject o = t.deepCopy();
                double[] p = QuoteListener.prices(t.get("symbol").getAsString());
                o.addProperty("close_price", t.get("cmd").getAsInt() % 2 == 0 ? p[0] : p[1]);
                o.addProperty("profit", Math.round(floatingProfit(t) * 100) / 100.0);
                o.addProperty("open_time", CalendarTime.seconds(t.get("open_time").getAsString()));
                o.addProperty("contract_size", String.valueOf(coreSymbol(t.get("symbol").getAsString()).get("contractSize").getAsDouble()));
                list.add(o);
            }
            return coreOk(list);
        });
        StubServer.route("/api/copy/masterProfile", req -> {
            JsonObject m = master(req.param("user_code", ""));
            if (m == null) return coreFail(1, "高手不存在");
            List<JsonObject> closed = closedTrades(m.get("user_code").getAsString());
            int wins = 0, winBuys = 0;
            double maxVolume = 0, held = 0;
            java.util.Set<String> months = new java.util.HashSet<>();
            for (JsonObject t : closed) {
                boolean win = t.get("profit").getAsDouble() > 0;
                if (win) wins++;
                if (win && t.get("cmd").getAsInt() % 2 == 0) winBuys++;
                maxVolume = Math.max(maxVolume, t.get("volume").getAsDouble());
                held += CalendarTime.seconds(t.get("close_time").getAsString()) - CalendarTime.seconds(t.get("open_time").getAsString());
                months.add(t.get("close_time").getAsString().substring(0, 7));
            }
            int n = closed.size();
            JsonObject o = m.deepCopy();
            o.add("master_pic", m.get("master_head_pic"));
            o.addProperty("total_profit_rate", m.get("profit_rate").getAsDouble());
            o.addProperty("win_count", String.valueOf(wins));
            o.addProperty("lose_count", String.valueOf(n - wins));
            o.addProperty("win_buy_count", String.valueOf(winBuys));
            o.addProperty("win_sell_count", String.valueOf(wins - winBuys));
            o.addProperty("last_total_close", String.valueOf(n));
            o.addProperty("last_max_volume", String.valueOf(maxVolume));
            o.addProperty("last_profit_close_rate", String.valueOf(n == 0 ? 0 : Math.round(wins * 100.0 / n)));
            o.addProperty("avg_month_close", String.valueOf(months.isEmpty() ? 0 : Math.round((double) n / months.size())));
            o.addProperty("avg_position_time", n == 0 ? "--" : Math.round(held / n / 360) / 10.0 + "小时");
            return coreOk(o);
        });
        // each month's closed profit against the margin those orders used, in percent
        StubServer.route("/api/copy/monthProfitRates", req -> {
            Map<String, double[]> months = new java.util.TreeMap<>();
            for (JsonObject t : closedTrades(req.param("user_code", ""))) {
                double[] m = months.computeIfAbsent(t.get("close_time").getAsString().substring(0, 7), k -> new double[2]);
                m[0] += t.get("profit").getAsDouble();
                m[1] += t.get("margin").getAsDouble();
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, double[]> e : months.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("t", e.getKey());
                o.addProperty("v", e.getValue()[1] == 0 ? 0 : Math.round(e.getValue()[0] * 10000 / e.getValue()[1]) / 100.0);
                list.add(o);
            }
            return coreOk(list);
        });
        // the symbols a master closed in one month (date yyyy-MM): longs, shorts and their share
        StubServer.route("/api/copy/monthTradeSymbols", req -> {
            List<JsonObject> closed = closedTrades(req.param("user_code", ""));
            Map<String, JsonObject> symbols = new LinkedHashMap<>();
            int n = 0;
            for (JsonObject t : closed) {
                if (!t.get("close_time").getAsString().startsWith(req.param("date", "-"))) continue;
                n++;
                JsonObject s = symbols.computeIfAbsent(t.get("symbol").getAsString(), k -> new JsonObject());
                String side = t.get("cmd").getAsInt() % 2 == 0 ? "long" : "short";
                long held = CalendarTime.seconds(t.get("close_time").getAsString()) - CalendarTime.seconds(t.get("open_time").getAsString());
                s.addProperty("symbol", t.get("symbol").getAsString());
                s.addProperty(side + "_count", (s.has(side + "_count") ? s.get(side + "_count").getAsInt() : 0) + 1);
                s.addProperty(side + "_time", (s.has(side + "_time") ? s.get(side + "_time").getAsLong() : 0) + held);
            }
            JsonArray records = new JsonArray();
            for (JsonObject s : symbols.values()) {
                int total = 0;
                for (String side : new String[]{"long", "short"}) {
                    int c = s.has(side + "_count") ? s.get(side + "_count").getAsInt() : 0;
                    total += c;
                    s.addProperty(side + "_count", c);
                    s.addProperty("avg_" + side + "_time", c == 0 ? "--" : Math.round((s.has(side + "_time") ? s.get(side + "_time").getAsLong() : 0) / (c * 360.0)) / 10.0 + "小时");
                }
                s.addProperty("total_count", total);
                s.addProperty("total_rate", Math.round(total * 10000.0 / n) / 100.0);
                records.add(s);
            }
            JsonObject o = new JsonObject();
            o.addProperty("start_date", closed.isEmpty() ? "" : closed.get(closed.size() - 1).get("open_time").getAsString());
            o.addProperty("current_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            o.add("records", records);
            return coreOk(o);
        });
        // a master's open positions and closed orders, ten a page
        StubServer.route("/api/copy/masterTrading", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : trades) {
                if (!t.get("userid").getAsString().equals(req.param("user_code", "")) || t.get("ticket_status").getAsInt() != 2) continue;
                JsonObject o = t.deepCopy();
                double[] p = QuoteListener.prices(t.get("symbol").getAsString());
                o.addProperty("close_price", t.get("cmd").getAsInt() % 2 == 0 ? p[0] : p[1]);
                o.addProperty("profit", Math.round(floatingProfit(t) * 100) / 100.0);
                o.addProperty("position_time", CalendarTime.seconds(t.get("open_time").getAsString()));
                o.addProperty("contract_size", String.valueOf(coreSymbol(t.get("symbol").getAsString()).get("contractSize").getAsDouble()));
                rows.add(o);
            }
            return coreOk(pageContent(rows, req.intParam("page", 1), 10));
        });
        StubServer.route("/api/copy/masterHistory", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : closedTrades(req.param("user_code", ""))) {
                JsonObject o = t.deepCopy();
                long open = CalendarTime.seconds(t.get("open_time").getAsString());
                o.addProperty("position_time", open);
                o.addProperty("passed_time", CalendarTime.seconds(t.get("close_time").getAsString()) - open);
                rows.add(o);
            }
            return coreOk(pageContent(rows, req.intParam("page", 1), 10));
        });
    }

    /** The closed orders of a user (or a master), the latest closed first. */
    private static List<JsonObject> closedTrades(String userid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : trades) {
            if (t.get("userid").getAsString().equals(userid) && t.get("ticket_status").getAsInt() == 1) list.add(t);
        }
        list.sort((a, b) -> (b.has("close_time") ? b.get("close_time").getAsString() : "").compareTo(a.has("close_time") ? a.get("close_time").getAsString() : ""));
        return list;
    }

    /** The user's orders copied from that master, in that status. */
    private static List<JsonObject> copiedTrades(String userid, String master, int status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : trades) {
            if (t.get("userid").getAsString().equals(userid) && t.get("ticket_status").getAsInt() == status
                    && t.get("is_copy").getAsInt() == 1 && master.equals(t.get("user_code").getAsString())) list.add(t);
        }
        return list;
    }

    /** A master as a row of the user's copies: code, name and picture. */
    private static JsonObject masterRow(String code) {
        JsonObject m = master(code);
        JsonObject o = new JsonObject();
        o.addProperty("user_code", code);
        o.add("username", m == null ? JsonNull.INSTANCE : m.get("username"));
        o.add("master_head_pic", m == null ? JsonNull.INSTANCE : m.get("master_head_pic"));
        return o;
    }

    /** Closes an open position at the price it closes at now. */
    private static void closeAtMarket(JsonObject t) {
        double[] p = QuoteListener.prices(t.get("symbol").getAsString());
        t.addProperty("close_price", t.get("cmd").getAsInt() % 2 == 0 ? p[0] : p[1]);
        t.addProperty("profit", Math.round(floatingProfit(t) * 100) / 100.0);
        t.addProperty("close_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        t.addProperty("ticket_status", 1);
    }

    private static JsonObject pageContent(List<JsonObject> all, int page, int size) {
        JsonObject content = new JsonObject();
        content.addProperty("record_count", all.size());
        content.addProperty("page_count", (all.size() + size - 1) / size);
        content.add("records", page(all, page, size));
        return content;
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

    // ---- the store's account: register, forgotten passwords, security questions (mibao) and real name ----

    /** SMS codes last sent, by phone number; image captchas by request id (the last one handed out kept apart). */
    private static final Map<String, String> storeCodes = new java.util.concurrent.ConcurrentHashMap<>();
    private static final Map<String, String> storeImgCodes = new java.util.concurrent.ConcurrentHashMap<>();
    private static volatile String lastImgRequest;
    /** Each store user's three security questions [{questionId, answer}], by login account. */
    private static final Map<String, JsonArray> mibao = new HashMap<>();
    /** Tokens of a passed check, token to login account: answers (funding password reset), identity (new questions). */
    private static final Map<String, String> pwdTokens = new HashMap<>();
    private static final Map<String, String> checkTokens = new HashMap<>();
    /** Real-name requests waiting for their SMS code, by ticket. */
    private static final Map<String, JsonObject> realnameTickets = new HashMap<>();
    private static final java.util.Random RANDOM = new java.util.Random();

    /** The SMS code the store last sent to the phone number and not yet used, or null. */
    public static String storeSmsCode(String phone) {
        return storeCodes.get(phone);
    }

    /** The image captcha the store's register screen was last handed, or null. */
    public static String lastStoreImgCode() {
        String id = lastImgRequest;
        return id == null ? null : storeImgCodes.get(id);
    }

    private static void registerAccount() {
        storeCodes.clear();
        storeImgCodes.clear();
        lastImgRequest = null;
        pwdTokens.clear();
        checkTokens.clear();
        realnameTickets.clear();
        mibao.clear();
        for (Map.Entry<String, JsonElement> e : uiData.getAsJsonObject("mibao").entrySet()) {
            mibao.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }

        StubServer.route("/api/user/IndependentGetImgCode", req -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            String id = "R" + Long.toHexString(RANDOM.nextLong());
            storeImgCodes.put(id, code);
            lastImgRequest = id;
            JsonObject o = new JsonObject();
            o.addProperty("base_img", captcha(code));
            o.addProperty("requestid", id);
            return storeOk(o);
        });
        // the register screen's SMS code: the captcha of the request id (used once) and a phone not yet registered
        StubServer.route("/api/sms/Independentsend", req -> {
            String expected = storeImgCodes.remove(req.param("requestid", ""));
            if (expected == null || !expected.equalsIgnoreCase(req.param("verifyCode", ""))) return storeFail(21, "图形验证码错误");
            String phone = req.param("phone", "");
            if (!phone.matches("1\\d{10}")) return storeFail(22, "手机号格式错误");
            if (storeUsers.containsKey(phone)) return storeFail(23, "该手机号已注册");
            return sendStoreCode(phone);
        });
        StubServer.route("/api/user/IndependentRegister", req -> {
            String phone = req.param("phoneNum", "");
            if (storeUsers.containsKey(phone)) return storeFail(23, "该手机号已注册");
            if (req.param("password", "").length() < 6) return storeFail(12, "密码不能少于6位");
            if (!useStoreCode(phone, req.param("verCode", ""))) return storeFail(24, "短信验证码错误");
            JsonObject user = new JsonObject();
            user.addProperty("loginAccount", phone);
            user.addProperty("password", req.param("password", ""));
            for (String f : new String[]{"customerName", "certificateNum", "email", "bankName", "cardNum", "province", "city"}) {
                user.addProperty(f, "");
            }
            user.addProperty("phoneNum", phone);
            user.addProperty("signStatus", 0);
            user.addProperty("allowModifyFlag", 1);
            user.addProperty("amount", 0.0);
            user.addProperty("tradeMargin", 0.0);
            user.add("fundPassword", JsonNull.INSTANCE);
            storeUsers.put(phone, user);
            String session = "S" + Integer.toHexString((phone + System.nanoTime()).hashCode());
            storeSessions.put(session, phone);
            JsonObject data = new JsonObject();
            data.addProperty("session", session);
            return storeOk(data);
        });
        // an SMS code to a registered phone: smsType 2 (new security questions) only to the session's own account
        StubServer.route("/api/sms/send", req -> {
            String phone = req.param("phone", "");
            if ("2".equals(req.param("smsType", ""))) {
                JsonObject user = storeUser(req);
                if (user == null) return sessionInvalid();
                if (!phone.equals(user.get("loginAccount").getAsString())) return storeFail(25, "手机号与账号不符");
            } else if (!storeUsers.containsKey(phone)) {
                return storeFail(26, "该手机号未注册");
            }
            return sendStoreCode(phone);
        });
        // a forgotten login password set anew with the SMS code sent to the phone
        StubServer.route("/api/user/pwdset", req -> {
            String phone = req.param("phoneNum", "");
            JsonObject user = storeUsers.get(phone);
            if (user == null) return storeFail(26, "该手机号未注册");
            if (req.param("password", "").length() < 6) return storeFail(12, "新密码不能少于6位");
            if (!useStoreCode(phone, req.param("verCode", ""))) return storeFail(24, "短信验证码错误");
            user.addProperty("password", req.param("password", ""));
            return storeOk(null);
        });
        StubServer.route("/api/protect/isSet", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            return storeOk(mibao.containsKey(user.get("loginAccount").getAsString()) ? 1 : 0);
        });
        StubServer.route("/api/protect/getAllQuestions", req -> {
            if (storeUser(req) == null) return sessionInvalid();
            return storeOk(uiData.getAsJsonArray("questions"));
        });
        // two of the user's three questions, picked at random (100006: none set yet)
        StubServer.route("/api/protect/randQuestions", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonArray mine = mibao.get(user.get("loginAccount").getAsString());
            if (mine == null) return storeFail(100006, "您还未设置密保问题");
            List<JsonObject> picked = copies(mine);
            java.util.Collections.shuffle(picked, RANDOM);
            JsonArray out = new JsonArray();
            for (JsonObject a : picked.subList(0, 2)) {
                JsonObject q = new JsonObject();
                q.add("questionId", a.get("questionId"));
                q.addProperty("questionContent", question(a.get("questionId").getAsInt()));
                out.add(q);
            }
            return storeOk(out);
        });
        // both answers right hands out the token of a funding password reset
        StubServer.route("/api/protect/checkAnswer", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            JsonArray mine = mibao.get(user.get("loginAccount").getAsString());
            if (mine == null) return storeFail(100006, "您还未设置密保问题");
            String id1 = req.param("questionId1", "");
            if (id1.equals(req.param("questionId2", "")) || !answers(mine, id1, req.param("answer1", ""))
                    || !answers(mine, req.param("questionId2", ""), req.param("answer2", ""))) {
                return storeFail(27, "密保答案错误");
            }
            String token = "P" + Long.toHexString(RANDOM.nextLong());
            pwdTokens.put(token, user.get("loginAccount").getAsString());
            return storeOk(token);
        });
        StubServer.route("/api/protect/resetFundpwd", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            String token = req.param("pwdToken", "");
            if (!user.get("loginAccount").getAsString().equals(pwdTokens.get(token))) return storeFail(28, "验证签名已失效");
            if (req.param("password", "").length() < 6) return storeFail(12, "资金密码不能少于6位");
            pwdTokens.remove(token);
            user.addProperty("fundPassword", req.param("password", ""));
            return storeOk(null);
        });
        // the identity check before new questions: the SMS code sent to the account and the funding password
        StubServer.route("/api/protect/reset", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            String account = user.get("loginAccount").getAsString();
            if (!hasFundPassword(user) || !user.get("fundPassword").getAsString().equals(req.param("password", ""))) {
                return storeFail(14, "资金密码错误");
            }
            if (!useStoreCode(account, req.param("verCode", ""))) return storeFail(24, "短信验证码错误");
            String token = "C" + Long.toHexString(RANDOM.nextLong());
            checkTokens.put(token, account);
            return storeOk(token);
        });
        // three different questions with their answers: checkToken -1 the first time, else the identity check's token
        StubServer.route("/api/protect/saveAnswer", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            String account = user.get("loginAccount").getAsString();
            String token = req.param("checkToken", "");
            if ("-1".equals(token)) {
                if (mibao.containsKey(account)) return storeFail(29, "密保问题已设置");
            } else if (!account.equals(checkTokens.get(token))) {
                return storeFail(28, "验证签名已失效");
            }
            JsonArray saved = new JsonArray();
            java.util.Set<Integer> ids = new java.util.HashSet<>();
            try {
                for (JsonElement e : JsonParser.parseString(req.param("reqStr", "[]")).getAsJsonArray()) {
                    int id = e.getAsJsonObject().get("questionId").getAsInt();
                    String answer = e.getAsJsonObject().get("answer").getAsString().trim();
                    if (question(id) == null || !ids.add(id)) return storeFail(30, "请选择三个不同的密保问题");
                    if (answer.isEmpty()) return storeFail(31, "密保答案不能为空");
                    JsonObject a = new JsonObject();
                    a.addProperty("questionId", id);
                    a.addProperty("answer", answer);
                    saved.add(a);
                }
            } catch (RuntimeException e) {
                return storeFail(32, "密保数据格式错误");
            }
            if (saved.size() != 3) return storeFail(30, "请选择三个不同的密保问题");
            checkTokens.remove(token);
            mibao.put(account, saved);
            return storeOk(null);
        });
        StubServer.route("/api/user/banklist", req -> {
            if (storeUser(req) == null) return sessionInvalid();
            JsonArray out = new JsonArray();
            JsonArray banks = uiData.getAsJsonArray("banks");
            for (int i = 0; i < banks.size(); i++) {
                JsonObject b = new JsonObject();
                b.addProperty("bankId", String.valueOf(i + 1));
                b.add("bankName", banks.get(i));
                out.add(b);
            }
            return storeOk(out);
        });
        // a real-name request: its fields are kept under a ticket and an SMS code goes to the account's phone
        StubServer.route("/api/user/realname", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            if (user.get("allowModifyFlag").getAsInt() == 0) return storeFail(33, "实名信息不可修改");
            JsonObject pending = new JsonObject();
            for (String f : new String[]{"customerName", "certificateNum", "cardNum", "province", "city", "email"}) {
                if (req.param(f, "").trim().isEmpty()) return storeFail(3, f + "不能为空");
                pending.addProperty(f, req.param(f, "").trim());
            }
            if (!pending.get("certificateNum").getAsString().matches("\\d{17}[\\dXx]")) return storeFail(34, "身份证号格式错误");
            if (!pending.get("cardNum").getAsString().matches("\\d{12,19}")) return storeFail(35, "银行卡号格式错误");
            int bank = req.intParam("bankId", 0);
            if (bank < 1 || bank > uiData.getAsJsonArray("banks").size()) return storeFail(36, "请选择银行");
            pending.add("bankName", uiData.getAsJsonArray("banks").get(bank - 1));
            pending.addProperty("loginAccount", user.get("loginAccount").getAsString());
            String ticket = "T" + Long.toHexString(RANDOM.nextLong());
            realnameTickets.put(ticket, pending);
            sendStoreCode(user.get("loginAccount").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("ticket", ticket);
            return storeOk(o);
        });
        StubServer.route("/api/user/realname/advance", req -> {
            JsonObject user = storeUser(req);
            if (user == null) return sessionInvalid();
            String account = user.get("loginAccount").getAsString();
            JsonObject pending = realnameTickets.get(req.param("ticket", ""));
            if (pending == null || !account.equals(pending.get("loginAccount").getAsString())) return storeFail(28, "验证签名已失效");
            if (!useStoreCode(account, req.param("validateCode", ""))) return storeFail(24, "短信验证码错误");
            realnameTickets.remove(req.param("ticket", ""));
            for (Map.Entry<String, JsonElement> e : pending.entrySet()) user.add(e.getKey(), e.getValue());
            user.addProperty("signStatus", 3);
            user.addProperty("allowModifyFlag", 0);
            return storeOk(null);
        });
    }

    private static JsonObject sendStoreCode(String phone) {
        storeCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        StubServer.sendCode(phone, storeCodes.get(phone));
        return storeOk(null);
    }

    /** True when the code is the one last sent to the phone; a right code is used up. */
    private static boolean useStoreCode(String phone, String code) {
        return !code.isEmpty() && storeCodes.remove(phone, code);
    }

    private static String question(int id) {
        for (JsonElement q : uiData.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("questionId").getAsInt() == id) return q.getAsJsonObject().get("questionContent").getAsString();
        }
        return null;
    }

    private static boolean answers(JsonArray mine, String questionId, String answer) {
        for (JsonElement a : mine) {
            if (a.getAsJsonObject().get("questionId").getAsString().equals(questionId)) {
                return a.getAsJsonObject().get("answer").getAsString().equals(answer.trim());
            }
        }
        return false;
    }

    /** The captcha as a base64 png of its digits. */
    private static String captcha(String code) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 20));
        g.drawString(code, 14, 22);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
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

    /** The trade account of the user whose userid and login token (apikey) the request carries, or null. */
    private static JsonObject tradeUser(StubServer.Request req) {
        return tradeAccount(loggedIn(req.param("userid", ""), req.param("apikey", "")));
    }

    /** The user's trade account; a user of the app's login without one has an account not yet opened. */
    private static synchronized JsonObject tradeAccount(String userId) {
        if (userId == null) return null;
        return funds.computeIfAbsent(userId, id -> {
            JsonObject f = new JsonObject();
            f.addProperty("userid", id);
            f.addProperty("name", "");
            f.addProperty("accountOpened", false);
            f.addProperty("balance", 0.0);
            f.addProperty("wallet", 0.0);
            f.add("bankCard", JsonNull.INSTANCE);
            return f;
        });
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
