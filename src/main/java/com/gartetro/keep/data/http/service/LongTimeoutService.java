/*
 * Uploads a finished running or cycling record. Both calls send the same upload model and return
 * OutdoorLogEntity, and only the path differs.
 */
package com.gartetro.keep.data.http.service;

import com.gartetro.keep.data.model.outdoor.OutdoorLogEntity;
import com.gartetro.keep.data.model.outdoor.upload.OutdoorActivityForUpload;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LongTimeoutService {

    /**
     * 提交跑步记录
     */
    @POST("pd/v2/runninglog")
    Call<OutdoorLogEntity> saveRunningLog(@Body OutdoorActivityForUpload outdoorActivityForUpload);

    /**
     * 提交骑行记录
     */
    @POST("pd/v2/cyclinglog")
    Call<OutdoorLogEntity> saveCyclingLog(@Body OutdoorActivityForUpload outdoorActivityForUpload);
}
