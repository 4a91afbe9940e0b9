/*
 * Retrofit interface for app settings and support. It covers upgrade checks, upload tokens, basic
 * and push config, network diagnosis reports to the app server and to a support-desk API, and
 * client log upload.
 */
package com.gartetro.keep.data.http.service;

import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.common.QiNiuTokenEntity;
import com.gartetro.keep.data.model.config.ConfigEntity;
import com.gartetro.keep.data.model.config.PushConfigEntity;
import com.gartetro.keep.data.model.settings.KF5ContentData;
import com.gartetro.keep.data.model.settings.UpgradeData;
import com.gartetro.keep.data.model.settings.UploadClientLogParams;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingsService {

    @GET("v1.1/upgrade/check")
    Call<UpgradeData> checkUpgrade();

    @GET("v1.1/upload/token")
    Call<QiNiuTokenEntity> getQiniuToken(@Query("from") String from, @Query("type") String type);

    @GET("/config/v2/basic")
    Call<ConfigEntity> getConfig();

    @GET("/config/v2/push")
    Call<PushConfigEntity> getLocalPushConfig();

    /**
     * The caller supplies a prebuilt RequestBody, and the response is parsed only into a generic
     * Object.
     */
    @POST("log/netdetect")
    Call<Object> sendNetDiagnoseResult(@Body RequestBody requestBody);

    /**
     * The absolute URL bypasses the base URL. Authorization comes from the caller.
     */
    @POST("https://fitapp.kf5.example/apiv2/requests.json")
    Call<Object> sendNetDiagnoseResultToKf5(@Header("Authorization") String authorization, @Body KF5ContentData body);

    @POST("box/v1/clientlog/upload")
    Call<KeepCallback> uploadClientLog(@Body UploadClientLogParams uploadClientLogParams);
}
