/*
 * Request body listing step log entries; Lombok @Data generates the getters, setters, equals,
 * hashCode and toString for both classes.
 */
package com.gartetro.keep.data.model.person;

import java.util.List;

import lombok.Data;

@Data
public class StepsRecordParams {

    private List<StepsRecordEntity> logs;

    @Data
    public static class StepsRecordEntity {

        private int steps;
        private String stepsProvider;
        private long timestamp;
    }

}
