/*
 * Declares two calls to the same bind-status path: one sends no x-user-id header, and the other
 * sends the given uid in it.
 */
package app.api.user

import com.gartetro.keep.data.model.walkman.KitAllBoundStatusResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface WalkmanApi {
    @GET("hyrule/v1/user/batchBindStatus")
    fun getBatchBindStatusNoUser(): Call<KitAllBoundStatusResponse>

    @GET("hyrule/v1/user/batchBindStatus")
    fun getBatchBindStatus(@Header("x-user-id") uid: String): Call<KitAllBoundStatusResponse>
}
