/*
 * Defines integer flags for outdoor track points and groups the flags that mark fake points into
 * one set for membership checks.
 */
package com.gartetro.keep.data.constants.outdoor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class OutdoorPointFlags {

    public static final int OUTDOOR_SPECIAL_POINT_FLAG = 11;
    public static final int FAKE_POINT_PAUSE = 21;
    public static final int FAKE_POINT_ONLY = 26;
    public static final int FAKE_POINT_END = 27;
    public static final int FAKE_POINT_RESUME = 28;
    public static final int LAST_POINT = 29;
    public static final int STEP_POINT_NORMAL_GEO_LARGER = 40;
    public static final int STEP_POINT_NORMAL_STEP_LARGER = 41;
    public static final int AUTO_TRAIN_POINT_FLAG = 51;
    public static final int GEO_POINT_SMOOTHED = 31;
    public static final int FAKE_POINT_TIAN_AN_MEN = 25;
    public static final int INTERVAL_RUN_FLAG_BASE = 300;

    /**
     * Holds the five FAKE_POINT values 21, 25, 26, 27 and 28; an int argument autoboxes, so
     * FAKE_FLAGS.contains(27) is true while contains(29) for LAST_POINT is false.
     */
    public static final Set<Integer> FAKE_FLAGS = new HashSet<Integer>(Arrays.asList(FAKE_POINT_PAUSE, FAKE_POINT_TIAN_AN_MEN, FAKE_POINT_ONLY, FAKE_POINT_END, FAKE_POINT_RESUME));


    private OutdoorPointFlags() {

    }

}
