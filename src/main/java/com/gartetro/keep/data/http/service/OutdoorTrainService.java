/*
 * Retrofit interface for outdoor training data. It covers running and cycling dashboards, best
 * records, track saving, run and ride logs, nearby, hot and personal routes, route counts and
 * details, step history and upload, run themes, map layer config and outdoor constants. Paths come
 * in three forms: with a leading "/" they resolve from the host root, without it they resolve
 * relative to the base URL, and full URLs carry a {host} placeholder.
 */
package com.gartetro.keep.data.http.service;

import com.gartetro.keep.data.model.account.ActivityTrackParams;
import com.gartetro.keep.data.model.active.OutdoorThemeListData;
import com.gartetro.keep.data.model.active.SingleOutdoorThemeEntity;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.events.OutdoorEventsData;
import com.gartetro.keep.data.model.outdoor.AllBestRecordEntity;
import com.gartetro.keep.data.model.outdoor.HomeOutdoorDataEntity;
import com.gartetro.keep.data.model.outdoor.MapBoxLayerConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorConfigEntity;
import com.gartetro.keep.data.model.outdoor.RunningListEntity;
import com.gartetro.keep.data.model.outdoor.RunningLog;
import com.gartetro.keep.data.model.outdoor.StepHistoryEntity;
import com.gartetro.keep.data.model.outdoor.route.OutdoorItemRouteDetailEntity;
import com.gartetro.keep.data.model.outdoor.route.OutdoorMyRouteEntity;
import com.gartetro.keep.data.model.outdoor.route.OutdoorRouteCountData;
import com.gartetro.keep.data.model.outdoor.route.OutdoorRouteListEntity;
import com.gartetro.keep.data.model.person.StepsRecordParams;
import com.gartetro.keep.data.model.person.TodayStepResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OutdoorTrainService {

    /**
     * The leading "/" resolves this from the host root, not under any base URL path.
     */
    @GET("/pd/v3/running/dashboard")
    Call<HomeOutdoorDataEntity> getHomeRunningData();

    @GET("/pd/v3/cycling/dashboard")
    Call<HomeOutdoorDataEntity> getHomeCyclingData();

    @GET("/pd/v2/outdoor/bestrecord")
    Call<AllBestRecordEntity> getAllOutdoorTrainBestRecord();

    /**
     * 保存骑行/跑步数据
     */
    @POST("pd/v2/outdoor/track")
    Call<CommonResponse> saveActivityTrace(@Body ActivityTrackParams activityTrackParams);

    @GET("v1.1/running/list")
    Call<RunningListEntity> getRunningList();

    /**
     * The Java parameter is log_id, but the binding follows the annotation name logId.
     */
    @GET("pd/v2/runninglog/{logId}")
    Call<RunningLog> getRunningLog(@Path("logId") String log_id);

    @GET("pd/v2/cyclinglog/{logId}")
    Call<RunningLog> getCyclingLog(@Path("logId") String log_id);

    /**
     * hostType is inserted right after the fixed "cms2" inside the host name, so it chooses which
     * server is called. The URL is absolute, so the base URL does not apply.
     */
    @GET("http://cms2{host}.fitapp.example/v1.1/doubtfulcyclinglogs/{logId}")
    Call<RunningLog> getDoubtfulCyclingLog(@Path("host") String hostType, @Path("logId") String log_id);

    /**
     * Uses the same host substitution as getDoubtfulCyclingLog, with the running path.
     */
    @GET("http://cms2{host}.fitapp.example/v1.1/doubtfulrunninglogs/{logId}")
    Call<RunningLog> getDoubtfulRunningLog(@Path("host") String hostType, @Path("logId") String log_id);

    /**
     * Returns the raw ResponseBody without conversion. The caller must read and close it to
     * release the connection.
     */
    @GET
    Call<ResponseBody> getStringData(@Url String url);

    @GET("training/v2/event/outdoor")
    Call<OutdoorEventsData> getOutdoorEventsData();

    /**
     * Shares its path with the next method. This one sends radius and count, and does not send
     * liteGeoPointDisable.
     */
    @GET("/training/v2/route/list")
    Call<OutdoorRouteListEntity> getOutdoorNearByRoutesData(@Query("latitude") double latitude,
                                                            @Query("longitude") double longitude,
                                                            @Query("radius") int radius,
                                                            @Query("count") int count,
                                                            @Query("type") String type);

    /**
     * Same endpoint as getOutdoorNearByRoutesData, but without radius and with the
     * liteGeoPointDisable flag.
     */
    @GET("/training/v2/route/list")
    Call<OutdoorRouteListEntity> getOutdoorNearbyRouteListPageData(@Query("latitude") double latitude,
                                                                   @Query("longitude") double longitude,
                                                                   @Query("type") String type,
                                                                   @Query("count") int count,
                                                                   @Query("liteGeoPointDisable") boolean liteGeoPointDisable);

    /**
     * A null lastId is left out of the query by Retrofit.
     */
    @GET("/training/v2/route/hot/list")
    Call<OutdoorRouteListEntity> getOutdoorHotRouteListPageData(@Query("latitude") double latitude,
                                                                @Query("longitude") double longitude,
                                                                @Query("type") String type,
                                                                @Query("lastId") String lastId,
                                                                @Query("count") int count,
                                                                @Query("liteGeoPointDisable") boolean liteGeoPointDisable);

    /**
     * Takes the same latitude, longitude and type as the route lists, but returns only counts.
     */
    @GET("/training/v2/route/count")
    Call<OutdoorRouteCountData> getOutdoorRouteCountData(@Query("latitude") double latitude,
                                                         @Query("longitude") double longitude,
                                                         @Query("type") String type);

    /**
     * A null lastId is left out of the query, and count is always sent.
     */
    @GET("/training/v2/route/me")
    Call<OutdoorMyRouteEntity> getOutdoorMyRoutesData(@Query("lastId") String lastId, @Query("count") int count);


    @GET("/training/v2/route/{routeId}")
    Call<OutdoorItemRouteDetailEntity> getCurrentRoutesDetailData(@Path("routeId") String routeId);

    /**
     * A null lastDate is left out of the query by Retrofit.
     */
    @GET("/pd/v2/stepsrecord/stats")
    Call<StepHistoryEntity> getStepHistory(@Query("lastDate") String lastDate);

    @POST("pd/v2/stepsrecord")
    Call<TodayStepResponse> uploadStepsRecord(@Body StepsRecordParams recordParams);

    @GET("training/v2/running/facade/config")
    Call<OutdoorThemeListData> getRunThemeList(@Query("type") String type);

    /**
     * The theme id goes in the path, and type is still sent as a query, as in getRunThemeList.
     */
    @GET("training/v2/running/facade/{id}")
    Call<SingleOutdoorThemeEntity> getRunThemeData(@Path("id") String id, @Query("type") String type);

    @GET("training/v2/mapbox/config")
    Call<MapBoxLayerConfig> getMapBoxConfig();

    @GET("config/v3/running")
    Call<OutdoorConfigEntity> getOutdoorConstant();
}
