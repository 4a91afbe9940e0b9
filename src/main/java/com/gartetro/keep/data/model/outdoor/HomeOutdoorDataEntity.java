/*
 * Lombok @Data generates getters, setters, toString, equals and hashCode for both classes; the
 * outer equals and hashCode also include CommonResponse state because callSuper is true.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HomeOutdoorDataEntity extends CommonResponse {
    private HomeOutdoorData data;

    /**
     * A non-static inner class, so creating an instance needs an enclosing HomeOutdoorDataEntity.
     */
    @Data
    public class HomeOutdoorData {
        private long totalDistance;
        private long nextLevelDistanceGap;
        private int currentLevelValue;
        private String currentLevelName;
        private int nextLevelValue;
        private String nextLevelName;
        private double progress;
        private String text;
    }
}
