/*
 * Holds the type tags that classify home-data sections, plus a few training limits.
 * MainActivityPresenterImpl compares each section's type against JOINED_SCHEDULE_TYPE_V2 and
 * JOINED_COURSE_TYPE to decide where its contents are stored.
 */
package com.gartetro.androidtv.common;

public class TrainingConstants {

    public static final String RECOMMEND_COURSE = "course";
    /**
     * The tags are matched with String.equals, so they are case-sensitive and must equal the
     * server's type strings exactly.
     */
    public static final String JOINED_COURSE_TYPE = "joinedCourse";
    public static final String JOINED_SUIT_TYPE = "suit";
    public static final String JOINED_SCHEDULE_TYPE = "joinedSchedule";
    public static final String JOINED_BOOTCAMP_TYPE = "joinedBootcamp";
    public static final String JOINED_SCHEDULE_TYPE_V2 = "joinedScheduleV2";
    public static final String SUIT_WORKOUT_TYPE_RUNNING = "runningWorkout";
    public static final String SCHEDULE_WORKOUT_TYPE_RUNNING = "running";
    public static final String ALL_RECOMMEND_COURSE = "all_recommend"; //推荐课表
    public static final String ALL_COURSE = "all_course";
    public static final int UNDER_SHELF_STATE_VALUE = 5;
    public static final int WORKOUT_TIMELINE_LIMIT = 3;
}
