/*
 * Gathers the fixed texts that outdoor screens share: intent extra keys, keys for showing guides,
 * schedule source type names, asset paths for warm-up and stretch prompts, and a few display
 * values. The Source enum lists four source values as lowercase constants.
 */
package com.gartetro.keep.data.constants.outdoor;

public class OutdoorConstants {
    public static final String INTENT_KEY_START_TIME = "startTime";
    public static final String INTENT_KEY_WORKOUT_TYPE = "workoutType";
    /**
     * Extras are matched by exact key text, so the sender and the receiver must both use this
     * constant; its text is "runningId".
     */
    public static final String INTENT_KEY_LOG_ID = "runningId";

    public static final String INTENT_KEY_SOURCE = "source";
    public static final String INTENT_KEY_IS_FROM_LOCAL_SEND_DATA = "isFromLocalSendData";

    public static final String SCHEDULE_DAY_INTENT_KEY = "scheduleDay";
    public static final String INTENT_KEY_FROM_SCHEDULE_WORKOUT_ID = "workoutId";
    public static final String KEY_ROUTE_ID = "route_id";

    public static final String IS_FROM_SCHEMA_INTENT_KEY = "isFromSchema";
    public static final String IS_FROM_RUNNING_ASSISTANT = "isFromRunningAssistant";

    public static final String KEY_IS_FROM_ROUTE = "isFromRoute";
    public static final String KEY_IS_FROM_MY_ROUTE = "isFromMyRoute";
    public static final String KEY_IS_ROUTE_NAME = "route_name";
    public static final String KEY_IS_BELONG_LOG = "belong_log_key";

    public static final String KEY_IS_SHOULD_LOAD_ROUTE_DETAIL = "shouldLoadRouteDetail";
    public static final String KEY_IS_BEFORE_OUTDOOR_TRAIN = "isBeforeTrain";

    public static final String STEP_DETECTOR_FILTER_SO_NAME = "stepDetectorFilter";

    /**
     * A scheme prefix that includes "://", so a style string beginning with it can be recognised
     * with a startsWith check.
     */
    public static final String MAP_BOX_STYLE_TAG = "mapbox://";

    public static final String IS_SHOW_MAPBOX_GUIDE_KEY = "is_show_mapbox_guide";
    public static final String IS_SHOW_DATA_DETAIL_GUIDE_KEY = "is_show_data_detail_guide";

    public static final String DEVICE_APPLE_WATCH = "AppleWatch";

    public static final String USER_SCHEDULE_SOURCE_TYPE = "user_schedule";
    public static final String OFFICIAL_SCHEDULE_SOURCE_TYPE = "official_schedule";

    /**
     * A private folder with a trailing slash; the six warm-up and stretch paths are built from it
     * the same way SoundPath builds its nested-class paths.
     */
    private static final String RUNNING_FIX_DATA_ROOT_ASSET_PATH = "running/assistant/";
    public static final String STRETCH_START_FILE_NAME = RUNNING_FIX_DATA_ROOT_ASSET_PATH + "Rstretch_start.mp3";
    public static final String STRETCH_FINISH_FILE_NAME = RUNNING_FIX_DATA_ROOT_ASSET_PATH + "Rstretch_complete.mp3";
    public static final String RUNNING_COMPLETE_STRETCH_FILE_NAME = RUNNING_FIX_DATA_ROOT_ASSET_PATH + "Rrunning_complete_stretch.mp3";
    public static final String WARM_UP_CLICK_FILE_NAME = RUNNING_FIX_DATA_ROOT_ASSET_PATH + "Rwarmup_run.mp3";
    public static final String WARM_UP_START_FILE_NAME = RUNNING_FIX_DATA_ROOT_ASSET_PATH + "Rwarmup_start.mp3";
    public static final String WARM_UP_FINISH_FILE_NAME = RUNNING_FIX_DATA_ROOT_ASSET_PATH + "Rwarmup_complete.mp3";

    public static final String INTERVAL_RUN_SUBTYPE_IN_ENTRY = "intervalRun";

    /**
     * As a float, 0.8f widens to about 0.80000001, so a double score of exactly 0.8 compares as
     * below it.
     */
    public static final float DOUBTFUL_SCORE = 0.8f;
    public static final String NOT_VALID_TEXT = "--";

    /**
     * The constants are lowercase, so name() gives "complete", "datacenter", "entry" or "history".
     * valueOf accepts only those exact texts: valueOf("History") throws IllegalArgumentException,
     * and valueOf(null) throws NullPointerException.
     */
    public enum Source {
        complete, datacenter, entry, history
    }

}
