/*
 * Response model that adds one CustomScheduleWrapperData payload to CommonResponse. It exposes a
 * getter but no setter.
 */
package com.gartetro.keep.data.model.schedule;

import com.gartetro.keep.data.model.common.CommonResponse;

public class CustomScheduleEntity extends CommonResponse {
    private CustomScheduleWrapperData data;

    public CustomScheduleWrapperData getData() {
        return data;
    }
}
