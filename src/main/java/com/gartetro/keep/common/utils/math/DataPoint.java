package com.gartetro.keep.common.utils.math;

/**
 * A DataPoint is a point in the X-Y real plane.
 */
public class DataPoint {

    /**
     * Both coordinates are final, so a point never changes after it is built.
     */
    public final double x;
    public final double y;

    public DataPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

}
