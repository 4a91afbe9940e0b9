/*
 * Response model that adds a list of schedules, typed as the nested schedule class of
 * RecommendScheduleEntity, to the shared CommonResponse fields.
 */
package com.gartetro.keep.data.model.schedule;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class AllScheduleEntity extends CommonResponse {

    private List<RecommendScheduleEntity.DataEntity.ScheduleEntity> data;

    public List<RecommendScheduleEntity.DataEntity.ScheduleEntity> getData() {
        return data;
    }

    public void setData(List<RecommendScheduleEntity.DataEntity.ScheduleEntity> data) {
        this.data = data;
    }
}
