/*
 * Posts APM monitoring data. The static header only labels the body, so callers must pass bytes
 * that are already gzip-compressed.
 */
package app.api.user

import com.gartetro.keep.data.model.EmptyBodyModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MonitorApi {

    @Headers("Content-Encoding: gzip")
    @POST("monitor/apm")
    fun postApmMonitor(@Body gzipRequestBody: RequestBody): Call<EmptyBodyModel>
}
