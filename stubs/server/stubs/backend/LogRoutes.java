// Stands in for the app backend's training-log endpoints: training, yoga and bike log upload, the data
// centre's log list, totals and log detail, and a workout's dynamic data (counts and motto), all
// worked out from the logs the app uploaded.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class LogRoutes {

    /** Logs per page of the data centre's list. */
    static final int PAGE = 20;

    private LogRoutes() {
    }

    static void register(BackendServer s) {
        s.post("pd/v3/traininglog", c -> upload(c, "training"));
        s.post("pd/v3/yogalog", c -> upload(c, "yoga"));
        s.post("hyrule/v1/puncheur/log", LogRoutes::puncheurLog);
        s.get("athena/v10/people/tv/sport-log", LogRoutes::logList);
        s.get("athena/v10/people/tv/stats/total/all", LogRoutes::totals);
        s.get("athena/v10/people/tv/sport-log/([^/]+)", c -> detail(c, c.group(1)));
        s.get("training/v2/workouts/([^/]+)/dynamic", c -> dynamic(c, c.group(1)));
    }

    /** Stores a finished training; without a calorie figure it is worked out from the course. */
    private static JsonObject upload(BackendServer.Call c, String kind) {
        Store.User user = c.requireUser();
        JsonObject body = c.json();
        if (num(body, "calorie") <= 0) {
            body.addProperty("calorie", calorie(c.server.store, body));
        }
        Store.Log log = c.server.store.addLog(kind, user, body);
        c.server.store.receive(kind + "log", c);
        return obj("yoga".equals(kind) ? "yogaLogId" : "trainingLogId", log.id, "calorie", log.calorie(),
                "doubtful", false, "feedbacks", null);
    }

    /** Stores a bike ride as a training of its workout; the answer names the log. */
    private static JsonObject puncheurLog(BackendServer.Call c) {
        Store.Log log = c.server.store.addLog("training", c.requireUser(), c.json());
        c.server.store.receive("puncheurlog", c);
        return obj("id", log.id, "trainingLogId", log.id);
    }

    /** The course's calories, in the share of the course that was trained. */
    static int calorie(Store store, JsonObject body) {
        int seconds = num(body, "duration");
        String planId = store.planOfWorkout.get(str(body, "workoutId"));
        JsonObject live = store.liveCourses.get(str(body, "ixbeVexId"));
        if (planId != null) {
            JsonObject plan = store.plan(planId);
            int total = CourseRoutes.workoutSeconds(store, plan.getAsJsonObject("workout"));
            return Math.round(num(plan, "calorie") * Math.min(1f, seconds / (float) Math.max(1, total)));
        } else if (live != null) {
            return Math.round(num(live, "calories") * Math.min(1f, seconds / (60f * num(live, "durationMinutes"))));
        }
        return 0;
    }

    private static boolean ofType(Store.Log log, String type) {
        String t = type.toLowerCase(Locale.ROOT);
        return t.isEmpty() || "all".equals(t) || t.equals(log.kind);
    }

    private static LocalDate day(Store.Log log) {
        return Instant.ofEpochMilli(log.endTime).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The data centre's list: the user's logs by day, newest first, paged by end time. */
    private static JsonObject logList(BackendServer.Call c) {
        Store store = c.server.store;
        Store.User user = c.requireUser();
        long before = c.q("lastDate").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.q("lastDate"));
        List<Store.Log> logs = store.logsOf(user.id).stream()
                .filter(l -> ofType(l, c.q("type")) && l.endTime < before).collect(Collectors.toList());
        List<Store.Log> page = logs.subList(0, Math.min(PAGE, logs.size()));
        Map<LocalDate, List<Store.Log>> byDay = new LinkedHashMap<>();
        page.forEach(l -> byDay.computeIfAbsent(day(l), d -> new java.util.ArrayList<>()).add(l));
        JsonArray records = new JsonArray();
        byDay.forEach((date, dayLogs) -> {
            JsonArray items = new JsonArray();
            dayLogs.forEach(l -> items.add(obj("type", "stats", "stats", stats(c, l))));
            records.add(obj("date", date.toString(), "calorieSum", dayLogs.stream().mapToInt(Store.Log::calorie).sum(),
                    "durationSum", dayLogs.stream().mapToInt(Store.Log::duration).sum(), "logs", items));
        });
        return obj("records", records, "lastPage", logs.size() <= PAGE,
                "lastTimestamp", page.isEmpty() ? 0 : page.get(page.size() - 1).endTime);
    }

    private static String name(Store store, Store.Log log) {
        if (log.planId != null) {
            return str(store.plan(log.planId), "name");
        }
        JsonObject live = store.liveCourses.get(str(log.body, "ixbeVexId"));
        return live != null ? str(live, "name") : "Training";
    }

    private static String picture(Store store, Store.Log log) {
        if (log.planId != null) {
            return str(store.plan(log.planId), "picture");
        }
        JsonObject live = store.liveCourses.get(str(log.body, "ixbeVexId"));
        return live != null ? str(live, "picture") : null;
    }

    private static JsonObject stats(BackendServer.Call c, Store.Log log) {
        Store store = c.server.store;
        return obj("id", log.id, "name", name(store, log), "type", log.kind, "trainingCourseType", "course",
                "calorie", log.calorie(), "duration", log.duration(), "workoutFinishTimes", finishTimes(store, log),
                "doneDate", day(log).toString(), "icon", c.url(picture(store, log)),
                "schema", "keep://traininglogs/" + log.id, "isMultiTraining", store.session(log).size() > 1);
    }

    /** The how-manieth time the user finished this log's workout. */
    private static long finishTimes(Store store, Store.Log log) {
        return store.logsOf(log.userId).stream()
                .filter(l -> log.workoutId().equals(l.workoutId()) && l.endTime <= log.endTime).count();
    }

    /** The course's difficulty (the summary shows it as K1 to K5); 1 for a log without a course. */
    private static int level(Store store, Store.Log log) {
        JsonObject course = log.planId != null ? store.plan(log.planId) : store.liveCourses.get(str(log.body, "ixbeVexId"));
        return Math.max(1, num(course, "difficulty"));
    }

    private static JsonObject totals(BackendServer.Call c) {
        Store.User user = c.requireUser();
        List<Store.Log> logs = c.server.store.logsOf(user.id).stream()
                .filter(l -> ofType(l, c.q("type"))).collect(Collectors.toList());
        int seconds = logs.stream().mapToInt(Store.Log::duration).sum();
        Set<LocalDate> days = logs.stream().map(LogRoutes::day).collect(Collectors.toSet());
        return obj("duration", seconds, "minutesDuration", seconds / 60,
                "calorie", logs.stream().mapToInt(Store.Log::calorie).sum(), "count", logs.size(), "days", days.size(),
                "kmDistance", 0);
    }

    private static float averageHeartRate(Store.Log log) {
        JsonObject heartRate = log.body.has("heartRate") && log.body.get("heartRate").isJsonObject()
                ? log.body.getAsJsonObject("heartRate") : null;
        return heartRate != null && heartRate.has("averageHeartRate") ? heartRate.get("averageHeartRate").getAsFloat() : 0f;
    }

    private static int exerciseCount(Store.Log log) {
        JsonElement groups = log.body.get("groups");
        int count = num(log.body, "exerciseCount");
        return count > 0 || groups == null || !groups.isJsonArray() ? count : groups.getAsJsonArray().size();
    }

    /** One log's summary, with the other players of a multi-player session. */
    private static JsonObject detail(BackendServer.Call c, String logId) {
        Store store = c.server.store;
        c.requireUser();
        Store.Log log = store.log(logId);
        if (log == null) {
            throw BackendServer.ApiError.notFound("log " + logId);
        }
        Store.User owner = store.user(log.userId);
        String workoutId = log.workoutId();
        String liveId = str(log.body, "ixbeVexId");
        JsonObject workoutInfo = log.planId == null && !store.liveCourses.containsKey(liveId) ? null : obj("workoutName", name(store, log),
                "planSchema", log.planId != null ? "keep://plans/" + log.planId : "keep://live_detail/" + liveId, "exerciseCount", exerciseCount(log),
                "workoutFinishCount", store.logsOf(log.userId).stream()
                        .filter(l -> workoutId.equals(l.workoutId()) && Objects.equals(liveId, str(l.body, "ixbeVexId"))).count(),
                "workoutDuration", log.duration());
        JsonObject baseInfo = obj("avatar", c.url(owner.avatar), "username", owner.username, "userId", owner.id,
                "calorie", log.calorie(), "duration", log.duration(), "averageHeartRate", averageHeartRate(log),
                "level", level(store, log), "startTime", log.body.has("startTime") ? log.body.get("startTime").getAsLong() : log.endTime,
                "endTime", log.endTime, "workoutInfo", workoutInfo,
                "backgroundPicture", c.url(picture(store, log)), "browseType", log.kind);
        JsonArray players = new JsonArray();
        List<Store.Log> session = store.session(log);
        if (session.size() > 1) {
            for (Store.Log l : session) {
                if (l == log) {
                    continue;
                }
                Store.User player = store.user(l.userId);
                players.add(obj("userId", player.id, "username", player.username, "avatar", c.url(player.avatar),
                        "duration", l.duration(), "calorie", l.calorie(), "averageHeartRate", averageHeartRate(l),
                        "exerciseCount", exerciseCount(l)));
            }
        }
        return obj("baseInfo", baseInfo, "extendInfo", obj("playerInfos", players, "puncheurInfo", log.body.get("puncheurPostInfo")),
                "logCardList", new JsonArray());
    }

    /** How often the workout was done (by this user, by all) and a motto for the start. */
    private static JsonObject dynamic(BackendServer.Call c, String workoutId) {
        Store store = c.server.store;
        Store.User user = c.user();
        List<Store.Log> logs = store.logsOfWorkout(workoutId);
        Set<String> userIds = new LinkedHashSet<>();
        logs.forEach(l -> userIds.add(l.userId));
        JsonArray pioneers = new JsonArray();
        userIds.forEach(id -> pioneers.add(obj("_id", id, "avatar", c.url(store.user(id).avatar))));
        JsonArray mottos = store.config.getAsJsonArray("mottos");
        JsonObject motto = mottos.get(Math.floorMod(workoutId.hashCode(), mottos.size())).getAsJsonObject();
        long mine = user == null ? 0 : logs.stream().filter(l -> l.userId.equals(user.id)).count();
        return obj("count", obj("completed", mine, "finished", logs.size(), "pioneer", userIds.size()),
                "pioneer", pioneers, "trainingUserCount", userIds.size(), "liveOn", false,
                "motto", obj("id", str(motto, "id"), "author", str(motto, "author"), "content", str(motto, "content")),
                "timeline", new JsonArray());
    }
}
