/*
 * Wraps the shared response envelope around one StatsDetailContent payload of personal best data,
 * exposed through getData.
 */
package com.gartetro.keep.data.model.person;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * 当前所有类型个人最佳数据
 */
public class DataCenterBestRecordEntity extends CommonResponse {

    private StatsDetailContent data;

    public StatsDetailContent getData() {
        return data;
    }

}
