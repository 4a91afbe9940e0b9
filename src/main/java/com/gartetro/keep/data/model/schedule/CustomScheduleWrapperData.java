/*
 * Lombok @Data model that pairs a user and a start date with an ExpandScheduleData schedule.
 */
package com.gartetro.keep.data.model.schedule;

import lombok.Data;

@Data
public class CustomScheduleWrapperData {
    private String user;
    private String startDate;
    private ExpandScheduleData schedule;
}
