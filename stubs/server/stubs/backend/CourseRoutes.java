// Stands in for the app backend's course endpoints of both generations: plan detail with its
// workout, steps and step resources, explore filters and rows, course selector, collections,
// search, "my courses", suits, and the older home, course types, join/quit, schedule and bootcamp.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubs.backend.BackendServer.arr;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class CourseRoutes {

    /** The suit calendar parses dates in this form. */
    static final DateTimeFormatter SUIT_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** The older suit and schedule screens parse a start date as an instant in this form (local midnight, in UTC). */
    static final DateTimeFormatter OLDER_START_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private CourseRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store;
        s.get("course/v3/plans/([^/]+)", c -> plan(c, c.group(1)));
        s.post("nuocha/plans/([^/]+)/start", c -> startPlan(c, c.group(1)));
        s.get("nuocha/course/v2/([^/]+)/preview", c -> preview(c, c.group(1)));
        s.get("twins/v6/feed/course/tv/filters", c -> obj("selectors", store.collectionsFile.getAsJsonObject("explore").get("selectors")));
        s.post("twins/v6/feed/course/tv", c -> obj("planTopics", planTopics(c)));
        s.post("twins/v6/feed/course/tv/list", CourseRoutes::select);
        s.get("twins/v6/feed/course/tv/collection/detail", c -> collectionDetail(c, c.q("collectionId")));
        s.get("search/v6/all/tv", CourseRoutes::search);
        s.get("athena/v7/people/course/tv", CourseRoutes::myCourses);
        s.get("athena/v7/people/course/tv/plan/([^/]+)", c -> suit(c, c.group(1)));
        // the older generation
        s.get("training/v3/suits/alldays", c -> suit(c, c.q("suitId")));
        s.get("training/v2/platform/home", CourseRoutes::oldHome);
        s.post("v1.1/plans/([^/]+)/(join|quit)", c -> joinOrQuit(c, c.group(1), "join".equals(c.group(2))));
        s.get("v1.1/androidtv/courseTypes", c -> obj("courseTypes", courseTypes(c)));
        s.get("training/v2/course/select", CourseRoutes::coursesOfType);
        s.get("training/v3/recommend/courses", c -> obj("plans", slims(c, store.collectionsFile.getAsJsonArray("recommend"))));
        s.get("training/v3/schedule/([^/]+)", c -> schedule(c, c.group(1)));
        s.get("training/v2/bootcamps/platform/([^/]+)", c -> bootcamp(c, c.group(1)));
    }

    // ---- plan, workout, steps ----

    static boolean isCharged(JsonObject plan) {
        return "charge".equals(str(plan, "paidType"));
    }

    /** A step's length in seconds: countdown steps give it, counted steps take the video's pace. */
    static int stepSeconds(Store store, JsonObject step) {
        if ("countdown".equals(str(step, "type"))) {
            return num(step, "duration");
        }
        JsonObject exercise = store.exercises.get(str(step, "exercise"));
        return Math.round(num(step, "perGroup") * exercise.get("videoSeconds").getAsFloat());
    }

    /** The workout's length in seconds: every group of every step, and the rests between. */
    static int workoutSeconds(Store store, JsonObject workout) {
        int total = 0;
        if (workout.has("videos")) {
            for (JsonElement video : workout.getAsJsonArray("videos")) {
                total += num(video.getAsJsonObject(), "seconds");
            }
        }
        if (workout.has("steps")) {
            for (JsonElement element : workout.getAsJsonArray("steps")) {
                JsonObject step = element.getAsJsonObject();
                int groups = Math.max(1, num(step, "group"));
                total += groups * (stepSeconds(store, step) + num(step, "gap"));
            }
        }
        return total;
    }

    static int minutes(Store store, JsonObject plan) {
        return Math.max(1, Math.round(workoutSeconds(store, plan.getAsJsonObject("workout")) / 60f));
    }

    /** The plan as both generations parse it (CollectionPlanEntity, CollectionDataEntity.data). */
    static JsonObject plan(BackendServer.Call c, String planId) {
        Store store = c.server.store;
        JsonObject plan = store.plan(planId);
        return obj("id", planId, "name", str(plan, "name"), "description", str(plan, "description"),
                "picture", c.url(str(plan, "picture")), "category", str(plan, "category"),
                "subCategory", str(plan, "subCategory"), "difficulty", num(plan, "difficulty"),
                "paidType", str(plan, "paidType"), "planApplyMode", isCharged(plan) ? 101 : 0,
                "calorie", num(plan, "calorie"), "averageDuration", minutes(store, plan),
                "dataType", "normal", "source", "official", "state", "online", "stateValue", 1, "official", true,
                "pioneer", pioneers(store, plan), "detailInfo", obj("detail", str(plan, "description")),
                "engineControlInfo", obj("supportedTrainingModes", List.of("normal")),
                "workouts", List.of(workout(c, plan)));
    }

    private static int pioneers(Store store, JsonObject plan) {
        Set<String> users = new LinkedHashSet<>();
        store.logsOfWorkout(str(plan.getAsJsonObject("workout"), "id")).forEach(l -> users.add(l.userId));
        return users.size();
    }

    /**
     * DailyWorkout: steps with their exercise video and audio, or the videos of a long video, and
     * how often the signed-in user finished it.
     */
    static JsonObject workout(BackendServer.Call c, JsonObject plan) {
        Store store = c.server.store;
        JsonObject workout = plan.getAsJsonObject("workout");
        String id = str(workout, "id");
        String playType = str(workout, "playType");
        Store.User user = c.user();
        long finished = user == null ? 0 : store.logsOf(user.id).stream().filter(l -> id.equals(l.workoutId())).count();
        JsonObject result = obj("_id", id, "id", id, "name", str(workout, "name"), "calorie", num(plan, "calorie"),
                "difficulty", num(plan, "difficulty"), "duration", workoutSeconds(store, workout),
                "workoutFinishCount", finished, "playType", playType, "trainingType", "training",
                "trainingMode", "normal", "normalDeviceOnly", true, "liveSupport", false, "noviceGuide", false,
                "userAudioPacket", obj("id", id),
                "moods", List.of("yoga".equals(str(plan, "category")) ? "Yoga" : "Energy"));
        if ("multiVideo".equals(playType)) {
            result.add("multiVideo", multiVideo(c, workout));
            result.add("steps", new JsonArray());
            return result;
        }
        String start = Media.audioPath(id + "-start");
        result.add("commentaryInfos", arr(List.of(resource(c, start, id + "-start", "singleCommentary"))));
        result.add("audioPacket", resource(c, Media.audioPacketPath(id), id, "audioPacket"));
        result.add("workoutPacket", resource(c, Media.workoutPacketPath(id), id, "workoutPacket"));
        JsonArray steps = new JsonArray();
        int index = 0;
        for (JsonElement element : workout.getAsJsonArray("steps")) {
            JsonObject step = element.getAsJsonObject();
            String stepId = id + "-" + index++;
            steps.add(obj("_id", stepId, "id", stepId, "type", str(step, "type"),
                    "duration", stepSeconds(store, step), "group", Math.max(1, num(step, "group")),
                    "pergroup", num(step, "perGroup"), "gap", num(step, "gap"),
                    "exercise", exercise(c, str(step, "exercise"), str(step, "type")), "units", new JsonArray(), "commentary", obj("ignoreList", obj("count", new JsonArray()))));
        }
        result.add("steps", steps);
        return result;
    }

    /** A downloadable file: url, size and md5 under the names the resource classes use. */
    static JsonObject resource(BackendServer.Call c, String path, String id, String type) {
        Media media = c.server.media;
        String md5 = media.md5(path);
        return obj("id", id, "name", id, "type", type, "url", c.url(path), "size", media.size(path),
                "hash", md5, "defaultHash", md5, "lastModify", 1);
    }

    static JsonObject exercise(BackendServer.Call c, String exerciseId, String useType) {
        JsonObject exercise = c.server.store.exercises.get(exerciseId);
        String video = Media.videoPath(exerciseId);
        String md5 = c.server.media.md5(video);
        float seconds = exercise.get("videoSeconds").getAsFloat();
        return obj("_id", exerciseId, "id", exerciseId, "name", str(exercise, "name"),
                "description", str(exercise, "description"), "picture", c.url("img/" + exerciseId + ".png"),
                "useType", useType, "covers", new JsonArray(), "equipment", obj("name", "无器械", "units", new JsonArray()),
                "video", obj("name", str(exercise, "name"), "url", c.url(video), "hash", md5, "defaultHash", md5,
                        "thumbnail", c.url("img/" + exerciseId + ".png"), "count", 1, "videotime", seconds,
                        "size", c.server.media.size(video), "videosize", c.server.media.size(video), "mode", "normal"),
                "audioResource", resource(c, Media.audioPath(exerciseId), exerciseId, "audio"));
    }

    private static JsonObject multiVideo(BackendServer.Call c, JsonObject workout) {
        String id = str(workout, "id");
        JsonArray sizes = new JsonArray();
        JsonObject videoMap = new JsonObject();
        int total = workoutSeconds(c.server.store, workout);
        for (String size : List.of("720p", "1080p")) {
            sizes.add(obj("name", size.toUpperCase(Locale.ROOT), "type", size, "shortName", size.toUpperCase(Locale.ROOT)));
            String path = Media.longVideoPath(id, size);
            videoMap.add(size, obj("url", c.url(path), "hash", c.server.media.md5(path),
                    "duration", total, "size", c.server.media.size(path)));
        }
        JsonArray videos = new JsonArray();
        int position = 0;
        int index = 0;
        for (JsonElement element : workout.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            videos.add(obj("id", id + "-" + index, "name", str(video, "name"), "description", str(video, "description"),
                    "picture", c.url("img/" + id + "-" + index++ + ".png"), "duration", num(video, "seconds"),
                    "position", position, "show", true, "type", "normal"));
            position += num(video, "seconds");
        }
        return obj("showTimeingSwitch", false, "showNameSwitch", true, "defaultSize", "720p",
                "videoSizeList", sizes, "videos", videos, "totalVideoMap", videoMap);
    }

    /** Free plans start for anyone signed in; charged ones need a membership, which no one has. */
    private static JsonObject startPlan(BackendServer.Call c, String planId) {
        c.requireUser();
        if (!isCharged(c.server.store.plan(planId))) {
            return obj("status", true, "text", "");
        }
        return obj("status", false, "text", "This course is for members.", "schema", "keep://prime");
    }

    private static JsonObject preview(BackendServer.Call c, String planId) {
        JsonObject plan = c.server.store.plan(planId);
        JsonObject workout = plan.getAsJsonObject("workout");
        Store.User user = c.user();
        return obj("baseInfo", obj("planId", planId, "workoutName", str(workout, "name"),
                        "category", str(plan, "category"), "subCategory", str(plan, "subCategory"),
                        "paidType", str(plan, "paidType"), "difficulty", num(plan, "difficulty"),
                        "official", true, "stateValue", 1, "planSource", "normal"),
                "extendInfo", obj("hasJoined", user != null && user.joinedPlans.contains(planId), "hasPaid", false,
                        "trainingUserCount", pioneers(c.server.store, plan), "picture", c.url(str(plan, "picture"))));
    }

    // ---- rows ----

    /** SlimCourseData: a card that opens the plan, a live course or a collection. */
    static JsonObject slim(BackendServer.Call c, String id) {
        Store store = c.server.store;
        JsonObject live = store.liveCourses.get(id);
        if (live != null) {
            return obj("id", id, "name", str(live, "name"), "shortDesc", str(live, "coach"),
                    "picture", c.url(str(live, "picture")), "courseSource", "live", "liveId", id,
                    "schema", "keep://live_detail/" + id, "difficulty", num(live, "difficulty"),
                    "averageDuration", num(live, "durationMinutes"));
        }
        JsonObject collection = store.collections.get(id);
        if (collection != null) {
            return obj("id", id, "name", str(collection, "name"), "shortDesc", str(collection, "subtitle"),
                    "picture", c.url(str(collection, "cover")), "courseSource", str(collection, "type"),
                    "schema", collectionSchema(collection));
        }
        JsonObject plan = store.plan(id);
        return obj("id", id, "name", str(plan, "name"), "shortDesc", str(plan, "description"),
                "picture", c.url(str(plan, "picture")), "schema", "keep://plans/" + id,
                "averageDuration", minutes(store, plan), "difficulty", num(plan, "difficulty"),
                "planApplyMode", isCharged(plan) ? 101 : 0, "descLabels", labels(store, plan));
    }

    static JsonArray slims(BackendServer.Call c, Iterable<?> ids) {
        JsonArray result = new JsonArray();
        for (Object id : ids) {
            result.add(slim(c, id instanceof JsonElement ? ((JsonElement) id).getAsString() : (String) id));
        }
        return result;
    }

    private static JsonArray labels(Store store, JsonObject plan) {
        JsonArray labels = arr(List.of(
                obj("type", "duration", "value", minutes(store, plan) + " min", "textColor", "#FFFFFF", "startBgColor", "#99000000"),
                obj("type", "difficulty", "value", "K" + num(plan, "difficulty"), "textColor", "#FFFFFF", "startBgColor", "#99000000")));
        if (isCharged(plan)) {
            labels.add(obj("type", "member", "value", "Members", "textColor", "#EBB777", "startBgColor", "#99000000"));
        }
        return labels;
    }

    static String collectionSchema(JsonObject collection) {
        String id = str(collection, "id");
        if ("seriesCourse".equals(str(collection, "type"))) {
            return "keep://WT/seriesCourse?id=" + id;
        }
        return "keep://course_collection?collection_id=" + id + "&name="
                + URLEncoder.encode(str(collection, "name"), StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static JsonArray planTopics(BackendServer.Call c) {
        JsonArray topics = new JsonArray();
        for (JsonElement element : c.server.store.collectionsFile.getAsJsonObject("explore").getAsJsonArray("topics")) {
            JsonObject topic = element.getAsJsonObject();
            topics.add(obj("name", str(topic, "name"), "plans", slims(c, topic.getAsJsonArray("items"))));
        }
        return topics;
    }

    /** The course selector: plans of a category matching every chosen option, paged by id. */
    private static JsonObject select(BackendServer.Call c) {
        JsonObject params = c.json();
        String category = str(params, "category");
        String subCategory = str(params, "subCategory");
        JsonObject selectors = params.has("selectors") ? params.getAsJsonObject("selectors") : new JsonObject();
        List<String> matching = new ArrayList<>();
        for (JsonObject plan : c.server.store.plans.values()) {
            boolean matches = (category == null || category.isEmpty() || category.equals(str(plan, "category")))
                    && (subCategory == null || subCategory.isEmpty() || subCategory.equals(str(plan, "subCategory")));
            for (String key : selectors.keySet()) {
                JsonArray chosen = selectors.getAsJsonArray(key);
                String value = str(plan.getAsJsonObject("tags"), key);
                matches &= chosen.size() == 0 || (value != null && chosen.contains(new com.google.gson.JsonPrimitive(value)));
            }
            if (matches) {
                matching.add(str(plan, "id"));
            }
        }
        String lastId = str(params, "lastId");
        int from = lastId == null || lastId.isEmpty() ? 0 : matching.indexOf(lastId) + 1;
        int size = Math.max(1, num(params, "size"));
        List<String> page = matching.subList(Math.min(from, matching.size()), Math.min(from + size, matching.size()));
        boolean more = from + size < matching.size();
        return obj("courses", slims(c, page), "hasMore", more, "nextCursor", more ? page.get(page.size() - 1) : "");
    }

    /** JoinedWorkoutEntity: how collections list their plans. */
    private static JsonObject joinedWorkout(BackendServer.Call c, String planId) {
        Store store = c.server.store;
        JsonObject plan = store.plan(planId);
        return obj("id", planId, "name", str(plan, "name"), "picture", c.url(str(plan, "picture")),
                "itemSchema", "keep://plans/" + planId, "difficulty", num(plan, "difficulty"),
                "averageDuration", minutes(store, plan), "planApplyMode", isCharged(plan) ? 101 : 0,
                "category", str(plan, "category"), "paidType", str(plan, "paidType"),
                "workouts", List.of(str(plan.getAsJsonObject("workout"), "id")), "descLabels", labels(store, plan));
    }

    private static JsonObject collectionDetail(BackendServer.Call c, String id) {
        JsonObject collection = c.server.store.collections.get(id);
        if (collection == null) {
            throw BackendServer.ApiError.notFound("collection " + id);
        }
        JsonArray plans = new JsonArray();
        collection.getAsJsonArray("plans").forEach(p -> plans.add(joinedWorkout(c, p.getAsString())));
        return obj("id", id, "name", str(collection, "name"), "cover", c.url(str(collection, "cover")), "plans", plans);
    }

    private static JsonArray collectionInfos(BackendServer.Call c) {
        JsonArray albums = new JsonArray();
        for (JsonObject collection : c.server.store.collections.values()) {
            albums.add(obj("id", str(collection, "id"), "type", str(collection, "type"), "name", str(collection, "name"),
                    "subtitle", str(collection, "subtitle"), "cover", c.url(str(collection, "cover")),
                    "schema", collectionSchema(collection), "planIds", collection.get("plans")));
        }
        return albums;
    }

    /** Matches the keyword in names, or the initials of their words (the TV keyboard's way). */
    static boolean matches(String name, String keyword) {
        String lower = name.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT).trim();
        StringBuilder initials = new StringBuilder();
        for (String word : lower.split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                initials.append(word.charAt(0));
            }
        }
        return !key.isEmpty() && (lower.contains(key) || initials.toString().startsWith(key));
    }

    private static JsonObject search(BackendServer.Call c) {
        Store store = c.server.store;
        String keyword = c.q("keyword");
        int limit = c.q("limit").isEmpty() ? 30 : Integer.parseInt(c.q("limit"));
        JsonArray entities = new JsonArray();
        for (JsonObject plan : store.plans.values()) {
            if (entities.size() < limit && matches(str(plan, "name"), keyword)) {
                JsonObject slim = slim(c, str(plan, "id"));
                entities.add(obj("id", str(plan, "id"), "name", str(plan, "name"), "shortDesc", str(plan, "description"),
                        "photo", c.url(str(plan, "picture")), "schema", slim.get("schema"), "type", "course",
                        "planApplyMode", slim.get("planApplyMode"), "descLabels", slim.get("descLabels")));
            }
        }
        for (JsonObject collection : store.collections.values()) {
            if (entities.size() < limit && matches(str(collection, "name"), keyword)) {
                entities.add(obj("id", str(collection, "id"), "name", str(collection, "name"),
                        "shortDesc", str(collection, "subtitle"), "photo", c.url(str(collection, "cover")),
                        "schema", collectionSchema(collection), "type", "album", "entityType", str(collection, "type")));
            }
        }
        return obj("entities", entities, "scrollId", "");
    }

    // ---- my courses and suits ----

    /** Plans the user trained (newest first) or joined, each once. */
    static List<String> recentPlans(Store store, Store.User user) {
        Set<String> recent = new LinkedHashSet<>();
        store.logsOf(user.id).forEach(l -> {
            if (l.planId != null) {
                recent.add(l.planId);
            }
        });
        recent.addAll(user.joinedPlans);
        return new ArrayList<>(recent);
    }

    private static JsonObject myCourses(BackendServer.Call c) {
        Store store = c.server.store;
        JsonObject names = store.collectionsFile.getAsJsonObject("myCourseSections");
        Store.User user = c.user();
        JsonArray sections = new JsonArray();
        List<String> recommend = new ArrayList<>();
        store.collectionsFile.getAsJsonArray("recommend").forEach(id -> recommend.add(id.getAsString()));
        if (user != null) {
            List<String> recent = recentPlans(store, user);
            if (!recent.isEmpty()) {
                sections.add(obj("type", "recentCourses", "sectionName", str(names, "recentCourses"), "recentCourses", slims(c, recent)));
            }
            recommend.removeAll(recent);
            JsonArray suits = new JsonArray();
            JsonObject joined = user.seed.getAsJsonObject("suit");
            if (joined != null) {
                JsonObject suit = store.suits.get(str(joined, "id"));
                long day = ChronoUnit.DAYS.between(user.startDate("suit"), LocalDate.now()) + 1;
                suits.add(obj("id", str(suit, "id"), "schema", "keep://suit/" + str(suit, "id"),
                        "picture", c.url(str(suit, "cover")), "title", str(suit, "name"),
                        "subTitle", "Day " + day + " of " + suit.getAsJsonArray("days").size(), "text", str(suit, "description")));
            }
            if (suits.size() > 0) {
                sections.add(obj("type", "suit", "sectionName", str(names, "suit"), "multiSuit", obj("platformSuits", suits)));
            }
        }
        sections.add(obj("type", "courseAlbum", "sectionName", str(names, "courseAlbum"), "albums", collectionInfos(c)));
        if (!recommend.isEmpty()) {
            sections.add(obj("type", "recommendCourses", "sectionName", str(names, "recommendCourses"), "recommendCourses", slims(c, recommend)));
        }
        return obj("sections", sections);
    }

    /** A suit's calendar: meta and one task list a day; a day is done once a log names it. */
    private static JsonObject suit(BackendServer.Call c, String suitId) {
        Store store = c.server.store;
        Store.User user = c.requireUser();
        JsonObject suit = store.suits.get(suitId);
        if (suit == null) {
            throw BackendServer.ApiError.notFound("suit " + suitId);
        }
        JsonArray days = new JsonArray();
        int dayIndex = 0;
        int completedDays = 0;
        int trainingDays = 0;
        for (JsonElement element : suit.getAsJsonArray("days")) {
            JsonArray todos = new JsonArray();
            boolean dayDone = element.getAsJsonArray().size() > 0;
            for (JsonElement planId : element.getAsJsonArray()) {
                JsonObject plan = store.plan(planId.getAsString());
                String workoutId = str(plan.getAsJsonObject("workout"), "id");
                int index = dayIndex;
                boolean done = store.logsOf(user.id).stream().anyMatch(l -> suitId.equals(str(l.body, "suitId"))
                        && index == num(l.body, "suitDayIndex") && workoutId.equals(l.workoutId()));
                dayDone &= done;
                todos.add(obj("id", planId.getAsString(), "name", str(plan, "name"), "picture", c.url(str(plan, "picture")),
                        "category", str(plan, "category"), "type", "workout", "duration", minutes(store, plan),
                        "completed", done, "hasPlus", isCharged(plan),
                        "schema", "keep://plans/" + planId.getAsString() + "?suitId=" + suitId + "&suitDayIndex=" + dayIndex));
            }
            trainingDays += element.getAsJsonArray().size() > 0 ? 1 : 0;
            completedDays += dayDone ? 1 : 0;
            days.add(obj("dayIndex", dayIndex, "dbDayIndex", dayIndex, "leave", false,
                    "tasks", List.of(obj("title", todos.size() == 0 ? "Rest day" : "Training", "todoList", todos))));
            dayIndex++;
        }
        JsonObject meta = obj("id", suitId, "startDate", user.startDate("suit").format(SUIT_DATE),
                "totalDaysCount", days.size(), "completedDays", completedDays, "trainingDaysCount", trainingDays,
                "name", str(suit, "name"), "cover", c.url(str(suit, "cover")), "suitType", "platform", "version", "1",
                "suitGenerateType", "template", "paidType", 0, "suitTemplateId", suitId, "suitTemplateName", str(suit, "name"));
        return obj("meta", meta, "days", days);
    }

    // ---- the older generation ----

    private static JsonArray oldHome(BackendServer.Call c) {
        Store store = c.server.store;
        Store.User user = c.user();
        JsonArray sections = new JsonArray();
        if (user != null) {
            JsonArray joined = new JsonArray();
            for (String planId : user.joinedPlans) {
                JsonObject plan = store.plan(planId);
                String workoutId = str(plan.getAsJsonObject("workout"), "id");
                joined.add(obj("id", planId, "name", str(plan, "name"), "picture", c.url(str(plan, "picture")),
                        "difficulty", num(plan, "difficulty"), "averageDuration", minutes(store, plan),
                        "category", str(plan, "category"), "paidType", str(plan, "paidType"),
                        "currentWorkout", workoutId, "itemSchema", "keep://plans/" + planId, "days", 1,
                        "curWorkoutFinishTimes", store.logsOf(user.id).stream().filter(l -> workoutId.equals(l.workoutId())).count()));
            }
            sections.add(obj("type", "joinedCourse", "plans", joined));
            JsonObject suitRef = user.seed.getAsJsonObject("suit");
            if (suitRef != null) {
                JsonObject suit = store.suits.get(str(suitRef, "id"));
                sections.add(obj("type", "suit", "suit", obj("id", str(suit, "id"), "title", str(suit, "name"),
                        "subTitle", str(suit, "description"), "picture", c.url(str(suit, "cover")), "text", str(suit, "description"),
                        "schema", "keep://suit/" + str(suit, "id"),
                        "startDate", OLDER_START_DATE.format(user.startDate("suit").atStartOfDay(ZoneId.systemDefault())))));
            }
            JsonObject scheduleRef = user.seed.getAsJsonObject("schedule");
            if (scheduleRef != null) {
                String scheduleId = str(scheduleRef, "id");
                JsonObject schedule = store.schedules.get(scheduleId);
                int today = (int) ChronoUnit.DAYS.between(user.startDate("schedule"), LocalDate.now());
                sections.add(obj("type", "joinedScheduleV2", "userSchedule", obj("id", user.id + "-" + scheduleId,
                        "scheduleId", scheduleId, "startDate", OLDER_START_DATE.format(user.startDate("schedule").atStartOfDay(ZoneId.systemDefault())),
                        "scheduleName", str(schedule, "name"), "picture", c.url(str(schedule, "picture")), "progressTitle", "第" + (today + 1) + "天",
                        "schedule", schedule(c, scheduleId))));
            }
            JsonObject bootcampRef = user.seed.getAsJsonObject("bootcamp");
            if (bootcampRef != null) {
                JsonObject camp = store.bootcamps.get(str(bootcampRef, "id"));
                JsonArray days = camp.getAsJsonArray("days");
                int today = (int) ChronoUnit.DAYS.between(user.startDate("bootcamp"), LocalDate.now());
                boolean training = today < days.size() && days.get(today).getAsJsonArray().size() > 0;
                sections.add(obj("type", "joinedBootcamp", "userBootcamps", List.of(obj("bootcampId", str(camp, "id"),
                        "name", str(camp, "name"), "picture", c.url(str(camp, "picture")),
                        "bootcampState", training ? "inProgress" : "restDay", "progressTitle", "第" + (today + 1) + "天",
                        "workoutCount", training ? days.get(today).getAsJsonArray().size() : 0))));
            }
        }
        JsonArray recommend = new JsonArray();
        for (JsonElement id : store.collectionsFile.getAsJsonArray("recommend")) {
            JsonObject plan = store.plan(id.getAsString());
            recommend.add(obj("id", id.getAsString(), "title", str(plan, "name"), "picture", c.url(str(plan, "picture")),
                    "averageDuration", minutes(store, plan), "difficulty", num(plan, "difficulty"),
                    "description", str(plan, "description"), "category", str(plan, "category"),
                    "paidType", str(plan, "paidType"), "itemSchema", "keep://plans/" + id.getAsString()));
        }
        sections.add(obj("type", "course", "data", recommend));
        return sections;
    }

    private static JsonObject joinOrQuit(BackendServer.Call c, String planId, boolean join) {
        c.server.store.plan(planId);
        Store.User user = c.requireUser();
        if (join) {
            user.joinedPlans.add(planId);
        } else {
            user.joinedPlans.remove(planId);
        }
        return null;
    }

    private static JsonArray courseTypes(BackendServer.Call c) {
        JsonArray types = new JsonArray();
        for (JsonElement element : c.server.store.collectionsFile.getAsJsonArray("courseTypes")) {
            JsonObject type = element.getAsJsonObject();
            types.add(obj("name", str(type, "name"), "photo", c.url(str(type, "photo"))));
        }
        return types;
    }

    /** The older course list of one type (the type's name, as the course types give it). */
    private static JsonObject coursesOfType(BackendServer.Call c) {
        Store store = c.server.store;
        String subCategory = null;
        for (JsonElement type : store.collectionsFile.getAsJsonArray("courseTypes")) {
            if (c.q("courseType").equals(str(type.getAsJsonObject(), "name"))) {
                subCategory = str(type.getAsJsonObject(), "subCategory");
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject plan : store.plans.values()) {
            if ("yes".equals(c.q("all")) && c.q("courseType").isEmpty() || str(plan, "subCategory").equals(subCategory)) {
                data.add(obj("_id", str(plan, "id"), "name", str(plan, "name"), "description", str(plan, "description"),
                        "picture", c.url(str(plan, "picture")), "type", "plan", "difficulty", num(plan, "difficulty"),
                        "averageDuration", minutes(store, plan), "days", 1,
                        "equipments", List.of(str(plan.getAsJsonObject("tags"), "equipment"))));
            }
        }
        return obj("results", obj("scrollId", "", "data", data));
    }

    private static JsonObject schedule(BackendServer.Call c, String scheduleId) {
        Store store = c.server.store;
        JsonObject schedule = store.schedules.get(scheduleId);
        if (schedule == null) {
            throw BackendServer.ApiError.notFound("schedule " + scheduleId);
        }
        Store.User user = c.user();
        JsonArray days = new JsonArray();
        int day = 1;
        int trainingDays = 0;
        for (JsonElement element : schedule.getAsJsonArray("days")) {
            JsonArray workouts = new JsonArray();
            for (JsonElement planId : element.getAsJsonArray()) {
                JsonObject plan = store.plan(planId.getAsString());
                String workoutId = str(plan.getAsJsonObject("workout"), "id");
                workouts.add(obj("_id", workoutId, "id", workoutId, "planId", planId.getAsString(), "name", str(plan, "name"),
                        "picture", c.url(str(plan, "picture")), "duration", minutes(store, plan), "type", "workout"));
            }
            trainingDays += workouts.size() > 0 ? 1 : 0;
            days.add(obj("day", day, "id", scheduleId + "-" + day++, "coachGuide", "", "workouts", workouts));
        }
        return obj("id", scheduleId, "_id", scheduleId, "name", str(schedule, "name"), "picture", c.url(str(schedule, "picture")),
                "description", str(schedule, "description"), "difficulty", num(schedule, "difficulty"),
                "startDate", user == null ? null : OLDER_START_DATE.format(user.startDate("schedule").atStartOfDay(ZoneId.systemDefault())),
                "totalDaysCount", days.size(), "trainingDaysCount", trainingDays, "averageDuration", 15,
                "trainingType", "training", "gender", "F", "days", days);
    }

    /**
     * The older bootcamp: its days with their workouts (a day without one is a rest day), from
     * the day the signed-in user started it; a workout counts as completed once the user logged it.
     */
    private static JsonObject bootcamp(BackendServer.Call c, String bootcampId) {
        Store store = c.server.store;
        JsonObject camp = store.bootcamps.get(bootcampId);
        if (camp == null) {
            throw BackendServer.ApiError.notFound("bootcamp " + bootcampId);
        }
        Store.User user = c.requireUser();
        JsonArray days = new JsonArray();
        int day = 0;
        int trainingDays = 0;
        for (JsonElement element : camp.getAsJsonArray("days")) {
            JsonArray workouts = new JsonArray();
            int duration = 0;
            for (JsonElement planId : element.getAsJsonArray()) {
                JsonObject plan = store.plan(planId.getAsString());
                String workoutId = str(plan.getAsJsonObject("workout"), "id");
                workouts.add(obj("id", workoutId, "name", str(plan, "name"), "planId", planId.getAsString(),
                        "duration", minutes(store, plan), "schema", "keep://plans/" + planId.getAsString() + "?bootcampDay=" + day,
                        "workoutType", "training", "picture", c.url(str(plan, "picture")),
                        "completed", store.logsOf(user.id).stream().anyMatch(l -> workoutId.equals(l.workoutId()))));
                duration += minutes(store, plan);
            }
            trainingDays += workouts.size() > 0 ? 1 : 0;
            days.add(obj("duration", duration, "workouts", workouts));
            day++;
        }
        return obj("bootcamp", obj("id", bootcampId, "name", str(camp, "name"), "summary", str(camp, "description"),
                "description", str(camp, "description"), "picture", c.url(str(camp, "picture")),
                "startTime", OLDER_START_DATE.format(user.startDate("bootcamp").atStartOfDay(ZoneId.systemDefault())),
                "totalDaysCount", days.size(), "trainingDaysCount", trainingDays, "days", days));
    }
}
