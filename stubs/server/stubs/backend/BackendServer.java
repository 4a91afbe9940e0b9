// Stands in for the app's backend, which cannot be had here: one small HTTP server on 127.0.0.1
// that answers every host the app talks to (API, kit, APM, analytics, web pages and the file CDN).
// It keeps what the app sends (logins, joined plans, training logs, uploads) and answers from that
// store and the seed data in stubs/data. Member and prime checks always answer "not a member".
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * The backend stand-in. {@code BackendServer.start(0)} binds an ephemeral port on 127.0.0.1;
 * point the app's API, kit, APM and web hosts at {@link #baseUrl()}. Uploads the app makes
 * (analytics, monitor, apm, traininglog, yogalog, puncheurlog, and requests to unknown paths under
 * "unhandled") can be read back with {@link #received(String)}. A QR login is confirmed the way
 * the phone does it: a POST to the URL the QR code holds ({@link #scanQrCode}).
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    final Store store;
    final Media media;

    private BackendServer(int port, Path dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(dataDir);
        media = new Media(store);
        AccountRoutes.register(this);
        CourseRoutes.register(this);
        LogRoutes.register(this);
        LiveRoutes.register(this);
        ContentRoutes.register(this);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the given port (0 picks a free one), with the seed data in stubs/data. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.data", "stubs/data")));
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    /** For example "http://127.0.0.1:43121/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** What the app sent to one kind of upload endpoint, oldest first. */
    public List<Received> received(String kind) {
        return store.received(kind);
    }

    /** Id of the seed user at this index (users.json). */
    public String seedUserId(int index) {
        return store.seedUserIds().get(index);
    }

    /**
     * The phone's part of a QR login: posts to the URL a QR code holds, as the user with this id
     * (null for the first seed user). Returns the HTTP status.
     */
    public int scanQrCode(String qrCode, String userId) throws IOException {
        String url = qrCode + (userId == null ? "" : "&userId=" + userId);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        int status = connection.getResponseCode();
        connection.disconnect();
        return status;
    }

    /** {@code java stubs.backend.BackendServer [port]}: serves until the process is ended. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on " + server.baseUrl());
        System.out.println("confirm a QR login (the phone's part): curl -X POST '<the URL in the QR code>'");
    }

    // ---- routing ----

    interface Handler {
        /** Returns a Reply, or the data (JsonElement, or null) of an ok envelope. */
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    /** The path is matched without its leading '/', e.g. "course/v3/plans/([^/]+)". */
    void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(this, exchange);
            reply = dispatch(call);
        } catch (ApiError e) {
            reply = Reply.error(e.status, e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, 500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    private Reply dispatch(Call call) throws Exception {
        String method = "HEAD".equals(call.method) ? "GET" : call.method;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(call.path);
            if (route.method.equals(method) && matcher.matches()) {
                call.matcher = matcher;
                Object result = route.handler.handle(call);
                return result instanceof Reply ? (Reply) result : Reply.ok((JsonElement) result);
            }
        }
        store.receive("unhandled", call);
        return Reply.error(404, 404, "no such endpoint: " + call.method + " /" + call.path);
    }

    // ---- request, reply, errors ----

    /** One request: path without the leading '/', decoded query, lower-case header names. */
    static final class Call {
        final BackendServer server;
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;
        Matcher matcher;

        Call(BackendServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("//+", "/");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            byte[] raw = readAll(exchange.getRequestBody());
            body = "gzip".equalsIgnoreCase(headers.get("content-encoding")) ? gunzip(raw) : raw;
        }

        String group(int index) {
            return decode(matcher.group(index));
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        String header(String name) {
            return headers.getOrDefault(name, "");
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            String text = text().trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                throw new ApiError(400, 400, "a JSON object is expected");
            }
            return element.getAsJsonObject();
        }

        /** The signed-in user, from the Authorization bearer token; null when there is none. */
        Store.User user() {
            String auth = header("authorization");
            return auth.startsWith("Bearer ") ? server.store.userByToken(auth.substring(7).trim()) : null;
        }

        Store.User requireUser() {
            Store.User user = user();
            if (user == null) {
                throw new ApiError(401, 100010, "please log in again");
            }
            return user;
        }

        /** Absolute URL on this server for a seed path such as "img/x.png". */
        String url(String relative) {
            if (relative == null || relative.isEmpty() || relative.contains("://")) {
                return relative;
            }
            return server.baseUrl() + relative;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** The envelope both generations parse: ok, errorCode, errorMessage, text, data. */
        static Reply ok(JsonElement data) {
            JsonObject envelope = envelope(true, 0, "");
            envelope.add("data", data == null ? JsonNull.INSTANCE : data);
            return json(200, envelope);
        }

        static Reply error(int status, int code, String message) {
            return json(status, envelope(false, code, message));
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        private static JsonObject envelope(boolean ok, int code, String message) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("ok", ok);
            envelope.addProperty("errorCode", code);
            envelope.addProperty("errorMessage", message);
            envelope.addProperty("text", message);
            return envelope;
        }
    }

    /** Thrown by a handler to answer with an error envelope. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        static ApiError notFound(String what) {
            return new ApiError(404, 100404, what + " not found");
        }
    }

    /** One upload as the server received it. */
    public static final class Received {
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;

        Received(Call call) {
            path = call.path;
            query = call.query;
            headers = call.headers;
            body = call.body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    // ---- JSON helpers ----

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                object.add((String) keyValues[i], tree(keyValues[i + 1]));
            }
        }
        return object;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(tree(item)));
        return array;
    }

    static JsonElement tree(Object value) {
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Collection) {
            return arr((Collection<?>) value);
        }
        return GSON.toJsonTree(value);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] raw) {
        try (InputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(raw))) {
            return readAll(in);
        } catch (IOException notGzip) {
            return raw;
        }
    }
}
