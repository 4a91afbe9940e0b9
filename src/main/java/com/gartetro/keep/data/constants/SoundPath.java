/*
 * Builds relative audio paths for voice prompts by joining a folder prefix to an mp3 file name at
 * compile time, grouped by topic into nested classes. Each nested class keeps its folder in a
 * private constant, so callers only see finished paths such as "running/Rcalorie.mp3". Besides
 * full paths, a few constants are only pieces meant for concatenation: a folder, a prefix or a
 * tail that still needs a middle part and sometimes the ".mp3" suffix. No path starts with a
 * slash, so each one resolves only against a base location chosen by whatever plays it.
 */
package com.gartetro.keep.data.constants;

public class SoundPath {
    /**
     * For names built without an extension: Common.MODAL_PARTICLE_PREFIX + "1" + this suffix gives
     * "common/modalparticle/Rcheer_1.mp3".
     */
    public static final String AUDIO_FILE_NAME_SUFFIX = ".mp3";
    public static final String PHASE_NAME_MARKER = "#";
    /**
     * A public folder prefix that sits outside any nested class and already ends in a slash, so a
     * file name can be appended to it directly.
     */
    public static final String COMMENTARY_PREFIX = "commentary/";

    private SoundPath() {
        /* cannot be instantiated */
    }

    /**
     * Interval-run prompts, all under "interval_run/" with file names starting with "R"; the
     * countdown marks run from three minutes down to ten seconds.
     */
    public static class IntervalRun {
        private static final String INTERVAL_RUN_PATH = "interval_run/";
        public static final String FIRST_PERIOD = INTERVAL_RUN_PATH + "Rfirst_period.mp3";
        public static final String LAST_PERIOD = INTERVAL_RUN_PATH + "Rlast_period.mp3";
        public static final String LAST_30_SECOND = INTERVAL_RUN_PATH + "Rlast_30second.mp3";
        public static final String LAST_10_SECOND = INTERVAL_RUN_PATH + "Rlast_10second.mp3";
        public static final String LAST_1_MIN = INTERVAL_RUN_PATH + "Rlast_1min.mp3";
        public static final String LAST_2_MIN = INTERVAL_RUN_PATH + "Rlast_2min.mp3";
        public static final String LAST_3_MIN = INTERVAL_RUN_PATH + "Rlast_3min.mp3";

        /**
         * Distance marks and time marks are separate files, and the 100 m and 500 m marks each
         * also have a _LONG file of their own.
         */
        public static final String PERIOD_START = INTERVAL_RUN_PATH + "Rnext_period_start.mp3";
        public static final String PERIOD_100M_REMAINED = INTERVAL_RUN_PATH + "Rperiod_100m_remained.mp3";
        public static final String PERIOD_200M_REMAINED = INTERVAL_RUN_PATH + "Rperiod_200m_remained.mp3";
        public static final String PERIOD_500M_REMAINED = INTERVAL_RUN_PATH + "Rperiod_500m_remained.mp3";
        public static final String PERIOD_50M_REMAINED = INTERVAL_RUN_PATH + "Rperiod_50m_remained.mp3";
        public static final String PERIOD_30_SECOND = INTERVAL_RUN_PATH + "Rperiod_30s_remained.mp3";
        public static final String PERIOD_1_MIN = INTERVAL_RUN_PATH + "Rperiod_1min_remained.mp3";
        public static final String PERIOD_5_MIN = INTERVAL_RUN_PATH + "Rperiod_5min_remained.mp3";
        public static final String PERIOD_HALF_TIME_COMPLETE = INTERVAL_RUN_PATH + "Rperiod_half_time_completed.mp3";
        public static final String PERIOD_100M_REMAINED_LONG = INTERVAL_RUN_PATH + "Rperiod_100m_remained_long.mp3";
        public static final String PERIOD_500M_REMAINED_LONG = INTERVAL_RUN_PATH + "Rperiod_500m_remained_long.mp3";
        public static final String PERIOD_DISTANCE_REMAINED = INTERVAL_RUN_PATH + "Rperiod_distance_remained.mp3";


