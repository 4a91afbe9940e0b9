/*
 * Declares Retrofit calls for live courses: stream data, preview, booking and stream config. Every
 * path starts with a slash, so Retrofit resolves it from the host root and ignores any path
 * segment of the base URL.
 */
package app.api.user

import com.gartetro.keep.data.model.keeplive.KeepLiveConfigResponse
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailResponse
import com.gartetro.keep.data.model.keeplive.LiveStreamResponse
import com.gartetro.keep.data.model.keeplive.livecoursedetail.BookIxbeVexParams
import com.gartetro.keep.data.model.keeplive.livecoursedetail.BookIxbeVexResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LiveApi {

    @GET("/gerudo/v1/liveStream/{courseId}")
    fun getLiveStream(@Path("courseId") courseId: String): Call<LiveStreamResponse>

    @GET("/gerudo/v2/ixbeVex/{courseId}/preview")
    fun getIxbeVexPreview(@Path("courseId") courseId: String): Call<IxbeVexDetailResponse>

    /**
     * Booking is keyed by ixbeVexId, while the other three calls use courseId, and the booking
     * parameters travel in the body.
     */
    @POST("/plutus/v2/ixbeVex/{ixbeVexId}/pay")
    fun bookIxbeVex(
        @Path("ixbeVexId") ixbeVexId: String,
        @Body params: BookIxbeVexParams
    ): Call<BookIxbeVexResponse>

    @GET("/gerudo/v2/liveStream/config/{courseId}")
    fun getLiveStreamConfig(@Path("courseId") courseId: String): Call<KeepLiveConfigResponse>
}
