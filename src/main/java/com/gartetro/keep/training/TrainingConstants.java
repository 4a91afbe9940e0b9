/*
 * Holds the shared string keys and one int limit used across the training module. These cover the
 * Bundle extra names for where a plan was started and on which day, the boot camp and suit ids,
 * the PHONE and TV labels, and keys whose names refer to sound and volume settings.
 */
package com.gartetro.keep.training;

public class TrainingConstants {

    public static final String BOOT_CAMP_ID = "bootCampId";
    public static final String SUIT_ID = "suitId";

    public static final String PHONE = "phone";
    public static final String TV = "TV";

    /**
     * BaseData's Bundle constructor reads the IS_FROM_* booleans and the *_DAY ints under these
     * keys. A missing key reads back as false or 0.
     */
    public static final String IS_FROM_SCHEDULE_INTENT_KEY = "isFromSchedule";
    public static final String IS_FROM_BOOTCAMP_INTENT_KEY = "isFromBootCamp";
    public static final String IS_FROM_SUIT_INTENT_KEY = "isFromSuit";
    public static final String IS_OFFICIAL_INTENT_KEY = "isOfficial";
    public static final String SCHEDULE_DAY_INTENT_KEY = "scheduleDay";
    public static final String BOOT_CAMP_DAY_INTENT_KEY = "bootCampDay";
    public static final String SUIT_DAY_INTENT_KEY = "suitDay";

    public static final String SHOULD_PLAY_BACK_SOUND = "shouldbacksound";
    public static final String SHOULD_PLAY_COMMNENTARY = "shouldPlayCommentary";
    public static final String PLAY_VOLUME = "play_volume";
    public static final String BG_MUSIC_VOLUME = "bgmusic_volume";
    public static final String FULL_VIDEO_VOLUME = "full_video_volume";
    public static final String IS_PLAY_SOUND_DISABLE = "isplaysounddisable";
    public static final int WORKOUT_TIMELINE_LIMIT = 3;
}
