package app.api.user

import com.gartetro.keep.data.model.walkman.KitAllBoundStatusResponse
import s.Call
import s.x.GET
import s.x.Header

interface WalkmanApi {
    /**
     * Same endpoint as getBatchBindStatus, sent without the x-user-id header.
     */
    @GET("hyrule/v1/user/batchBindStatus")
    fun getBatchBindStatusNoUser(): Call<KitAllBoundStatusResponse>

    @GET("hyrule/v1/user/batchBindStatus")
    fun getBatchBindStatus(@Header("x-user-id") uid: String): Call<KitAllBoundStatusResponse>
}
