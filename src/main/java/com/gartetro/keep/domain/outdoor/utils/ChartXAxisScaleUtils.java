/*
 * Chooses an x-axis tick step that splits a chart's time span or distance into at most eight
 * intervals. It picks the smallest step from a fixed ascending list, or the largest step if none
 * fits.
 */
package com.gartetro.keep.domain.outdoor.utils;

public class ChartXAxisScaleUtils {
    private static final int MAX_COUNT = 8;
    private static final int[] TIME_SCALE_GRANULARITIES = {1, 2, 5, 10, 15, 20, 30, 60, 90, 120, 180};
    private static final double[] DISTANCE_SCALE_GRANULARITIES = {0.1, 0.2, 0.5, 1, 2, 5, 10, 20, 50, 100, 200, 500};

    private ChartXAxisScaleUtils() {
    }

    /**
     * Counts intervals rounded up, so 17 with step 2 gives 9 (too many), while step 5 gives 4 and
     * is chosen.
     */
    public static int getTimeScaleGranularity(int totalDuration) {
        int scaleGranularity = TIME_SCALE_GRANULARITIES[TIME_SCALE_GRANULARITIES.length - 1];
        for (int tempScaleGranularity : TIME_SCALE_GRANULARITIES) {
            int count = totalDuration / tempScaleGranularity;
            if (totalDuration % tempScaleGranularity != 0) {
                ++count;
            }
            if (count <= MAX_COUNT) {
                scaleGranularity = tempScaleGranularity;
                break;
            }
        }
        return scaleGranularity;
    }

    /**
     * Compares the unrounded quotient, so 0.85 km with step 0.1 gives 8.5 and is rejected, while
     * 0.2 gives 4.25 and is chosen.
     */
    public static double getDistanceScaleGranularity(double totalDistanceInKm) {
        double scaleGranularity = DISTANCE_SCALE_GRANULARITIES[DISTANCE_SCALE_GRANULARITIES.length - 1];
        for (double tempScaleGranularity : DISTANCE_SCALE_GRANULARITIES) {
            if ((totalDistanceInKm / tempScaleGranularity) <= MAX_COUNT) {
                scaleGranularity = tempScaleGranularity;
                break;
            }
        }
        return scaleGranularity;
    }
}
