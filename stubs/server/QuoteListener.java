/*
 * Stand-in for the trade module's quote server (see StubServer): a TCP listener
 * on 127.0.0.1 that speaks the two framings the app's quote clients use, told apart by a
 * connection's first byte:
 *  - cn.brirevio.artist.tcp (first byte 1): a 5-byte head {1, type, 3, length high, length low}
 *    and a JSON body; type 2 logs in, 1 is a heartbeat, 3 subscribes to symbols. Answers carry the
 *    head {2, type, 3, ...}: the login answer has a 66-byte body; prices come as
 *    {"Result":[symbol, ask, bid, mid, time, ...]} in bodies under 256 bytes.
 *  - cn.brirevio.artist.network (first byte 0): an 8-byte head (command, body length; big-endian
 *    ints) and a JSON body; command 1 logs in (answer 11), 3 is a heartbeat, 2 subscribes to
 *    {"symbols":[...]} (prices answer as command 14, one symbol each).
 * A login counts when its token is md5(salt + LoginTime + UserName + DevId) for the store's user
 * name and salt. Subscribed symbols get their prices at once and then every second; the prices
 * move around each symbol's stored bid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QuoteListener {

    private static ServerSocket server;
    private static JsonObject store;
    private static final Map<String, JsonObject> SYMBOLS = new LinkedHashMap<>();
    private static final List<Socket> CLIENTS = new CopyOnWriteArrayList<>();
    private static volatile long tick;

    private QuoteListener() {
    }

    /** Starts the listener once and tells the app where it is (wall.quote.host, wall.quote.port). */
    public static synchronized int start(JsonObject data) throws IOException {
        if (server == null) {
            store = data;
            SYMBOLS.clear();
            for (JsonElement e : data.getAsJsonArray("symbols")) {
                SYMBOLS.put(e.getAsJsonObject().get("symbol").getAsString(), e.getAsJsonObject());
            }
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(QuoteListener::acceptLoop, "stub-quote-accept");
            accept.setDaemon(true);
            accept.start();
        }
        System.setProperty("wall.quote.host", "127.0.0.1");
        System.setProperty("wall.quote.port", String.valueOf(server.getLocalPort()));
        return server.getLocalPort();
    }

    /** Closes every client connection (the app then has to reconnect). */
    public static void dropClients() {
        for (Socket s : CLIENTS) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        CLIENTS.clear();
    }

    private static void acceptLoop() {
        while (true) {
            try {
                Socket s = server.accept();
                CLIENTS.add(s);
                Thread t = new Thread(() -> serve(s), "stub-quote-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket socket) {
        List<String> subscribed = new CopyOnWriteArrayList<>();
        boolean[] login = {false};
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            int first = in.read();
            if (first < 0) {
                return;
            }
            boolean framed5 = first == 1;
            Thread pusher = new Thread(() -> pushLoop(s, out, subscribed, login, framed5), "stub-quote-push");
            pusher.setDaemon(true);
            pusher.start();
            boolean firstPacket = true;
            while (true) {
                if (framed5) {
                    byte[] head = new byte[5];
                    head[0] = (byte) (firstPacket ? first : in.readUnsignedByte());
                    in.readFully(head, 1, 4);
                    byte[] body = new byte[(head[3] & 0xff) * 256 + (head[4] & 0xff)];
                    in.readFully(body);
                    onPacket5(head[1], new String(body, StandardCharsets.UTF_8), out, subscribed, login);
                } else {
                    byte[] head = new byte[8];
                    head[0] = (byte) (firstPacket ? first : in.readUnsignedByte());
                    in.readFully(head, 1, 7);
                    ByteBuffer h = ByteBuffer.wrap(head);
                    int cmd = h.getInt();
                    byte[] body = new byte[h.getInt()];
                    in.readFully(body);
                    onPacket8(cmd, new String(body, StandardCharsets.UTF_8), out, subscribed, login);
                }
                firstPacket = false;
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            CLIENTS.remove(socket);
        }
    }

    private static void onPacket5(int type, String body, OutputStream out, List<String> subscribed, boolean[] login) throws IOException {
        if (type == 2) {
            login[0] = checkLogin(body);
            if (login[0]) {
                JsonObject answer = new JsonObject();
                answer.addProperty("Result", "OK");
                answer.addProperty("Time", System.currentTimeMillis() / 1000L);
                send5(out, 2, pad(answer.toString(), 0x42));
            } else {
                JsonObject answer = new JsonObject();
                answer.addProperty("Result", "FAIL");
                answer.addProperty("Reason", "bad user or token");
                send5(out, 2, answer.toString());
            }
        } else if (type == 1) {
            send5(out, 1, "");
        } else if (type == 3 && login[0]) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            subscribed.clear();
            for (JsonElement e : req.getAsJsonArray("Params")) {
                if (!e.isJsonNull() && SYMBOLS.containsKey(e.getAsString()) && !subscribed.contains(e.getAsString())) {
                    subscribed.add(e.getAsString());
                }
            }
            pushPrices5(out, subscribed);
        }
    }

    private static void onPacket8(int cmd, String body, OutputStream out, List<String> subscribed, boolean[] login) throws IOException {
        if (cmd == 1) {
            login[0] = checkLogin(body);
            if (login[0]) {
                send8(out, 11, "{}");
            }
        } else if (cmd == 2 && login[0]) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            subscribed.clear();
            for (JsonElement e : req.getAsJsonArray("symbols")) {
                if (!e.isJsonNull() && SYMBOLS.containsKey(e.getAsString())) {
                    subscribed.add(e.getAsString());
                }
            }
            pushPrices8(out, subscribed);
        }
    }

    private static boolean checkLogin(String body) {
        try {
            JsonObject m = JsonParser.parseString(body).getAsJsonObject();
            JsonObject conf = store.getAsJsonObject("quoteLogin");
            String user = field(m, "UserName");
            String expected = md5(conf.get("tokenSalt").getAsString() + field(m, "LoginTime") + user + field(m, "DevId"));
            return user.equals(conf.get("userName").getAsString()) && expected.equals(field(m, "Token"));
        } catch (Exception e) {
            return false;
        }
    }

    /** A field of the login body; the two clients write the names capitalised or not. */
    private static String field(JsonObject m, String name) {
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue().getAsString();
            }
        }
        throw new IllegalArgumentException("no " + name);
    }

    private static void pushLoop(Socket s, OutputStream out, List<String> subscribed, boolean[] login, boolean framed5) {
        while (!s.isClosed()) {
            try {
                Thread.sleep(1000);
                tick++;
                if (login[0] && !subscribed.isEmpty()) {
                    if (framed5) {
                        pushPrices5(out, subscribed);
                    } else {
                        pushPrices8(out, subscribed);
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /** Prices of the symbols in bodies under 256 bytes, as many symbols a body as fit. */
    private static void pushPrices5(OutputStream out, List<String> symbols) throws IOException {
        JsonArray result = new JsonArray();
        for (String symbol : symbols) {
            JsonArray one = new JsonArray();
            double[] p = prices(symbol);
            int digits = SYMBOLS.get(symbol).get("digits").getAsInt();
            one.add(symbol);
            one.add(fmt(p[1], digits));
            one.add(fmt(p[0], digits));
            one.add(fmt((p[0] + p[1]) / 2, digits + 1));
            one.add(System.currentTimeMillis() / 1000L);
            JsonObject probe = new JsonObject();
            JsonArray joined = result.deepCopy();
            joined.addAll(one);
            probe.add("Result", joined);
            if (probe.toString().getBytes(StandardCharsets.UTF_8).length > 255 && result.size() > 0) {
                sendResult5(out, result);
                result = new JsonArray();
            }
            result.addAll(one);
        }
        if (result.size() > 0) {
            sendResult5(out, result);
        }
    }

    private static void sendResult5(OutputStream out, JsonArray result) throws IOException {
        JsonObject body = new JsonObject();
        body.add("Result", result);
        send5(out, 3, body.toString());
        try {
            Thread.sleep(30);
        } catch (InterruptedException ignored) {
        }
    }

    private static void pushPrices8(OutputStream out, List<String> symbols) throws IOException {
        for (String symbol : symbols) {
            JsonObject s = SYMBOLS.get(symbol);
            double[] p = prices(symbol);
            JsonObject q = new JsonObject();
            q.addProperty("symbol", symbol);
            q.addProperty("symbolcn", s.get("symbolcn").getAsString());
            q.addProperty("bid", p[0]);
            q.addProperty("ask", p[1]);
            q.addProperty("digit", s.get("digits").getAsInt());
            q.addProperty("yestodayPrice", s.get("yesterdayClose").getAsDouble());
            q.addProperty("tm", System.currentTimeMillis() / 1000L);
            send8(out, 14, q.toString());
        }
    }

    /** Current {bid, ask} of a symbol: its stored bid moved a little with each second. */
    static double[] prices(String symbol) {
        JsonObject s = SYMBOLS.get(symbol);
        double spread = s.get("spread").getAsDouble();
        double bid = moved(s.get("bid").getAsDouble(), spread, symbol, tick);
        return new double[]{bid, bid + spread};
    }

    /** A stored price of a symbol moved with each tick (second), up to three spreads either way. */
    static double moved(double base, double spread, String symbol, long tick) {
        return base + spread * 3 * Math.sin((tick + symbol.hashCode() % 7) / 2.0);
    }

    private static String fmt(double d, int digits) {
        return new BigDecimal(d).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    private static String pad(String s, int length) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < length) {
            sb.append(' ');
        }
        return sb.toString();
    }

    private static synchronized void send5(OutputStream out, int type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        byte[] packet = new byte[5 + b.length];
        packet[0] = 2;
        packet[1] = (byte) type;
        packet[2] = 3;
        packet[3] = (byte) (b.length / 256);
        packet[4] = (byte) (b.length % 256);
        System.arraycopy(b, 0, packet, 5, b.length);
        out.write(packet);
        out.flush();
    }

    private static synchronized void send8(OutputStream out, int cmd, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        out.write(ByteBuffer.allocate(8 + b.length).putInt(cmd).putInt(b.length).put(b).array());
        out.flush();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> symbolNames() {
        return new ArrayList<>(SYMBOLS.keySet());
    }
}