        /**
         * The half-distance prompt has a plain file and a separate time-cost file, so either one
         * can be picked without the other.
         */
        public static final String HALF_DISTANCE_COMPLETED = INTERVAL_RUN_PATH + "Rperiod_half_distance_completed.mp3";
        public static final String HALF_DISTANCE_COMPLETED_TIME_COST = INTERVAL_RUN_PATH + "Rperiod_half_distance_completed_timecost.mp3";
        public static final String LAST_PERIOD_COMPLETED = INTERVAL_RUN_PATH + "Rlast_period_completed.mp3";
        public static final String OUTDOOR_CONFIRM = INTERVAL_RUN_PATH + "Rourdoor_confirm.mp3";
    }

    /**
     * Shared units and status words under "common/"; PROMPT sits one level deeper, in
     * "common/prompt/".
     */
    public static class Common {
        private static final String COMMON_PATH = "common/";
        public static final String SECONDS = COMMON_PATH + "Rseconds.mp3";
        public static final String HOURS = COMMON_PATH + "Rhours.mp3";
        public static final String MINUTE_FEN = COMMON_PATH + "Rminutes.mp3";
        public static final String MINUTE_FEN_ZHONG = COMMON_PATH + "Rminute2.mp3";
        public static final String KM = COMMON_PATH + "Rkm.mp3";
        public static final String Meter = COMMON_PATH + "Rmeter.mp3";
        public static final String PAUSE = COMMON_PATH + "Rpause.mp3";
        public static final String RESUME = COMMON_PATH + "Rresume.mp3";
        public static final String TIME_COST = COMMON_PATH + "Rtimecost.mp3";
        public static final String COMPLETE = COMMON_PATH + "Rcomplete.mp3";
        public static final String ALREADY_PAUSED = COMMON_PATH + "Ralready_paused.mp3";
        public static final String PROMPT = COMMON_PATH + "prompt/Rprompt.mp3";
        /**
         * MODAL_PARTICLE is a folder with no trailing slash and no file, and MODAL_PARTICLE_PREFIX
         * appends "/Rcheer_", so a full cheer path still needs a middle part and
         * AUDIO_FILE_NAME_SUFFIX.
         */
        public static final String MODAL_PARTICLE = COMMON_PATH + "modalparticle";
        public static final String MODAL_PARTICLE_PREFIX = MODAL_PARTICLE + "/Rcheer_";
    }

    public static class Misc {
        /**
         * Has no folder, so this file resolves at the base location itself, unlike every other
         * path in this class.
         */
        public static final String COUNT_DOWN_END = "countdownend.mp3";
    }

    /**
     * Number files live under "number/" and are mostly reached through prefixes, with only four
     * fixed paths.
     */
    public static class Number {
        private static final String NUMBER_PATH = "number/";
        public static final String N_PREFIX = NUMBER_PATH + "N";
        /**
         * Has no folder, so it only fits as the tail after a prefix: "number/N" + "12" + "_R.mp3"
         * gives "number/N12_R.mp3".
         */
        public static final String R_POSTFIX = "_R.mp3";
        /**
         * The fixed files below follow this dotted form: N000_DOT_PREFIX + "5.mp3" gives
         * "number/N000.5.mp3", the same text as N000_DOT_5.
         */
        public static final String N000_DOT_PREFIX = NUMBER_PATH + "N000.";
        public static final String N00_PREFIX = NUMBER_PATH + "N00";
        public static final String N002_3 = NUMBER_PATH + "N002_3.mp3";
        public static final String N000_DOT_5= NUMBER_PATH + "N000.5.mp3";
        public static final String N000_DOT_75 = NUMBER_PATH + "N000.75.mp3";
        /**
         * Its value uses the dotted form too, equal to N000_DOT_PREFIX + "25.mp3", even though its
         * name has no DOT.
         */
        public static final String N000_25 = NUMBER_PATH + "N000.25.mp3";
    }

