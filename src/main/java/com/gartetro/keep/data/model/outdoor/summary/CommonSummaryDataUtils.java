/*
 * Holds only a private default point count of 300.
 */
package com.gartetro.keep.data.model.outdoor.summary;

public class CommonSummaryDataUtils {
    private static final int DEFAULT_POINT_COUNT = 300;
}
