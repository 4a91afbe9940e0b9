/*
 * Declares the Retrofit endpoints for a user's account: profile lookup by id or name, the personal
 * timeline, settings reads and writes, stats dashboards and graphs, medals and levels. Six update
 * methods post different parameter objects to the same settings endpoint, so they differ only in
 * the JSON body the caller builds. The nearby-visibility update alone is sent as a form body
 * rather than JSON.
 */
package com.gartetro.keep.data.http.service;

import com.gartetro.keep.data.model.account.PrivacySettingsParams;
import com.gartetro.keep.data.model.account.PushSettingsParams;
import com.gartetro.keep.data.model.account.UserSettingParams;
import com.gartetro.keep.data.model.achievement.AccomplishmentEntity;
import com.gartetro.keep.data.model.achievement.AchievementWallEntity;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.home.stat.HomeStatEntity;
import com.gartetro.keep.data.model.person.DataCenterBestRecordEntity;
import com.gartetro.keep.data.model.person.DataCenterGraphEntity;
import com.gartetro.keep.data.model.person.DataCenterLogDetailEntity;
import com.gartetro.keep.data.model.profile.Timeline;
import com.gartetro.keep.data.model.profile.User;
import com.gartetro.keep.data.model.settings.NearbyEntity;
import com.gartetro.keep.data.model.settings.SettingEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {
    /**
     * userId is URL-encoded into the path. A null id makes Retrofit throw rather than send.
     */
    @GET("account/v2/userinfo/{userId}") Call<User> getUserInfo(@Path("userId") String id);

    /**
     * This Timeline is the profile model, not the timeline model used in TimelineService, and
     * lastId is required here.
     */
    @GET("v2/people/{userId}/timeline")
    Call<Timeline> getTimeline(@Path("userId") String userId, @Query("type") String type,
                               @Query("lastId") String lastId);

    /**
     * Same resource as getUserInfo, but the user is chosen by the "username" query instead of a
     * path id.
     */
    @GET("account/v2/userinfo") Call<User> getUserInfoByName(@Query("username") String username);


    @GET("account/v2/usersetting") Call<SettingEntity> getAllSettings();

    @FormUrlEncoded @POST("v1.1/geo/nearby/setting") Call<CommonResponse> updateNearbySettings(
        @Field("show")
        int visible);

    @GET("v1.1/geo/nearby/setting") Call<NearbyEntity> getNearbySettings();


    /**
     * The next three methods post the same UserSettingParams type to this one endpoint. Which
     * setting changes depends only on the fields the caller fills in.
     */
    @POST("account/v2/usersetting") Call<CommonResponse> updateCover(@Body UserSettingParams params);

    @POST("account/v2/usersetting") Call<CommonResponse> updatePersonInfo(@Body UserSettingParams params);


    @POST("account/v2/usersetting") Call<CommonResponse> updateFitnessGoal(@Body UserSettingParams params);

    @POST("account/v2/usersetting") Call<CommonResponse> updateFitnessBase(@Body UserSettingParams params);

    /**
     * Privacy and push updates reuse the same endpoint with their own parameter types.
     */
    @POST("account/v2/usersetting") Call<CommonResponse> updatePrivacySettings(@Body PrivacySettingsParams params);

    @POST("account/v2/usersetting") Call<CommonResponse> updatePushSettings(@Body PushSettingsParams params);


    /**
     * fromDate is a long here but a String in getDataCenterLogDetailData, so callers must format
     * it differently for each.
     */
    @GET("pd/v3/stats/dashboard") Call<HomeStatEntity> getHomeStatsData(@Query("fromDate") long fromDate);

    /**
     * type, dateUnit and lastDate are passed as strings exactly as the caller gives them.
     */
    @GET("pd/v3/stats/graph")
    Call<DataCenterGraphEntity> getDataCenterGraphData(@Query("type") String type, @Query("dateUnit") String dateUnit,
                                                       @Query("lastDate") String lastDate);

    @GET("pd/v3/stats/total/all")
    Call<DataCenterBestRecordEntity> getDataCenterBestRecordData(@Query("type") String type);

    @GET("pd/v3/stats/detail")
    Call<DataCenterLogDetailEntity> getDataCenterLogDetailData(@Query("type") String type,
                                                               @Query("fromDate") String fromDate,
                                                               @Query("dateUnit") String dateUnit,
                                                               @Query("lastDate") String lastDate);


    /**
     * self is always sent, as "self=true" or "self=false".
     */
    @GET("diamond/v2/achievements/wall") Call<AchievementWallEntity> getMedalWall(@Query("uid") String userId,
                                                                                  @Query("self") boolean self);

    /**
     * userId fills the path, and type filters which levels come back.
     */
    @GET("training/v3/levels/{userId}") Call<AccomplishmentEntity> getLevelToTypeData(@Path("userId") String userId,
                                                                                      @Query("type") String type);
}
