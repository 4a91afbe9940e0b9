/*
 * Declares two parameterless GETs for the TV config and the TV info, each returned as a Call to
 * execute or enqueue.
 */
package app.api.user

import com.gartetro.keep.data.model.androidtv.TvConfigResponse
import com.gartetro.keep.data.model.androidtv.TvUpdateResponse
import retrofit2.Call
import retrofit2.http.GET

interface TvApi {
    @GET("ktv-webapp/v1/config")
    fun getTvConfig(): Call<TvConfigResponse>

    @GET("ktv-webapp/v1/info")
    fun getTvInfo(): Call<TvUpdateResponse>
}
