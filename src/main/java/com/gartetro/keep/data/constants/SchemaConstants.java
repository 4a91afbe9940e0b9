/*
 * URI strings with the keep scheme, used by app and server, for timeline pages per sport and for
 * an activities page; the OLD forms use an underscore path.
 */
package com.gartetro.keep.data.constants;

/**
 * 这里存放被APP端/服务端使用的schema
 */

public class SchemaConstants {

    // 时间线
    public static final String TIMELINE_RUNNING = "keep://timeline/running";
    public static final String TIMELINE_RUNNING_OLD = "keep://timeline_running/";

    public static final String TIMELINE_CYCLING = "keep://timeline/cycling";
    /**
     * Ends in a slash, unlike the running and cycling forms.
     */
    public static final String TIMELINE_WORKOUT = "keep://timeline/workouts/";
    public static final String TIMELINE_WORKOUT_OLD = "keep://timeline_workout/";

    public static final String EC_ACTIVITY = "keep://activities";
}
