/*
 * Static helpers for the altitude processors: a check for a barometric sensor, the highest finite
 * altitude in a list, rebuilding altitudes from pressure readings against a known starting
 * altitude, and building a fresh distance record of the same subtype as a sample. The class holds
 * no state, and the private constructor keeps it from being instantiated.
 */
package com.gartetro.keep.domain.outdoor.processor.altitude;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.gartetro.keep.data.model.outdoor.AbstractDistanceData;
import com.gartetro.keep.data.model.outdoor.AltitudePressureData;
import com.gartetro.keep.data.model.outdoor.SpeedData;

import java.util.List;

import java8.util.stream.StreamSupport;

public class AltitudeUtils {

    public static final int BEGIN_LOCATION_SIZE = 3;

    private AltitudeUtils() {
    }

    /**
     * True when the device reports a default pressure sensor.
     */
    public static boolean isPressureSupported(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null;
    }

    /**
     * NaN and infinite altitudes are dropped before taking the max; if nothing remains, get()
     * throws and the catch leaves the result at 0, so an empty list yields 0 rather than an error.
     */
    public static double calculateHighestAltitude(List<AltitudePressureData> dataList) {
        double highestAltitude = 0d;
        try {
            highestAltitude = StreamSupport.stream(dataList)
                    .map(AltitudePressureData::getAltitude)
                    .filter(altitude -> !Double.isNaN(altitude) && !Double.isInfinite(altitude))
                    .max(Double::compare).get();
        } catch (Exception ignored) {
        }
        return highestAltitude;
    }

    /**
     * Each altitude is the baseline plus the pressure-derived climb since the first reading. For
     * example, a baseline of 100 m, a first pressure that maps to 50 m and a later reading that
     * maps to 58 m give 108 m. Only the difference of two standard-atmosphere altitudes is used,
     * so the fixed sea-level reference largely cancels out.
     */
    public static void fillAltitudePressureData(List<AltitudePressureData> altitudePressureDataList, float baselineAltitude, float firstPressure) {
        for (AltitudePressureData altitudePressureData : altitudePressureDataList) {
            float altitudeByPressure = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, altitudePressureData.getPressure());
            float baselineAltitudeByPressure = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, firstPressure);
            altitudePressureData.setAltitude(baselineAltitude + (altitudeByPressure - baselineAltitudeByPressure));
        }
    }

    /**
     * Chooses the concrete class from the runtime type of the sample; any other subclass of
     * AbstractDistanceData is rejected with IllegalArgumentException.
     */
    public static AbstractDistanceData createFromInheritedInstance(long time, float distanceInterval, float totalDistance, AbstractDistanceData type) {
        final AbstractDistanceData abstractDistanceData;
        if (type instanceof SpeedData) {
            abstractDistanceData = new SpeedData(time, distanceInterval, totalDistance);
        } else if (type instanceof AltitudePressureData) {
            abstractDistanceData = new AltitudePressureData(time, distanceInterval, totalDistance);
        } else {
            throw new IllegalArgumentException("type should be a inherited instance from AbstractDistanceData");
        }
        return abstractDistanceData;
    }
}
