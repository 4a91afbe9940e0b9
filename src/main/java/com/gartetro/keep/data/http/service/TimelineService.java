/*
 * Declares the Retrofit endpoints that fetch the social timeline feeds: latest, hot, video, event,
 * route, follow, geo, place, workout and product timelines. Each method only builds a Call, and
 * nothing goes over the network until the caller executes or enqueues it. Most feeds page by
 * passing back a lastId, and a null lastId (where nullable) is left out of the query. Retrofit
 * drops any @Query argument that is null, so the nullable parameters are optional filters. A null
 * @Path argument makes Retrofit throw instead of building the request.
 */
package com.gartetro.keep.data.http.service;

import androidx.annotation.Nullable;

import com.gartetro.keep.data.model.community.FollowTimelineEntity;
import com.gartetro.keep.data.model.store.GoodsTimeLineListEntity;
import com.gartetro.keep.data.model.timeline.HotTimelineData;
import com.gartetro.keep.data.model.timeline.Timeline;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TimelineService {
    /**
     * Query names come from the annotations, not the Java names, so num is sent as "limit" and
     * step as "model".
     */
    @GET("social/v2/entries/latest")
    Call<Timeline> getLatestTimelineList(@Query("type") String type,
                                         @Nullable @Query("lastId") String lastId,
                                         @Query("limit") int num,
                                         @Nullable @Query("model") String step);


    /**
     * Only this feed returns HotTimelineData rather than Timeline, so callers read its results
     * through a different model.
     */
    @GET("social/v3/timeline/hot")
    Call<HotTimelineData> getHotTimelineList(@Nullable @Query("model") String model,
                                             @Nullable @Query("lastId") String lastId);

    /**
     * Besides paging by lastId, this takes no filter at all.
     */
    @GET("social/v2/video/timeline/hot")
    Call<Timeline> getHotVideoTimelineList(@Nullable @Query("lastId") String lastId);


    /**
     * Retrofit URL-encodes eventId into the path segment, so a slash in the id does not add a path
     * level.
     */
    @GET("social/v2/event/{eventId}/timeline")
    Call<Timeline> getEventTimeline(@Path("eventId") String eventId, @Nullable @Query("lastId") String lastId);

    /**
     * needCompress is always sent, as "slimWorkout=true" or "slimWorkout=false".
     */
    @GET("social/v2/route/{routeId}/timeline")
    Call<Timeline> getRouteTimelineList(@Path("routeId") String routeId, @Query("slimWorkout") boolean needCompress,
                                        @Nullable @Query("lastId") String lastId);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * prefix in the base URL. The other relative paths here keep that prefix.
     */
    @GET("/social/v2/follow/timeline")
    Call<FollowTimelineEntity> getFollowTimeline(@Nullable @Query("lastId") String lastId, @Query("limit") int num);

    /**
     * Same endpoint as the next method but with no lat or lon, which leaves the server to pick the
     * location.
     */
    @GET("social/v3/geo/timeline")
    Call<Timeline> getDefaultGeoTimelineList(@Nullable @Query("lastId") String lastId, @Query("limit") int limit);

    @GET("social/v3/geo/timeline")
    Call<Timeline> getGeoTimelineList(@Query("lat") double latitude, @Query("lon") double longitude,
                                      @Nullable @Query("lastId") String lastId, @Query("limit") int limit);

    /**
     * An overload on an older endpoint that sends the place by name and by coordinates. Here
     * lastId is not marked nullable.
     */
    @GET("v1.1/geo/timeline/{type}")
    Call<Timeline> getGeoTimelineList(@Path("type") String type, @Query("country") String country,
                                      @Query("city") String city, @Query("lastId") String lastId,
                                      @Query("latitude") double latitude, @Query("longitude") double longitude,
                                      @Query("citycode") @Nullable String cityCode,
                                      @Query("nationCode") @Nullable String nationCodeForMcc);

    /**
     * cityCode is sent as "city" and poiId as "place". Only the city may be left out.
     */
    @GET("social/v3/geo/poi/timeline")
    Call<Timeline> getPOITimelineList(@Nullable @Query("city") String cityCode,
                                      @Query("place") String poiId, @Nullable @Query("lastId") String lastId);

    @GET("v1.1/workouts/{workoutId}/timeline/{type}")
    Call<Timeline> getWorkoutTimelineList(@Path("workoutId") String workoutId, @Path("type") String type,
                                          @Query("lastId") String lastId,
                                          @Query("slimWorkout") boolean needCompress);
    /**
     * Pages by pageNo and pageSize instead of lastId, and returns a store model rather than
     * Timeline.
     */
    @GET("v1.1/timeline/product/{productId}")
    Call<GoodsTimeLineListEntity> getProductTimeLine(@Path("productId") String productId, @Query("pageNo")int pageNo, @Query("pageSize") int pageSize);
}
