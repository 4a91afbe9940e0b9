// Stands in for the app's backend: the seed catalogue (stubs/data) and everything the app sends
// while the server runs (users and their tokens, QR logins, joined plans, bookings, training
// logs, live-room joins, uploads).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.stream.Collectors;

final class Store {

    /** A QR code stays scannable this long (the system property backend.qrLifetimeMs sets another). */
    static final long QR_LIFETIME_MS = 10 * 60 * 1000L;

    private static final SecureRandom RANDOM = new SecureRandom();

    final long startedAt = System.currentTimeMillis();
    final JsonObject config;
    final JsonObject collectionsFile;
    final Map<String, JsonObject> exercises = new LinkedHashMap<>();
    final Map<String, JsonObject> plans = new LinkedHashMap<>();
    final Map<String, String> planOfWorkout = new HashMap<>();
    final Map<String, JsonObject> collections = new LinkedHashMap<>();
    final Map<String, JsonObject> liveCourses = new LinkedHashMap<>();
    final Map<String, JsonObject> suits = new LinkedHashMap<>();
    final Map<String, JsonObject> schedules = new LinkedHashMap<>();
    final Map<String, JsonObject> bootcamps = new LinkedHashMap<>();
    final Map<String, JsonObject> documents = new LinkedHashMap<>();

    /**
     * Users, tokens, QR codes, vendor bindings, logs, room joins and uploads live only in these
     * in-memory maps, and nothing is written back to the seed files, so each new Store starts
     * again from the seed state.
     */
    private final List<String> seedUserIds = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Qr> qrCodes = new HashMap<>();
    private final Map<String, String> vendorAccounts = new HashMap<>();
    private final List<Log> logs = new ArrayList<>();
    private final Map<String, Set<String>> liveRooms = new HashMap<>();
    private final Map<String, List<BackendServer.Received>> received = new HashMap<>();

