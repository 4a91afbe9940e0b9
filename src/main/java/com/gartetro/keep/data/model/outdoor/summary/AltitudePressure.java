/*
 * One sample of altitude, air pressure and distance at a timestamp, with Lombok accessors and a
 * comparator over timestamps.
 */
package com.gartetro.keep.data.model.outdoor.summary;

import java.util.Comparator;

import lombok.Data;

@Data
public class AltitudePressure {

    public static long timestampOf(AltitudePressure altitudePressure) {
        return altitudePressure.timestamp;
    }

    private long timestamp;
    private float distance;

    private float pressure;

    private double altitude;

    public static class ReverseComparator implements Comparator<AltitudePressure> {
        @Override
        public int compare(AltitudePressure lhs, AltitudePressure rhs) {
            // Subtracts timestamps, so earlier samples sort first: 1000 against 3000 gives -2000,
            // and the difference is cast to int.
            return (int) (timestampOf(lhs) - timestampOf(rhs));
        }
    }
}
