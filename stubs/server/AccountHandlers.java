/*
 * Stand-in backend endpoints of the accounts and orders (see StubServer): each answer is computed from the request
 * and the store in stubs/server/data.
 *
 * Two api families: the gold platform's "/mtapi/v1/..." (answers {"status":0,"msg":...,"data":...}, the user
 * named by the "api_token" param) and the news platform's "/apiv1/user|order|address..." (answers
 * {"code":20000,"message":...,"data":...}, the user named by the "X-Ivanka-Token" header). Both share one set
 * of users: a login checks the password, an SMS or mail code is kept per phone number / address until used, an
 * image captcha per request id.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class AccountHandlers {

    private static final int OK = 20000;
    private static final Random RANDOM = new Random();

    private static final List<JsonObject> USERS = new ArrayList<>();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, String> IMG_CODES = new LinkedHashMap<>();
    private static final List<JsonObject> ORDERS = new ArrayList<>();
    private static final List<JsonObject> BALANCE = new ArrayList<>();
    private static final List<JsonObject> ADDRESSES = new ArrayList<>();
    /** The uploaded avatars by the path they are served at (/avatar/<user id>_<ms>.jpg). */
    private static final Map<String, byte[]> AVATARS = new HashMap<>();
    private static JsonArray provinces;
    private static JsonArray ads;
    private static JsonArray liveRooms;
    private static int nextOrderNo = 1;
    private static int nextUserId = 2000;
    private static int nextAddressId = 100;

    private AccountHandlers() {
    }

    static synchronized void register() {
        JsonObject data = StubServer.data("account");
        USERS.clear();
        TOKENS.clear();
        CODES.clear();
        IMG_CODES.clear();
        ORDERS.clear();
        BALANCE.clear();
        ADDRESSES.clear();
        AVATARS.clear();
        for (JsonElement e : data.getAsJsonArray("users")) {
            USERS.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            ORDERS.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("balance_details")) {
            BALANCE.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("addresses")) {
            ADDRESSES.add(e.getAsJsonObject().deepCopy());
        }
        provinces = data.getAsJsonArray("provinces");
        ads = data.getAsJsonArray("ads");
        liveRooms = data.getAsJsonArray("live_rooms");
        nextOrderNo = 1;

        // gold platform (UserApi)
        StubServer.route("/mtapi/v1/login", r -> gold(() -> goldLogin(r.param("phone", ""), r.param("passwd", ""))));
        StubServer.route("/mtapi/v1/quick_login", r -> gold(() -> goldQuickLogin(r.param("phone", ""), r.param("sms_code", ""))));
        StubServer.route("/mtapi/v1/get_sms_code_noimgcode", r -> gold(() -> sendCode(r.param("phone", ""))));
        StubServer.route("/mtapi/v1/get_img_code", r -> gold(AccountHandlers::imgCode));
        StubServer.route("/mtapi/v1/get_sms_code", r -> gold(() -> {
            checkImgCode(r.param("requestid", ""), r.param("img_code", ""));
            return sendCode(r.param("phone", ""));
        }));
        StubServer.route("/mtapi/v1/register", r -> gold(() -> {
            register(r.param("phone", ""), r.param("passwd", ""), r.param("passwd_confirmation", r.param("passwd", "")),
                    r.param("sms_code", ""));
            return null;
        }));
        StubServer.route("/mtapi/v1/forget_passwd", r -> gold(() -> {
            JsonObject user = userByAccount(r.param("phone", ""));
            if (user == null) {
                throw new Failure(1, "该手机号未注册");
            }
            useCode(r.param("phone", ""), r.param("sms_code", ""));
            setPassword(user, r.param("passwd", ""), r.param("passwd_confirmation", r.param("passwd", "")));
            return null;
        }));
        StubServer.route("/mtapi/v1/set_pwd", r -> gold(() -> {
            JsonObject user = goldUser(r.param("api_token", ""));
            if (!user.get("password").getAsString().equals(r.param("oldpasswd", ""))) {
                throw new Failure(1, "原密码错误");
            }
            setPassword(user, r.param("passwd", ""), r.param("passwd_confirmation", r.param("passwd", "")));
            return null;
        }));
        StubServer.route("/mtapi/v1/set_nickname", r -> gold(() -> {
            JsonObject user = goldUser(r.param("api_token", ""));
            String name = r.param("nickname", "").trim();
            if (name.isEmpty()) {
                throw new Failure(1, "昵称不能为空");
            }
            user.addProperty("display_name", name);
            JsonObject info = new JsonObject();
            info.addProperty("name", name);
            return info;
        }));
        StubServer.route("/mtapi/v1/set_headimg", r -> gold(() -> {
            JsonObject user = goldUser(multipartField(r.body, "api_token"));
            String url = keepAvatar(user, r.bytes);
            user.addProperty("avatar", url);
            JsonObject info = new JsonObject();
            info.addProperty("head_img", url);
            info.addProperty("update_time", (int) (System.currentTimeMillis() / 1000));
            return info;
        }));
        // GET /avatar/NAME: an uploaded avatar's picture as it was sent; a name never handed out is an error answer
        StubServer.route("/avatar/", r -> {
            byte[] picture;
            synchronized (AccountHandlers.class) {
                picture = AVATARS.get(r.path);
            }
            if (picture == null) {
                throw new IllegalArgumentException("no avatar " + r.path);
            }
            return new StubServer.Content("image/jpeg", picture);
        });
        // /mtapi/v1/getad: NewsHandlers answers it, with the ads of the slot (evkey) asked for

        // a live room's prices and info, and its order (paid later through the pay app, which here answers unpaid)
        StubServer.route("/wx/getLivePrices", r -> gold(() -> liveRoom(r.param("pid", "")).getAsJsonArray("prices")));
        StubServer.route("/wx/getLiveInfo", r -> gold(() -> {
            JsonObject info = liveRoom(r.param("pid", "")).deepCopy();
            info.remove("prices");
            return info;
        }));
        StubServer.route("/wx/LiveOpenOrder", r -> gold(() -> liveOrder(goldUser(r.param("api_token", "")),
                r.param("pid", ""), r.param("mid", ""))));
        // the find tab's page: the live rooms, each subscribed through the page's bridge to the app
        StubServer.route("/h5/find", r -> {
            boolean night = "1".equals(r.param("nightMode", "0"));
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>发现</title></head>"
                    + "<body style=\"" + (night ? "background:#1b1b1b;color:#ccc" : "background:#fff;color:#333") + "\"><h3>直播间</h3>");
            for (JsonElement e : liveRooms) {
                JsonObject room = e.getAsJsonObject();
                page.append("<div><b>").append(room.get("title").getAsString()).append("</b><p>").append(room.get("summary").getAsString())
                        .append("</p><a href=\"#\" onclick='ixrelor.jump(JSON.stringify({\"class\":\"ixrelor_live_pay\",\"property\":{\"id\":\"")
                        .append(room.get("id").getAsString()).append("\"}}))'>订阅</a></div>");
            }
            return new StubServer.Content("text/html; charset=utf-8", page.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        StubServer.route("/mtapi/v1/pushToken", r -> gold(() -> {
            goldUser(r.param("api_token", ""));
            return null;
        }));

        // news platform account api
        StubServer.route("/apiv1/user/login", r -> news(() -> newsLogin(r.param("account", ""), r.param("password", ""))));
        StubServer.route("/apiv1/user/login/captcha", r -> news(() -> {
            String account = r.param("account", "");
            useCode(account, r.param("code", ""));
            JsonObject user = userByAccount(account);
            if (user == null) {
                user = newUser(account);
            }
            return accountEntity(user, token(user));
        }));
        StubServer.route("/apiv1/user/login/third", r -> news(() -> {
            throw new Failure(40100, "第三方账号未授权");
        }));
        StubServer.route("/apiv1/user/captcha", r -> news(() -> sendCode(r.param("account", ""))));
        StubServer.route("/apiv1/user/register", r -> news(() -> {
            String password = r.param("password", "");
            JsonObject user = register(r.param("mobile", ""), password, password, r.param("code", ""));
            return accountEntity(user, token(user));
        }));
        StubServer.route("/apiv1/user/password", r -> news(() -> {
            JsonObject user = newsUser(r);
            String password = r.param("password", "");
            setPassword(user, password, password);
            return null;
        }));
        StubServer.route("/apiv1/user/info", r -> news(() -> {
            JsonObject user = newsUser(r);
            if ("PUT".equals(r.method)) {
                for (String key : new String[]{"display_name", "introduction", "gender", "real_name", "birthday",
                        "personal_link", "education", "position", "income", "hobby", "industry"}) {
                    if (r.params.containsKey(key)) {
                        user.addProperty(key, r.params.get(key));
                    }
                }
                if (user.get("display_name").getAsString().trim().isEmpty()) {
                    throw new Failure(40001, "昵称不能为空");
                }
            }
            return accountInfo(user);
        }));
        StubServer.route("/apiv1/user/mobile", r -> news(() -> {
            JsonObject user = newsUser(r);
            if ("DELETE".equals(r.method)) {
                user.addProperty("phone", "");
                return null;
            }
            String mobile = r.param("mobile", "");
            useCode(mobile, r.param("code", ""));
            JsonObject other = userByAccount(mobile);
            if (other != null && other != user) {
                throw new Failure(40002, "该手机号已绑定其他账号");
            }
            user.addProperty("phone", normalize(mobile));
            return null;
        }));
        StubServer.route("/apiv1/user/email", r -> news(() -> {
            JsonObject user = newsUser(r);
            if ("DELETE".equals(r.method)) {
                user.addProperty("email", "");
                return null;
            }
            String email = r.param("email", "");
            useCode(email, r.param("code", ""));
            user.addProperty("email", email);
            return null;
        }));
        StubServer.route("/apiv1/user/avatar", r -> news(() -> {
            JsonObject user = newsUser(r);
            user.addProperty("avatar", keepAvatar(user, r.bytes));
            return accountInfo(user);
        }));
        StubServer.route("/apiv1/user/third/", r -> news(() -> {
            JsonObject user = newsUser(r);
            String platform = r.tail("/apiv1/user/third/");
            if (!"DELETE".equals(r.method)) {
                throw new Failure(40100, "第三方账号未授权");
            }
            user.addProperty(platform + "_bind", false);
            return null;
        }));
        StubServer.route("/apiv1/user/logout", r -> news(() -> {
            String token = r.headers.getOrDefault("x-ivanka-token", "");
            TOKENS.remove(token);
            return null;
        }));
        StubServer.route("/apiv1/user/balance/detail", r -> news(() -> {
            JsonObject user = newsUser(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject b : BALANCE) {
                if (b.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                    mine.add(b);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
            return page(mine, r.intParam("page", 1), r.intParam("limit", 20));
        }));

        // orders and shipping addresses
        StubServer.route("/apiv1/order/list", r -> news(() -> {
            JsonObject user = newsUser(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : ORDERS) {
                if (o.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
            return page(mine, r.intParam("page", 1), r.intParam("limit", 20));
        }));
        StubServer.route("/apiv1/order/detail", r -> news(() -> {
            JsonObject user = newsUser(r);
            String no = r.param("order_no", "");
            for (JsonObject o : ORDERS) {
                if (o.get("order_no").getAsString().equals(no) && o.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                    JsonObject detail = o.deepCopy();
                    JsonObject shipping = defaultAddress(user);
                    detail.add("shipping_info", shipping);
                    return detail;
                }
            }
            throw new Failure(40400, "订单不存在");
        }));
        StubServer.route("/apiv1/address/list", r -> news(() -> {
            JsonObject user = newsUser(r);
            JsonArray list = new JsonArray();
            for (JsonObject a : ADDRESSES) {
                if (a.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                    list.add(a);
                }
            }
            JsonObject out = new JsonObject();
            out.add("Result", list);
            return out;
        }));
        StubServer.route("/apiv1/address/provinces", r -> news(() -> {
            JsonObject out = new JsonObject();
            out.add("items", provinces);
            return out;
        }));
        StubServer.route("/apiv1/address", r -> news(() -> saveOrDeleteAddress(r)));
    }

    // ---- live room orders ---------------------------------------------------------------------------------------

    private static JsonObject liveRoom(String pid) throws Failure {
        for (JsonElement e : liveRooms) {
            if (e.getAsJsonObject().get("id").getAsString().equals(pid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(40400, "直播间不存在");
    }

    /** Opens an unpaid order of the room's price mid for the user; answers the pay app's parameters for it. */
    private static JsonObject liveOrder(JsonObject user, String pid, String mid) throws Failure {
        JsonObject room = liveRoom(pid);
        JsonObject price = null;
        for (JsonElement e : room.getAsJsonArray("prices")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(mid)) {
                price = e.getAsJsonObject();
            }
        }
        if (price == null) {
            throw new Failure(40400, "商品不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        String orderNo = String.format("WX%d%04d", now, nextOrderNo++);
        int fen = Math.round(price.get("price").getAsFloat() * 100);
        JsonObject product = new JsonObject();
        product.addProperty("id", mid);
        product.addProperty("title", price.get("title").getAsString());
        product.addProperty("price", fen);
        product.addProperty("period", price.get("period").getAsInt());
        product.addProperty("image_uri", room.get("image").getAsString());
        product.addProperty("uri", "");
        product.addProperty("expire_time", 0);
        product.addProperty("buy_num", 1);
        product.addProperty("commodity_id", pid);
        product.addProperty("commodity_type", "live");
        JsonArray products = new JsonArray();
        products.add(product);
        JsonObject order = new JsonObject();
        order.addProperty("user_id", user.get("id").getAsString());
        order.addProperty("order_no", orderNo);
        order.addProperty("order_type", "live");
        order.addProperty("order_status", "UNPAID");
        order.addProperty("commodity_type", "live");
        order.addProperty("product_name", room.get("title").getAsString() + " " + price.get("title").getAsString());
        order.addProperty("price", fen);
        order.addProperty("currency", "CNY");
        order.addProperty("period", price.get("period").getAsInt());
        order.addProperty("tag", "直播间");
        order.addProperty("image_uri", room.get("image").getAsString());
        order.addProperty("uri", "");
        order.addProperty("channel", "wxpay");
        order.addProperty("created_at", now);
        order.addProperty("end_time_time_stamp", 0);
        order.addProperty("express_no", "");
        order.addProperty("express_status", "");
        order.add("virtual_products", products);
        order.add("physical_products", new JsonArray());
        ORDERS.add(order);

        JsonObject pay = new JsonObject();
        // The appid and partnerid are fixed, and the sign below is only a hex hash of the order
        // number and price, not the WeChat Pay signature made over these fields with the merchant
        // key, so these parameters can't start a real WeChat payment.
        pay.addProperty("appid", "wx-stand-in");
        pay.addProperty("partnerid", "stand-in");
        pay.addProperty("prepayid", "prepay_" + orderNo);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(now));
        pay.addProperty("sign", Integer.toHexString((orderNo + fen).hashCode()));
        return pay;
    }

    // ---- test hooks -------------------------------------------------------------------------------------------

    /** Puts the store back to the data file's users, orders and addresses (each test starts from it). */
    public static void reset() {
        register();
    }

    /** The store's orders of the user, newest last (an order's "order_status" tells paid from unpaid). */
    public static synchronized List<JsonObject> ordersOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ORDERS) {
            if (o.get("user_id").getAsString().equals(userId)) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** The id of the user that a login handed the token to, or null (the other parts' endpoints check their logins with it). */
    public static synchronized String userIdOfToken(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    /** The display name of the user of that id, or null (the other parts' answers name their users with it). */
    public static synchronized String displayNameOf(String userId) {
        for (JsonObject u : USERS) {
            if (u.get("id").getAsString().equals(userId)) {
                return u.get("display_name").getAsString();
            }
        }
        return null;
    }

    /** The SMS or mail code last sent to the phone number or mail address, or null. */
    public static synchronized String codeFor(String account) {
        return CODES.get(normalize(account));
    }

    /** The image captcha last handed out, or null. */
    public static synchronized String lastImgCode() {
        String last = null;
        for (String code : IMG_CODES.values()) {
            last = code;
        }
        return last;
    }

    /** The image captcha of the request id, or null. */
    public static synchronized String imgCodeFor(String requestId) {
        return IMG_CODES.get(requestId);
    }

    // ---- answers ----------------------------------------------------------------------------------------------

    private interface Body {
        Object get() throws Failure;
    }

    private static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Object gold(Body body) {
        synchronized (AccountHandlers.class) {
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                Object data = body.get();
                out.put("status", 0);
                out.put("msg", "成功");
                out.put("data", data);
            } catch (Failure f) {
                out.put("status", f.code);
                out.put("msg", f.getMessage());
                out.put("data", null);
            }
            return out;
        }
    }

    private static Object news(Body body) {
        synchronized (AccountHandlers.class) {
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                Object data = body.get();
                out.put("code", OK);
                out.put("message", "OK");
                out.put("data", data);
            } catch (Failure f) {
                out.put("code", f.code);
                out.put("message", f.getMessage());
                out.put("data", null);
            }
            return out;
        }
    }

    // ---- users ------------------------------------------------------------------------------------------------

    /** "+86 138 0000 0000" and "8613800000000" are the phone number "13800000000". */
    private static String normalize(String account) {
        String a = account == null ? "" : account.replace(" ", "").trim();
        if (a.startsWith("+86")) {
            a = a.substring(3);
        } else if (a.startsWith("86") && a.length() == 13) {
            a = a.substring(2);
        } else if (a.startsWith("+")) {
            a = a.substring(1);
        }
        return a;
    }

    private static JsonObject userByAccount(String account) {
        String a = normalize(account);
        if (a.isEmpty()) {
            return null;
        }
        for (JsonObject u : USERS) {
            if (a.equals(u.get("phone").getAsString()) || a.equalsIgnoreCase(u.get("email").getAsString())
                    || a.equals(u.get("username").getAsString())) {
                return u;
            }
        }
        return null;
    }

    private static String token(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, user.get("id").getAsString());
        return token;
    }

    private static JsonObject userByToken(String token) throws Failure {
        String id = TOKENS.get(token == null ? "" : token);
        if (id != null) {
            for (JsonObject u : USERS) {
                if (u.get("id").getAsString().equals(id)) {
                    return u;
                }
            }
        }
        return null;
    }

    private static JsonObject goldUser(String token) throws Failure {
        JsonObject user = userByToken(token);
        if (user == null) {
            throw new Failure(50001, "登录已失效，请重新登录");
        }
        return user;
    }

    private static JsonObject newsUser(StubServer.Request r) throws Failure {
        JsonObject user = userByToken(r.headers.get("x-ivanka-token"));
        if (user == null) {
            throw new Failure(40101, "请先登录");
        }
        return user;
    }

    private static JsonObject newUser(String account) {
        JsonObject u = new JsonObject();
        String a = normalize(account);
        boolean mail = a.contains("@");
        u.addProperty("id", String.valueOf(nextUserId++));
        u.addProperty("phone", mail ? "" : a);
        u.addProperty("username", "user" + u.get("id").getAsString());
        u.addProperty("display_name", mail ? a.substring(0, a.indexOf('@')) : "用户" + a.substring(Math.max(0, a.length() - 4)));
        u.addProperty("password", "");
        u.addProperty("email", mail ? a : "");
        for (String k : new String[]{"avatar", "introduction", "real_name", "birthday", "gender", "education", "income",
                "position", "hobby", "industry", "personal_link"}) {
            u.addProperty(k, "");
        }
        u.addProperty("balance", 0);
        u.addProperty("qq_bind", false);
        u.addProperty("weixin_bind", false);
        u.addProperty("weibo_bind", false);
        USERS.add(u);
        return u;
    }

    private static void checkPassword(String password, String confirmation) throws Failure {
        if (password.isEmpty()) {
            throw new Failure(1, "密码不能为空");
        }
        if (password.length() < 6) {
            throw new Failure(1, "密码长度不能少于6位");
        }
        if (!password.equals(confirmation)) {
            throw new Failure(1, "两次输入的密码不一致");
        }
    }

    private static void setPassword(JsonObject user, String password, String confirmation) throws Failure {
        checkPassword(password, confirmation);
        user.addProperty("password", password);
    }

    private static JsonObject register(String phone, String password, String confirmation, String code) throws Failure {
        String a = normalize(phone);
        if (a.isEmpty()) {
            throw new Failure(1, "手机号不能为空");
        }
        if (userByAccount(a) != null) {
            throw new Failure(1, "该手机号已注册");
        }
        checkPassword(password, confirmation);
        useCode(a, code);
        JsonObject user = newUser(a);
        user.addProperty("password", password);
        return user;
    }

    // ---- codes ------------------------------------------------------------------------------------------------

    private static Object sendCode(String account) throws Failure {
        String a = normalize(account);
        if (a.isEmpty()) {
            throw new Failure(1, "手机号不能为空");
        }
        if (!a.contains("@") && !a.matches("\\d{5,15}")) {
            throw new Failure(1, "手机号格式错误");
        }
        CODES.put(a, String.format("%06d", RANDOM.nextInt(1000000)));
        StubServer.sendCode(a, CODES.get(a));
        return null;
    }

    private static void useCode(String account, String code) throws Failure {
        String a = normalize(account);
        if (code == null || code.isEmpty()) {
            throw new Failure(1, "验证码不能为空");
        }
        String expected = CODES.get(a);
        if (expected == null || !expected.equals(code)) {
            throw new Failure(1, "验证码错误");
        }
        CODES.remove(a);
    }

    private static Object imgCode() throws Failure {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        String requestId = UUID.randomUUID().toString();
        IMG_CODES.put(requestId, code);
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(code, 14, 22);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (Exception e) {
            throw new Failure(500, "图片验证码生成失败");
        }
        JsonObject info = new JsonObject();
        info.addProperty("base_img", Base64.getEncoder().encodeToString(out.toByteArray()));
        info.addProperty("requestid", requestId);
        return info;
    }

    private static void checkImgCode(String requestId, String code) throws Failure {
        String expected = IMG_CODES.get(requestId);
        if (code == null || code.isEmpty()) {
            throw new Failure(1, "请输入图形验证码");
        }
        if (expected == null || !expected.equalsIgnoreCase(code)) {
            throw new Failure(1, "图形验证码错误");
        }
        IMG_CODES.remove(requestId);
    }

    // ---- logins -----------------------------------------------------------------------------------------------

    private static JsonObject loginInfo(JsonObject user, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.get("id").getAsString());
        info.addProperty("name", user.get("display_name").getAsString());
        info.addProperty("phone", user.get("phone").getAsString());
        info.addProperty("head_img", user.get("avatar").getAsString());
        info.addProperty("api_token", token);
        info.addProperty("introduction", user.get("introduction").getAsString());
        return info;
    }

    private static JsonObject checkedLogin(String account, String password) throws Failure {
        if (normalize(account).isEmpty()) {
            throw new Failure(1, "账号不能为空");
        }
        if (password == null || password.isEmpty()) {
            throw new Failure(1, "密码不能为空");
        }
        JsonObject user = userByAccount(account);
        if (user == null) {
            throw new Failure(1, "账号不存在");
        }
        if (!user.get("password").getAsString().equals(password)) {
            throw new Failure(1, "账号或密码错误");
        }
        return user;
    }

    private static Object goldLogin(String phone, String password) throws Failure {
        JsonObject user = checkedLogin(phone, password);
        return loginInfo(user, token(user));
    }

    private static Object goldQuickLogin(String phone, String code) throws Failure {
        useCode(phone, code);
        JsonObject user = userByAccount(phone);
        if (user == null) {
            user = newUser(phone);
        }
        return loginInfo(user, token(user));
    }

    private static JsonObject accountEntity(JsonObject user, String token) {
        JsonObject a = new JsonObject();
        a.addProperty("app_type", "wscn");
        a.addProperty("uid", user.get("id").getAsString());
        a.addProperty("token", token);
        a.addProperty("username", user.get("username").getAsString());
        a.addProperty("dispay_name", user.get("display_name").getAsString());
        a.addProperty("email", user.get("email").getAsString());
        a.addProperty("mobile", user.get("phone").getAsString());
        a.addProperty("avatar", user.get("avatar").getAsString());
        return a;
    }

    private static Object newsLogin(String account, String password) throws Failure {
        JsonObject user = checkedLogin(account, password);
        return accountEntity(user, token(user));
    }

    private static JsonObject accountInfo(JsonObject user) {
        JsonObject a = new JsonObject();
        a.addProperty("uid", user.get("id").getAsString());
        a.addProperty("username", user.get("username").getAsString());
        a.addProperty("display_name", user.get("display_name").getAsString());
        a.addProperty("email", user.get("email").getAsString());
        a.addProperty("mobile", user.get("phone").getAsString());
        a.addProperty("avatar", user.get("avatar").getAsString());
        a.addProperty("balance", user.get("balance").getAsInt());
        for (String k : new String[]{"qq_bind", "weixin_bind", "weibo_bind"}) {
            a.addProperty(k, user.get(k).getAsBoolean());
        }
        for (String k : new String[]{"introduction", "real_name", "birthday", "gender", "education", "income",
                "position", "hobby", "industry", "personal_link"}) {
            a.addProperty(k, user.get(k).getAsString());
        }
        return a;
    }

    private static JsonObject page(List<JsonObject> all, int page, int limit) {
        JsonArray items = new JsonArray();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < all.size() && i < from + limit; i++) {
            items.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("total", all.size());
        return out;
    }

    // ---- addresses --------------------------------------------------------------------------------------------

    private static JsonObject defaultAddress(JsonObject user) {
        JsonObject found = null;
        for (JsonObject a : ADDRESSES) {
            if (a.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                if (found == null || a.get("is_default").getAsBoolean()) {
                    found = a;
                }
            }
        }
        if (found == null) {
            return null;
        }
        JsonObject s = found.deepCopy();
        s.addProperty("id", found.get("id").getAsString());
        return s;
    }

    private static Object saveOrDeleteAddress(StubServer.Request r) throws Failure {
        JsonObject user = newsUser(r);
        String uid = user.get("id").getAsString();
        if ("DELETE".equals(r.method)) {
            String id = r.tail("/apiv1/address");
            boolean removed = ADDRESSES.removeIf(a -> a.get("id").getAsString().equals(id) && a.get("user_id").getAsString().equals(uid));
            if (!removed) {
                throw new Failure(40400, "收货地址不存在");
            }
            return null;
        }
        for (String k : new String[]{"receiver", "phone_number", "city", "address"}) {
            if (r.param(k, "").trim().isEmpty()) {
                throw new Failure(40001, "收货地址信息不完整");
            }
        }
        if (!r.param("phone_number", "").matches("\\d{5,15}")) {
            throw new Failure(40001, "手机号格式错误");
        }
        JsonObject address = null;
        int id = r.intParam("id", -1);
        for (JsonObject a : ADDRESSES) {
            if (a.get("id").getAsInt() == id && a.get("user_id").getAsString().equals(uid)) {
                address = a;
            }
        }
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", nextAddressId++);
            address.addProperty("user_id", uid);
            ADDRESSES.add(address);
        }
        boolean isDefault = Boolean.parseBoolean(r.param("is_default", "false"));
        if (isDefault) {
            for (JsonObject a : ADDRESSES) {
                if (a.get("user_id").getAsString().equals(uid)) {
                    a.addProperty("is_default", false);
                }
            }
        }
        address.addProperty("receiver", r.param("receiver", ""));
        address.addProperty("phone_number", r.param("phone_number", ""));
        address.addProperty("city", r.param("city", ""));
        address.addProperty("address", r.param("address", ""));
        address.addProperty("is_default", isDefault);
        return address;
    }

    /**
     * Keeps the picture of an avatar upload (the multipart body's part that names a file) under a
     * new path of the user's, and returns the address it is served at.
     */
    private static synchronized String keepAvatar(JsonObject user, byte[] body) throws Failure {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        int file = text.indexOf("filename=");
        int start = file < 0 ? -1 : text.indexOf("\r\n\r\n", file);
        int end = start < 0 ? -1 : text.indexOf("\r\n" + text.substring(0, Math.max(0, text.indexOf("\r\n"))), start + 4);
        if (end < 0) {
            throw new Failure(1, "没有上传图片");
        }
        String path = "/avatar/" + user.get("id").getAsString() + "_" + System.currentTimeMillis() + ".jpg";
        AVATARS.put(path, java.util.Arrays.copyOfRange(body, start + 4, end));
        return System.getProperty(StubServer.PROPERTY, "") + path;
    }

    /** A form field of a multipart body (the app's avatar upload). */
    private static String multipartField(String body, String name) {
        String marker = "name=\"" + name + "\"";
        int i = body.indexOf(marker);
        if (i < 0) {
            return "";
        }
        int start = body.indexOf("\r\n\r\n", i);
        if (start < 0) {
            return "";
        }
        int end = body.indexOf("\r\n", start + 4);
        return end < 0 ? "" : body.substring(start + 4, end).trim();
    }
}
