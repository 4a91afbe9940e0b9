/*
 * Tracks the smallest latitude and longitude box that covers every point passed to update.
 */
package com.gartetro.keep.data.model.outdoor.summary;

public class CoordinateBounds {
    /**
     * Infinite starting values make the first update set all four bounds to that point, and before
     * any update each minimum is larger than its maximum.
     */
    private double minLongitude = Double.POSITIVE_INFINITY;
    private double minLatitude = Double.POSITIVE_INFINITY;

    private double maxLongitude = Double.NEGATIVE_INFINITY;
    private double maxLatitude = Double.NEGATIVE_INFINITY;

    /**
     * Widens the bounds to take in the point.
     */
    public void update(double latitude, double longitude) {
        minLatitude = Math.min(minLatitude, latitude);
        maxLatitude = Math.max(maxLatitude, latitude);
        minLongitude = Math.min(minLongitude, longitude);
        maxLongitude = Math.max(maxLongitude, longitude);
    }
}
