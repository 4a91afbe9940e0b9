/*
 * Retrofit interface for one live stream, named by the streamId path segment in every call. It
 * covers loading stream info, syncing new activity, starting and stopping the stream, posting
 * comments and likes, and marking a viewer as watching or leaving.
 */
package com.gartetro.keep.data.http.service;

import androidx.annotation.Nullable;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.live.LiveCommentEntity;
import com.gartetro.keep.data.model.live.LiveCommentRequestBody;
import com.gartetro.keep.data.model.live.LiveInfoDataEntity;
import com.gartetro.keep.data.model.live.LiveUserInfoEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveService {

    @GET("social/v2/live/streaming/{streamId}")
    Call<LiveInfoDataEntity> getLiveInfoData(@Path("streamId") String streamId);

    @GET("social/v2/live/streaming/{streamId}/sync")
    Call<LiveUserInfoEntity> sync(@Path("streamId") String streamId, @Nullable @Query("lastCommentId") String lastCommentId);

    @POST("social/v2/live/streaming/{streamId}/start")
    Call<CommonResponse> liveStart(@Path("streamId") String streamId);

    /**
     * Unlike liveStart, stopping returns the full stream info entity rather than a plain common
     * response.
     */
    @POST("social/v2/live/streaming/{streamId}/stop")
    Call<LiveInfoDataEntity> liveStop(@Path("streamId") String streamId);

    /**
     * The comment content goes in a request body object, while the stream stays in the path.
     */
    @POST("social/v2/live/streaming/{streamId}/comments")
    Call<LiveCommentEntity> comment(@Path("streamId") String streamId, @Body LiveCommentRequestBody body);

    @POST("social/v2/live/streaming/{streamId}/likes")
    Call<CommonResponse> praise(@Path("streamId") String streamId);

    @POST("social/v2/live/streaming/{streamId}/watch")
    Call<CommonResponse> watchLive(@Path("streamId") String streamId);

    @POST("social/v2/live/streaming/{streamId}/leave")
    Call<CommonResponse> leaveLive(@Path("streamId") String streamId);
}
