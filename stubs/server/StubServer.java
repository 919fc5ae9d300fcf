/*
 * Stand-in for the app's own backend, which can't be had here: a plain JDK HTTP server on
 * 127.0.0.1 with an in-memory store loaded from the JSON files in stubs/server/data. Each part of
 * the app registers its endpoints in its own *Handlers class; every answer is computed from the
 * request and the store. The app's hosts are pointed at it by the system property "wall.server",
 * its mail (EmailUtil) at the SMTP stand-in MailServer by "wall.smtp".
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The setting that the app's host settings read: the base url of this server. */
    public static final String PROPERTY = "wall.server";

    /** One endpoint: computes the answer (serialised with Gson unless it is a String) from the request. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** What a handler is given: method, path, query and form or JSON body parameters, headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body = "";
        /** The body's bytes as sent (a multipart upload's file). */
        public byte[] bytes = new byte[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The part of the path after the given prefix, e.g. an article id in /articles/{id}. */
        public String tail(String prefix) {
            return path.length() > prefix.length() ? path.substring(prefix.length()).replaceAll("^/+", "") : "";
        }
    }

    /** An answer that is not JSON (a page, an image): its content type and bytes. */
    public static final class Content {
        final String type;
        final byte[] bytes;

        public Content(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static HttpServer server;
    private static String baseUrl;

    private StubServer() {
    }

    /** Starts the server (and the mail server) once on free ports of 127.0.0.1, sets the settings, and returns the base url. */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        ROUTES.clear();
        BaseHandlers.register();
        NewsHandlers.register();
        LiveHandlers.register();
        QuotesHandlers.register();
        AccountHandlers.register();
        TradeHandlers.register();
        FenlafenHandlers.register();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, baseUrl);
        System.setProperty(MailServer.PROPERTY, MailServer.start());
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Registers a handler for a path; the longest registered prefix of a request's path answers it. */
    public static void route(String pathPrefix, Handler handler) {
        ROUTES.put(pathPrefix, handler);
    }

    /**
     * Stands in for the user's phone or mailbox: a code "sent" by SMS or mail is printed as one
     * line on standard error, to whom and which code.
     */
    public static void sendCode(String to, String code) {
        System.err.println("[SMS/mail to " + to + "] code " + code);
    }

    /** Reads one of the store's data files, stubs/server/data/NAME.json. */
    public static JsonObject data(String name) {
        File f = new File(dataDir(), name + ".json");
        try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("no data file " + f, e);
        }
    }

    private static File dataDir() {
        String dir = System.getProperty("wall.server.data");
        if (dir != null) {
            return new File(dir);
        }
        File f = new File("stubs/server/data");
        return f.isDirectory() ? f : new File(System.getProperty("user.dir"), "../stubs/server/data");
    }

    private static void serve(HttpExchange ex) throws IOException {
        Request req = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath());
        parse(ex.getRequestURI().getRawQuery(), req.params);
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        req.bytes = read(ex.getRequestBody());
        req.body = new String(req.bytes, StandardCharsets.UTF_8);
        String type = req.headers.getOrDefault("content-type", "");
        if (type.contains("json") && req.body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(req.body).getAsJsonObject().entrySet()) {
                req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (!req.body.isEmpty() && !type.contains("multipart")) {
            parse(req.body, req.params);
        }
        Handler h = null;
        String best = "";
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            if (req.path.startsWith(e.getKey()) && e.getKey().length() > best.length()) {
                best = e.getKey();
                h = e.getValue();
            }
        }
        int status = 200;
        String out;
        Content content = null;
        try {
            if (h == null) {
                status = 404;
                out = "{\"code\":404,\"message\":\"no such endpoint " + req.path + "\"}";
            } else {
                Object answer = h.handle(req);
                content = answer instanceof Content ? (Content) answer : null;
                out = answer instanceof String ? (String) answer : content != null ? "" : GSON.toJson(answer);
            }
        } catch (Exception e) {
            status = 500;
            out = "{\"code\":500,\"message\":\"" + e + "\"}";
        }
        byte[] bytes = content != null ? content.bytes : out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", content != null ? content.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    /** Starts the server alone: java ... server.StubServer [port] */
    public static void main(String[] args) throws Exception {
        System.out.println("stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
        Thread.currentThread().join();
    }
}
