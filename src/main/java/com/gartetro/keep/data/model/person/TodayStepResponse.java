/*
 * Response envelope whose data carries today's step count with its source and schema; Lombok
 * generates getters and toString for the inner entity.
 */
package com.gartetro.keep.data.model.person;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Getter;
import lombok.ToString;

/**
 * 获取今日步数
 */
public class TodayStepResponse extends CommonResponse {

    private TodayStepEntity data;

    @Getter
    @ToString
    public class TodayStepEntity {

        private int steps;
        private String source;
        private String schema;
    }

}
