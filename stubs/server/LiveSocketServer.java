/*
 * Stand-in for the live feed's WebSocket endpoint: a small RFC 6455 server on 127.0.0.1
 * (its own free port, published as the system property "wall.server.ws"). A client sends
 * {"command":"ENTER_CHANNEL","data":{"cursor":OP}} and receives a "catch_up" of the items published
 * after that op cursor; items published later (LiveHandlers' publish endpoint) reach every entered
 * client as "stream" messages, each with the next cursor.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class LiveSocketServer {

    static final String PROPERTY = "wall.server.ws";
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static ServerSocket serverSocket;
    private static final List<OutputStream> CLIENTS = new CopyOnWriteArrayList<>();

    private LiveSocketServer() {
    }

    static synchronized void start() {
        if (serverSocket != null) {
            return;
        }
        try {
            serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(PROPERTY, "ws://127.0.0.1:" + serverSocket.getLocalPort() + "/ws");
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = serverSocket.accept();
                    Thread t = new Thread(() -> serve(s), "live-socket");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "live-socket-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Sends one message to every client that has entered the channel. */
    static void broadcast(String type, String dataJson, String nextCursor) {
        String text = message(type, dataJson, nextCursor);
        for (OutputStream out : CLIENTS) {
            try {
                send(out, 0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                CLIENTS.remove(out);
            }
        }
    }

    private static String message(String type, String dataJson, String nextCursor) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.add("data", JsonParser.parseString(dataJson));
        m.addProperty("next_cursor", nextCursor);
        return m.toString();
    }

    private static void serve(Socket socket) {
        OutputStream out = null;
        try {
            InputStream in = socket.getInputStream();
            out = socket.getOutputStream();
            String key = null;
            // The handshake reads headers up to the blank line and keeps only Sec-WebSocket-Key.
            // It does not check the request line, the path, the Upgrade and Connection headers or
            // Sec-WebSocket-Version, which RFC 6455 asks a server to check, so any request that
            // carries a key is upgraded.
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int i = line.indexOf(':');
                if (i > 0 && line.substring(0, i).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                    key = line.substring(i + 1).trim();
                }
            }
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                int opcode = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) {
                    len = (in.read() << 8) | in.read();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | in.read();
                    }
                }
                byte[] mask = new byte[4];
                // RFC 6455 requires a server to close the connection when a client frame is
                // unmasked. Here an unmasked frame is accepted and its payload is read as is.
                if ((b1 & 0x80) != 0) {
                    readFully(in, mask);
                }
                byte[] payload = new byte[(int) len];
                readFully(in, payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                // The FIN bit is never read. Continuation frames (opcode 0) and binary frames are
                // dropped without a reply, so a fragmented text message is not reassembled as RFC
                // 6455 requires: only its first fragment reaches onText, and it is parsed on its
                // own.
                if (opcode == 0x8) {
                    send(out, 0x8, payload);
                    break;
                } else if (opcode == 0x9) {
                    send(out, 0xA, payload);
                } else if (opcode == 0x1) {
                    onText(out, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            if (out != null) {
                CLIENTS.remove(out);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** ENTER_CHANNEL: answers the items published after the client's cursor, then streams new ones. */
    private static void onText(OutputStream out, String text) throws IOException {
        JsonObject cmd = JsonParser.parseString(text).getAsJsonObject();
        if (!"ENTER_CHANNEL".equals(cmd.has("command") ? cmd.get("command").getAsString() : "")) {
            return;
        }
        int cursor;
        try {
            cursor = Integer.parseInt(cmd.getAsJsonObject("data").get("cursor").getAsString());
        } catch (RuntimeException e) {
            cursor = LiveHandlers.opSeq;
        }
        JsonArray missed = new JsonArray();
        int last;
        synchronized (LiveHandlers.OPS) {
            for (Map.Entry<Integer, JsonObject> e : LiveHandlers.OPS.entrySet()) {
                if (e.getKey() > cursor) {
                    missed.add(e.getValue());
                }
            }
            last = LiveHandlers.opSeq;
        }
        if (!CLIENTS.contains(out)) {
            CLIENTS.add(out);
        }
        if (missed.size() > 0) {
            send(out, 0x1, message("catch_up", missed.toString(), String.valueOf(last)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static synchronized void send(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xff);
        } else {
            frame.write(127);
            for (int i = 7; i >= 0; i--) {
                frame.write((int) (((long) payload.length >> (8 * i)) & 0xff));
            }
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) {
            if (c != '\r') {
                b.write(c);
            }
        }
        return new String(b.toByteArray(), StandardCharsets.US_ASCII);
    }

    private static void readFully(InputStream in, byte[] buf) throws IOException {
        for (int off = 0, n; off < buf.length; off += n) {
            n = in.read(buf, off, buf.length - off);
            if (n < 0) {
                throw new java.io.EOFException();
            }
        }
    }
}
