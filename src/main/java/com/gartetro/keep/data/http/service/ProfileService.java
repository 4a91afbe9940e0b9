/*
 * Retrofit interface for user profile reads. It covers user info looked up by name or by id, and a
 * user's home timeline, diary and photo timeline.
 */
package com.gartetro.keep.data.http.service;

import com.gartetro.keep.data.model.profile.ProfileDiaryEntity;
import com.gartetro.keep.data.model.profile.ProfileEntriesEntity;
import com.gartetro.keep.data.model.profile.ProfileUserInfoEntity;
import com.gartetro.keep.data.model.profile.TimelinePhotoEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileService {

    /**
     * The trailing "/" is kept, and the username goes in a query rather than in the path.
     */
    @GET("account/v3/userinfo/")
    Call<ProfileUserInfoEntity> getUserInfoByName(@Query("username") String username);

    @GET("account/v3/userinfo/{userId}")
    Call<ProfileUserInfoEntity> getUserInfoById(@Path("userId") String userId);

    @GET("social/v3/people/{userId}/home")
    Call<ProfileEntriesEntity> getProfileTimelines(@Path("userId") String userId);

    /**
     * A null lastId is left out of the query, so the call then sends only the user id.
     */
    @GET("social/v3/people/{userId}/diary")
    Call<ProfileDiaryEntity> getProfileDiary(@Path("userId") String userId, @Query("lastId") String lastId);

    /**
     * The fixed type=photo in the annotation is combined with lastId. A null lastId is dropped.
     */
    @GET("v2/people/{userId}/timeline?type=photo")
    Call<TimelinePhotoEntity> getPhotos(@Path("userId") String userId, @Query("lastId") String lastId);
}
