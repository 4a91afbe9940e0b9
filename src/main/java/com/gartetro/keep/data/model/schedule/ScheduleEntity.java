/*
 * Wraps a single ScheduleDataEntity as the data payload of a common response.
 */
package com.gartetro.keep.data.model.schedule;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ScheduleEntity extends CommonResponse {

    private ScheduleDataEntity data;

    public ScheduleDataEntity getData() {
        return data;
    }
}
