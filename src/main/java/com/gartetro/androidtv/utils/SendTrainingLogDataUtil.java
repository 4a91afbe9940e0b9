/*
 * Converts a duration in seconds to minutes for training log data.
 */
package com.gartetro.androidtv.utils;

public class SendTrainingLogDataUtil {

    public static int second2Minute(int timeInSecond) {
        // Anything under 60 seconds counts as 1 minute, including 0 and negative values. Longer
        // times round to the nearest minute: 90 gives 2 and 89 gives 1.
        return timeInSecond < 60 ? 1 : Math.round((float) timeInSecond / 60);
    }

}
