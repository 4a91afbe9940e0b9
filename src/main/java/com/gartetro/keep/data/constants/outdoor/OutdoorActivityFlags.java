/*
 * Assigns integer codes to facts about an outdoor activity record: broken records, GPS coverage,
 * service crash recovery, auto pause, step frequency, pressure and altitude baseline, and pace
 * limits. Codes are grouped by topic rather than by value, so the order in which they are declared
 * is not numeric order. No two constants share a value.
 */
package com.gartetro.keep.data.constants.outdoor;

public class OutdoorActivityFlags {

    /**
     * Each value is a whole code, not a single bit: 0x000B, 0x000C and 0x000D all contain bit
     * 0x0008, so OR-ing two of them into one int would leave neither one recoverable.
     */
    public static final int BREAK_DISTANCE_FLAG = 0x000B;
    public static final int BREAK_DURATION_FLAG = 0x000C;
    public static final int BREAK_KM_PACE_FLAG = 0x000D;
    public static final int FOREIGN_USER_FLAG = 0x0014;
    public static final int SCREENSHOT_PRIVATE = 0x0015;
    public static final int LOAD_NOT_COMPLETE_WHEN_SCREENSHOT = 0x0016;
    public static final int ALL_POINTS_FROM_GPS = 0x001C;
    public static final int NO_POINT_FROM_GPS = 0x001D;
    public static final int RUN_TARGET_COMPLETE = 0x001F;
    public static final int RUN_TARGET_NOT_COMPLETE = 0x0020;

    public static final int INCLUDE_STEP_POINT = 0x002B;

    public static final int SERVICE_CRASH_KILL = 0x0032;
    public static final int SERVICE_RECOVER_BY_BROADCAST = 0x0033;
    public static final int CRASH_RECOVERY_SERVICE_SURVIVAL = 0x0035;
    /**
     * Declared after 0x0035 but valued 0x0034, so the five service codes cover 0x0032 to 0x0036
     * with no gaps and no repeats.
     */
    public static final int SERVICE_CRASH_RECOVERY = 0x0034;
    public static final int SERVICE_RECOVER_BY_DAEMON = 0x0036;
    public static final int GEO_POINT_FEW_COMPLETION = 0x0190;

    public static final int AUTO_PAUSE_UN_SUPPORT = 0x01C2;
    public static final int AUTO_PAUSE_CLOSE = 0x01C3;
    public static final int AUTO_PAUSE_OPEN = 0x01C4;

    public static final int DEVICE_NOT_SUPPORT_STEP_FREQUENCY = 0x019A;
    public static final int HAS_STEP_FREQUENCY_DATA = 0x019B;
    /**
     * The step-frequency codes span two ranges: 0x019A and 0x019B sit with the other device codes,
     * while the under-size and overlarge codes use 0x1019 and 0x1021.
     */
    public static final int DEVICE_SUPPORT_STEP_FREQUENCY_BUT_DATA_UNDER_SIZE = 0x1019;
    public static final int DEVICE_SUPPORT_STEP_FREQUENCY_BUT_DATA_OVERLARGE = 0x1021;

    public static final int USER_CALIBRATED = 0x019F;

    public static final int DEVICE_NOT_SUPPORT_PRESSURE = 0x01A4;
    public static final int HAS_PRESSURE_DATA = 0x01A5;
    public static final int DEVICE_SUPPORT_PRESSURE_BUT_NO_DATA = 0x01A6;
    public static final int BASELINE_ALTITUDE_SUCCESS = 0x10C5;
    public static final int BASELINE_ALTITUDE_FAILED = 0x10C6;

    public static final int TREADMILL_STEP_FREQUENCY_UNDER_SIZE = 0x102D;
    public static final int TREADMILL_STEP_FREQUENCY_OVER_LARGE = 0x1035;

    public static final int AVERAGE_PACE_LARGEST = 0x2522;
    public static final int MIN_CURRENT_PACE_LARGEST = 0x2523;

    private OutdoorActivityFlags() {

    }
}
