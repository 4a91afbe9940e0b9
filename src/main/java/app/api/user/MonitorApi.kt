package app.api.user

import com.gartetro.keep.data.model.EmptyBodyModel
import p.RequestBody
import s.Call
import s.x.Body
import s.x.Headers
import s.x.POST

interface MonitorApi {

    /**
     * The header only declares gzip; callers must pass an already compressed body.
     */
    @Headers("Content-Encoding: gzip")
    @POST("monitor/apm")
    fun postApmMonitor(@Body gzipRequestBody: RequestBody): Call<EmptyBodyModel>
}
