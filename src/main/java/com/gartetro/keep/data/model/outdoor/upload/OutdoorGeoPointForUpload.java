/*
 * Holds one recorded outdoor point as plain upload data: position, sensor readings, running totals
 * and integer flags, with Lombok @Data generating accessors, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.outdoor.upload;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
public class OutdoorGeoPointForUpload {
    private double latitude;
    private double longitude;
    private double altitude;
    private float pressure;
    private float accuracyRadius;
    private long timestamp;
    private int processLabel;
    /**
     * Lombok names this boolean's accessors isPause() and setPause(boolean).
     */
    private boolean isPause;
    private int crossKmMark;
    private float    currentTotalDistance;
    private long     currentPace;
    private int      locationType;
    private long     currentTotalSteps;
    private float    speed;
    private float    currentTotalDuration;
    private List<OutdoorGeoPointForUpload.Flag> flags;

    /**
     * The Lombok-generated equals calls canEqual on the other object, so only instances of this
     * class or a subclass compare equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof OutdoorGeoPointForUpload;
    }

    @AllArgsConstructor
    @Data
    public static class Flag {
        private int flag;

        public boolean canEqual(Object other) {
            return other instanceof Flag;
        }
    }

}
