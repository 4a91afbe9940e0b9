// Stands in for the app backend's live-class endpoints: class detail, booking (free classes only:
// nobody here is a member), stream config and status, live-room join/quit and the online count.
// A class's state follows the clock: each seed class starts some minutes after the server does.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class LiveRoutes {

    /** Before the start, a class may be entered this early. */
    static final long EARLY_ENTRY_MS = 10 * 60 * 1000L;

    /** After the end, the replay takes this long to be ready. */
    static final long REPLAY_READY_MS = 5 * 60 * 1000L;

    static final List<String> RATES = List.of("540p", "720p", "1080p");

    private LiveRoutes() {
    }

    static void register(BackendServer s) {
        s.get("gerudo/v2/ixbeVex/([^/]+)/preview", c -> detail(c, live(c, c.group(1))));
        s.post("plutus/v2/ixbeVex/([^/]+)/pay", c -> book(c, live(c, c.group(1))));
        s.get("gerudo/v2/liveStream/config/([^/]+)", c -> config(c, live(c, c.group(1))));
        s.get("gerudo/v1/liveStream/([^/]+)", c -> stream(c, live(c, c.group(1))));
        s.post("barrage/v2/room/action", LiveRoutes::roomAction);
        s.get("barrage/v2/([^/]+)/users", LiveRoutes::online);
    }

    private static JsonObject live(BackendServer.Call c, String id) {
        JsonObject live = c.server.store.liveCourses.get(id);
        if (live == null) {
            throw BackendServer.ApiError.notFound("live class " + id);
        }
        return live;
    }

    static long start(Store store, JsonObject live) {
        return store.startedAt + num(live, "startOffsetMinutes") * 60_000L;
    }

    static long end(Store store, JsonObject live) {
        return start(store, live) + num(live, "durationMinutes") * 60_000L;
    }

    /** The stream's status code: 1 ready, 2 started, 4 ended, 6 ended and can be replayed. */
    static String streamStatus(Store store, JsonObject live) {
        long now = System.currentTimeMillis();
        long end = end(store, live);
        return now < start(store, live) ? "1" : now < end ? "2" : now < end + REPLAY_READY_MS ? "4" : "6";
    }

    /** The detail page's button: 3 book, 4 about to start, 5 live now, 6 replay not ready, 7 replay. */
    static String buttonState(Store store, JsonObject live) {
        long now = System.currentTimeMillis();
        long start = start(store, live);
        long end = end(store, live);
        if (now < start - EARLY_ENTRY_MS) {
            return "3";
        }
        return now < start ? "4" : now < end ? "5" : now < end + REPLAY_READY_MS ? "6" : "7";
    }

    private static boolean booked(BackendServer.Call c, JsonObject live) {
        Store.User user = c.user();
        return user != null && user.bookedLive.contains(str(live, "id"));
    }

    private static JsonObject liveUser() {
        return obj("userMemberStatus", false, "remainValidPackage", false, "puncheurBindState", false,
                "userLiveMemberStatus", false, "userNewMemberStatus", false, "userMemberAutoRenew", false,
                "userLiveMemberExpireTime", 0, "userIdentityType", 0, "userUseLiveMemberRights", false);
    }

    private static JsonObject detail(BackendServer.Call c, JsonObject live) {
        Store store = c.server.store;
        String id = str(live, "id");
        JsonObject meta = obj("duration", num(live, "durationMinutes") * 60, "calories", num(live, "calories"),
                "difficulty", num(live, "difficulty"));
        JsonArray sections = new JsonArray();
        sections.add(obj("sectionType", "headInfo", "sectionId", 1, "sectionTitle", str(live, "name"),
                "sectionDetail", obj("picture", c.url(str(live, "picture")), "guideVideos", new JsonArray())));
        sections.add(obj("sectionType", "courseDetail", "sectionId", 2, "sectionTitle", "About this class",
                "sectionDetail", obj("name", str(live, "name"), "startTime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(start(store, live))),
                        "metaInfo", meta, "detail", obj("introduce", str(live, "description")))));
        sections.add(obj("sectionType", "coach", "sectionId", 3, "sectionTitle", "Coach",
                "sectionDetail", obj("coachInfo", obj("name", str(live, "coach"), "userId", str(live, "coachUserId"),
                        "avatar", c.url("img/" + str(live, "coachUserId") + ".png")))));
        return obj("baseInfo", obj("ixbeVexId", id, "name", str(live, "name"), "calories", num(live, "calories"),
                        "category", str(live, "category"), "subCategory", str(live, "subCategory"),
                        "difficulty", String.valueOf(num(live, "difficulty")), "paidType", paidType(live),
                        "duration", num(live, "durationMinutes") * 60, "showStatus", streamStatus(store, live)),
                "detailSections", sections,
                "extendInfo", obj("coachUserId", str(live, "coachUserId"), "coachName", str(live, "coach"),
                        "order", booked(c, live), "picture", c.url(str(live, "picture")),
                        "buttonState", buttonState(store, live), "guideVideos", new JsonArray()),
                "liveUser", liveUser());
    }

    private static String paidType(JsonObject live) {
        return live.get("free").getAsBoolean() ? "free" : "charge";
    }

    /** Booking a free class reserves a place; a charged one needs a payment no one can make. */
    private static JsonObject book(BackendServer.Call c, JsonObject live) {
        Store.User user = c.requireUser();
        if (!live.get("free").getAsBoolean()) {
            throw new BackendServer.ApiError(403, 230000, "This live class is for members.");
        }
        user.bookedLive.add(str(live, "id"));
        return obj("courseId", str(live, "id"), "order", true);
    }

    private static JsonObject config(BackendServer.Call c, JsonObject live) {
        Store store = c.server.store;
        String id = str(live, "id");
        if (!live.get("free").getAsBoolean()) {
            throw new BackendServer.ApiError(403, 230000, "This live class is for members.");
        }
        JsonArray rates = new JsonArray();
        RATES.forEach(rate -> rates.add(obj("name", rate.toUpperCase(), "pullUrl", c.url(Media.streamPath(id, rate)))));
        return obj("ixbeVexInfo", obj("courseId", id, "courseName", str(live, "name"), "category", str(live, "category"),
                        "subCategory", str(live, "subCategory"), "picture", c.url(str(live, "picture")),
                        "calories", num(live, "calories"), "difficulty", num(live, "difficulty"),
                        "duration", num(live, "durationMinutes") * 60, "startTime", start(store, live),
                        "endTime", end(store, live), "status", streamStatus(store, live),
                        "coachUserId", str(live, "coachUserId"), "order", booked(c, live), "free", true,
                        "userMemberStatus", false),
                "multiRateUrls", rates, "liveUser", liveUser(),
                "videoUrl", c.url(Media.streamPath(id, RATES.get(RATES.size() - 1))));
    }

    private static JsonObject stream(BackendServer.Call c, JsonObject live) {
        Store store = c.server.store;
        String id = str(live, "id");
        return obj("courseId", id, "startTime", start(store, live), "endTime", end(store, live),
                "pullUrl", c.url(Media.streamPath(id, RATES.get(RATES.size() - 1))), "cancel", false,
                "status", streamStatus(store, live), "free", live.get("free").getAsBoolean());
    }

    private static JsonObject roomAction(BackendServer.Call c) {
        Store.User user = c.requireUser();
        JsonObject params = c.json();
        String courseId = str(params, "entityId");
        live(c, courseId);
        c.server.store.roomAction(courseId, user.id, "join".equals(str(params, "action")));
        return null;
    }

    private static JsonObject online(BackendServer.Call c) {
        Store store = c.server.store;
        String courseId = c.group(1);
        live(c, courseId);
        JsonArray users = new JsonArray();
        for (String id : store.room(courseId)) {
            Store.User user = store.user(id);
            users.add(obj("userId", id, "avatar", c.url(user.avatar)));
        }
        return obj("count", users.size(), "users", users);
    }
}
