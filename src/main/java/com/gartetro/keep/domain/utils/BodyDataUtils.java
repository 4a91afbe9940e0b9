/*
 * Holds range checks for body measurements and the defaults for height and weight, and formats a
 * calendar date as a "month/day" label for line chart axes.
 */
package com.gartetro.keep.domain.utils;

import java.util.Calendar;

public class BodyDataUtils {
    private static final double MIN = 10.0;
    private static final double MIN_BODY_FAT = 1.0;

    private static final double MAX = 300.0;
    private static final double MAX_BODY_FAT = 100.0;

    public static final int MALE_DEFAULT_HEIGHT = 175;
    public static final int FEMALE_DEFAULT_HEIGHT = 165;
    public static final int MALE_DEFAULT_WEIGHT = 70;
    public static final int FEMALE_DEFAULT_WEIGHT = 50;

    private BodyDataUtils() {
    }

    /**
     * Both bounds are exclusive, so exactly 10.0 or 300.0 is rejected while 10.5 passes.
     */
    public static boolean isCorrectNumber(double number) {
        return number > MIN && number < MAX;
    }

    /**
     * Bounds are exclusive here too: 1.0 and 100.0 both fail, and 99.9 passes.
     */
    public static boolean isBodyFatCorrectNumber(double number) {
        return number > MIN_BODY_FAT && number < MAX_BODY_FAT;
    }

    public static String dateToLineChartXAis(Calendar calendar) {
        // Calendar.MONTH counts from zero, so one is added; March 5 gives 2 + 1 = 3 and the label
        // "3/5".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return month + "/" + day;
    }

}