    Store(Path dir) throws IOException {
        JsonObject courses = read(dir, "courses.json").getAsJsonObject();
        index(courses.getAsJsonArray("exercises"), exercises);
        index(courses.getAsJsonArray("plans"), plans);
        plans.forEach((id, plan) -> planOfWorkout.put(plan.getAsJsonObject("workout").get("id").getAsString(), id));
        collectionsFile = read(dir, "collections.json").getAsJsonObject();
        index(collectionsFile.getAsJsonArray("collections"), collections);
        index(read(dir, "live.json").getAsJsonObject().getAsJsonArray("courses"), liveCourses);
        JsonObject suitsFile = read(dir, "suits.json").getAsJsonObject();
        index(suitsFile.getAsJsonArray("suits"), suits);
        index(suitsFile.getAsJsonArray("schedules"), schedules);
        index(suitsFile.getAsJsonArray("bootcamps"), bootcamps);
        for (JsonElement doc : read(dir, "documents.json").getAsJsonArray()) {
            documents.put(doc.getAsJsonObject().get("param").getAsString(), doc.getAsJsonObject());
        }
        config = read(dir, "config.json").getAsJsonObject();
        for (JsonElement seed : read(dir, "users.json").getAsJsonArray()) {
            User user = new User(seed.getAsJsonObject());
            users.put(user.id, user);
            seedUserIds.add(user.id);
        }
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    private static void index(JsonArray items, Map<String, JsonObject> into) {
        items.forEach(item -> into.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject()));
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static int num(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    JsonObject plan(String id) {
        JsonObject plan = plans.get(id);
        if (plan == null) {
            throw BackendServer.ApiError.notFound("plan " + id);
        }
        return plan;
    }

    // ---- users and tokens ----

    static final class User {
        final String id;
        final String username;
        volatile String gender;
        final String avatar;
        final JsonObject seed;
        /** Registered through a vendor account but no gender chosen yet. */
        volatile boolean registerUnfinished;
        final Set<String> joinedPlans = new CopyOnWriteArraySet<>();
        final Set<String> bookedLive = new CopyOnWriteArraySet<>();

        User(JsonObject seed) {
            this.seed = seed;
            id = str(seed, "id");
            username = str(seed, "username");
            gender = str(seed, "gender");
            avatar = str(seed, "avatar");
            if (seed.has("joinedPlans")) {
                seed.getAsJsonArray("joinedPlans").forEach(p -> joinedPlans.add(p.getAsString()));
            }
        }

        /** The day this user's suit or schedule started, from the seed's "startedDaysAgo". */
        LocalDate startDate(String what) {
            JsonObject joined = seed.getAsJsonObject(what);
            return LocalDate.now().minusDays(joined == null ? 0 : num(joined, "startedDaysAgo"));
        }
    }

    synchronized List<String> seedUserIds() {
        return new ArrayList<>(seedUserIds);
    }

    synchronized User user(String id) {
        return users.get(id);
    }

    synchronized User userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A JWT-shaped token whose payload carries the user's "_id", as the app reads it. */
    synchronized String issueToken(User user) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The token is unsigned: its header names alg none and its third part is random hex.
        // userByToken matches only the whole string against tokens, so a token's payload is never
        // checked.
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(BackendServer.GSON.toJson(BackendServer.obj(
                "_id", user.id, "username", user.username, "iat", System.currentTimeMillis() / 1000))
                .getBytes(StandardCharsets.UTF_8));
        String token = header + "." + payload + "." + randomHex(16);
        tokens.put(token, user.id);
        return token;
    }

    synchronized void revoke(String token) {
        tokens.remove(token);
    }

    /** The user bound to a vendor account (e.g. a Xiaomi access token), or null. */
    synchronized User vendorUser(String vendorKey) {
        String id = vendorAccounts.get(vendorKey);
        return id == null ? null : users.get(id);
    }

    synchronized void bindVendor(String vendorKey, User user) {
        vendorAccounts.put(vendorKey, user.id);
    }

    synchronized User register(String username) {
        // Registration needs only a username, with no password or contact details. The id is 12
        // random bytes in hex, gender starts empty, and registerUnfinished is set to true here.
        User user = new User(BackendServer.obj("id", randomHex(12), "username", username, "gender", ""));
        user.registerUnfinished = true;
        users.put(user.id, user);
        return user;
    }

    // ---- QR login ----

    static final class Qr {
        final String token = randomHex(16);
        final long issuedAt = System.currentTimeMillis();
        final String vendorKey;
        String userId;
        String authToken;

        Qr(String vendorKey) {
            this.vendorKey = vendorKey;
        }

        boolean expired() {
            // Only a code that no phone has confirmed can expire. After confirm sets userId, the
            // code is never reported as expired.
            return userId == null && System.currentTimeMillis() - issuedAt > Long.getLong("backend.qrLifetimeMs", QR_LIFETIME_MS);
        }
    }

    synchronized Qr newQr(String vendorKey) {
        Qr qr = new Qr(vendorKey);
        qrCodes.put(qr.token, qr);
        return qr;
    }

    synchronized Qr qr(String token) {
        return qrCodes.get(token);
    }

    /** The phone confirmed the code as this user: the TV's next status poll gets a token. */
    synchronized void confirm(Qr qr, User user) {
        qr.userId = user.id;
        qr.authToken = issueToken(user);
        if (qr.vendorKey != null) {
            bindVendor(qr.vendorKey, user);
        }
    }

    // ---- training logs ----

    static final class Log {
        /** Ends in "_tr" or "_yg": the app tells training logs by that. */
        final String id;
        final String kind;
        final String userId;
        final JsonObject body;
        final long endTime;
        final String planId;

        Log(String kind, String userId, JsonObject body, String planId) {
            this.kind = kind;
            id = randomHex(12) + ("yoga".equals(kind) ? "_yg" : "_tr");
            this.userId = userId;
            this.body = body;
            this.planId = planId;
            long end = body.has("endTime") ? body.get("endTime").getAsLong() : 0;
            endTime = end > 0 ? end : System.currentTimeMillis();
        }

        int duration() {
            return num(body, "duration");
        }

        int calorie() {
            return num(body, "calorie");
        }

        String workoutId() {
            return str(body, "workoutId");
        }

        /** Logs of one multi-player session share this key. */
        String sessionKey() {
            JsonObject player = body.getAsJsonObject("playerInfo");
            String key = str(player, "multiTrainingKey");
            return key == null || key.isEmpty() ? id : key;
        }
    }

    synchronized Log addLog(String kind, User user, JsonObject body) {
        Log log = new Log(kind, user.id, body, planOfWorkout.get(str(body, "workoutId")));
        logs.add(log);
        return log;
    }

    /** A user's logs, newest first. */
    synchronized List<Log> logsOf(String userId) {
        return logs.stream().filter(l -> l.userId.equals(userId))
                .sorted((a, b) -> Long.compare(b.endTime, a.endTime)).collect(Collectors.toList());
    }

    synchronized List<Log> logsOfWorkout(String workoutId) {
        return logs.stream().filter(l -> workoutId.equals(l.workoutId())).collect(Collectors.toList());
    }

    synchronized List<Log> session(Log log) {
        return logs.stream().filter(l -> l.sessionKey().equals(log.sessionKey())).collect(Collectors.toList());
    }

    synchronized Log log(String id) {
        return logs.stream().filter(l -> l.id.equals(id)).findFirst().orElse(null);
    }

    // ---- live rooms ----

    /** Joins or leaves a live room; the online count is the number of users in it. */
    synchronized void roomAction(String courseId, String userId, boolean join) {
        Set<String> room = liveRooms.computeIfAbsent(courseId, k -> new LinkedHashSet<>());
        if (join) {
            room.add(userId);
        } else {
            room.remove(userId);
        }
    }

    synchronized Set<String> room(String courseId) {
        return new LinkedHashSet<>(liveRooms.getOrDefault(courseId, Set.of()));
    }

    // ---- uploads ----

    synchronized void receive(String kind, BackendServer.Call call) {
        received.computeIfAbsent(kind, k -> new ArrayList<>()).add(new BackendServer.Received(call));
    }

    synchronized List<BackendServer.Received> received(String kind) {
        return new ArrayList<>(received.getOrDefault(kind, List.of()));
    }
}