    /**
     * Distance, record, route and goal prompts for running all share the one "running/" folder.
     */
    public static class Running {
        private static final String RUNNING_PATH = "running/";
        public static final String KILO_CALORIE = RUNNING_PATH + "Rcalorie.mp3";
        public static final String RUN_DISTANCE_MP3 = RUNNING_PATH + "Rrunned_distance.mp3";
        public static final String AUTO_COMPLETE = RUNNING_PATH + "Rrunning_auto_complete.mp3";
        public static final String BREAK_RECORD_PACE = RUNNING_PATH + "Rbreak_record_pace.mp3";
        public static final String BREAK_RECORD_DURATION = RUNNING_PATH + "Rbreak_record_duration.mp3";
        public static final String BREAK_RUNNING_RECORD_DISTANCE = RUNNING_PATH + "Rbreak_running_record_distance.mp3";
        public static final String ROUTE_SEGMENT_TYPE_NORMAL = RUNNING_PATH + "Rroute_normal.mp3";
        public static final String ROUTE_SEGMENT_TYPE_NORMAL_DIRECTION = RUNNING_PATH + "Rroute_normal_direction.mp3";
        public static final String ROUTE_SEGMENT_TYPE_LOOP = RUNNING_PATH + "Rroute_loop.mp3";
        public static final String ROUTE_SEGMENT_TYPE_TRACK = RUNNING_PATH + "Rroute_track.mp3";
        public static final String PASS_ROUTE_START_POINT = RUNNING_PATH + "Rroute_start.mp3";
        public static final String PASS_ROUTE_END_POINT = RUNNING_PATH + "Rroute_end.mp3";

        public static final String GOAL_HALF_DISTANCE = RUNNING_PATH + "Rgoal_half_distance.mp3";
        public static final String GOAL_HALF_CALORIE = RUNNING_PATH + "Rgoal_half_calorie.mp3";
        public static final String GOAL_THREE_QUARTER_CALORIE = RUNNING_PATH + "Rgoal_three_quarters_calorie.mp3";
        public static final String GOAL_HALF_TIME = RUNNING_PATH + "Rgoal_half_time.mp3";
        public static final String GOAL_COMPLETE = RUNNING_PATH + "Rgoal_complete.mp3";
        public static final String CALORIE_BURNED = RUNNING_PATH + "Rgoal_complete_caloriecost.mp3";
        public static final String GOAL_REMAIN_DISTANCE = RUNNING_PATH + "Rgoal_remain_distance.mp3";
        public static final String GOAL_HALF_DISTANCE_TIMECOST = RUNNING_PATH + "Rgoal_half_distance_timecost.mp3";
        public static final String GOAL_COMPLETE_TIME_COST = RUNNING_PATH + "Rgoal_complete_timecost.mp3";
        public static final String GOAL_LAST5MIN_TIME = RUNNING_PATH + "Rgoal_last5min_time.mp3";
        public static final String GOAL_LAST500_DISTANCE = RUNNING_PATH + "Rgoal_last500_distance.mp3";
        public static final String RECENT_1KM_TIME_COST = RUNNING_PATH + "Rrecent_1km_timecost.mp3";
        /**
         * The two marathon prompts sit one level deeper, in "running/marathon/".
         */
        public static final String HALF_MARATHON_DISTANCE = RUNNING_PATH + "marathon/Rhalf_marathon_distance.mp3";
        public static final String FULL_MARATHON_DISTANCE = RUNNING_PATH + "marathon/Rfull_marathon_distance.mp3";
    }

    public static class Cycling {
        private static final String CYCLING_PATH = "cycling/";
        public static final String AUTO_COMPLETE = CYCLING_PATH + "Rcycling_auto_complete.mp3";
        public static final String CYCLED_DISTANCE = CYCLING_PATH + "Rcycled_distance.mp3";
        public static final String AVERAGE_SPEED = CYCLING_PATH + "Raverage_speed.mp3";
        public static final String KM_PER_HOUR = CYCLING_PATH + "Rkm_per_hour.mp3";
        public static final String BREAK_CYCLING_RECORD_DISTANCE = CYCLING_PATH + "Rbreak_cycling_record_distance.mp3";
        public static final String BREAK_CYCLING_RECORD_DURATION = CYCLING_PATH + "Rbreak_cycling_record_duration.mp3";
        /**
         * RECENT_PREFIX and RECENT_POSTFIX bracket a distance: "cycling/Rrecent_" + "5" + "km.mp3"
         * gives "cycling/Rrecent_5km.mp3". The postfix already carries ".mp3", so adding
         * AUDIO_FILE_NAME_SUFFIX as well would end the name in ".mp3.mp3".
         */
        public static final String RECENT_PREFIX = CYCLING_PATH + "Rrecent_";
        public static final String RECENT_POSTFIX = "km.mp3";
    }

}
