/*
 * Keeps the string values for course categories and subcategories as constants in two nested
 * holder classes.
 */
package com.gartetro.keep.data.model.home;

public class CourseConstants {

    public static class CourseCategory {
        public static final String ALL = "all";
        public static final String RUNNING = "running";
        public static final String YOGA = "yoga";
        public static final String HIKING = "hiking";
        public static final String TRAINING = "training";
    }

    /**
     * Subcategory values are not unique. TRAINING_NORMAL, RUNNING_NORMAL and YOGA_NORMAL are all
     * "normal", and TRAINING_RUNNING equals CourseCategory.RUNNING. A subcategory value only tells
     * the cases apart when read together with its category, so an equals check against
     * RUNNING_NORMAL also matches a yoga or training "normal".
     */
    public static class CourseSubCategory {
        public static final String TRAINING_NORMAL = "normal";
        public static final String TRAINING_DRILL = "drill";
        public static final String TRAINING_FOOTBALL = "football";
        public static final String TRAINING_RECOVERY = "recovery";
        public static final String TRAINING_RUNNING = "running";
        public static final String RUNNING_NORMAL = "normal";
        public static final String RUNNING_KELOTON = "keloton";
        public static final String RUNNING_PUNCHEUR = "puncheur";
        public static final String RUNNING_TREADMILL_INTERVAL = "treadmillInterval"; //跑步机间歇
        public static final String RUNNING_INTERVAL_RUN = "intervalRun"; //间歇跑
        public static final String RUNNING_WALKMAN = "walkman";
        public static final String POWER = "power";
        //瑜伽课程分两种，一种普通，一种靠冥想修身养心的
        public static final String YOGA_NORMAL = "normal";
        public static final String YOGA_MEDITATION = "meditation";
    }
}
