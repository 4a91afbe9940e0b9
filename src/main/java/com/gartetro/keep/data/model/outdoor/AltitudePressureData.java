/*
 * Stores one altitude sample with its timestamp, distance and pressure. Lombok's @Data generates
 * the getters, setters, equals and hashCode; the generated getTimestamp and getDistance satisfy
 * AbstractDistanceData. getData supplies the interface's value from altitude, and the nested
 * comparator sorts samples by time.
 */
package com.gartetro.keep.data.model.outdoor;

import java.util.Comparator;

import lombok.Data;
import lombok.ToString;

/**
 * Description: 只有高度数据，没有气压数据，就用高度替代气压
 */

@Data
@ToString
public class AltitudePressureData implements AbstractDistanceData {


    private long timestamp;
    private float distance;
    private float pressure;
    private double altitude;

    public AltitudePressureData(long timestamp, float distance, double altitude) {
        // Pressure defaults to 0 here, so a sample built this way cannot be told apart from one
        // whose real pressure reading was 0.
        this(timestamp, distance, 0, altitude);
    }

    public AltitudePressureData(long timestamp, float distance, float pressure, double altitude) {

        this.timestamp = timestamp;
        this.distance = distance;
        this.pressure = pressure;
        this.altitude = altitude;
    }


    @Override
    public float getData() {
        // Altitude is narrowed from double to float, so fine precision can be lost; pressure is
        // never part of this value.
        return (float) altitude;
    }

    /**
     * For example, sorting samples with timestamps 5 and 2 gives 2 then 5; Long.compare avoids the
     * overflow that subtracting two longs and casting to int could cause.
     */
    public static class ReverseComparator implements Comparator<AltitudePressureData> {

        @Override
        public int compare(AltitudePressureData lhs, AltitudePressureData rhs) {
            // Orders by timestamp, earlier first.
            return Long.compare(lhs.timestamp, rhs.timestamp);
        }
    }
}
