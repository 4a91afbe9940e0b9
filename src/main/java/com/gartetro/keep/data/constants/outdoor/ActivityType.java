/*
 * Names activity types and two sub-types as strings; CYCLE is "cycling", the same text as
 * HomePageTab.CYCLING_TAB_TYPE, while RUN is "run" and not "running".
 */
package com.gartetro.keep.data.constants.outdoor;

public class ActivityType {

    public final static String UNKNOWN = "";
    public final static String RUN = "run";
    public final static String WALK = "walk";
    public final static String CYCLE = "cycling";

    public final static String SUB_OUTDOOR_RUNNING = "outdoorrunning";
    public final static String SUB_TREADMILL = "treadmill";

    private ActivityType() {
        /* cannot be instantiated */
    }
}
