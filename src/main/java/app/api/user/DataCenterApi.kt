/*
 * Declares Retrofit calls for the user's training data: sport log pages, best-record totals, the
 * TV course list, one plan's detail and one log's detail. Each returns a Call that the caller
 * executes or enqueues.
 */
package app.api.user

import com.gartetro.keep.data.model.androidtv.TvMyCourseResponse
import com.gartetro.keep.data.model.logdata.TrainLogDetailEntity
import com.gartetro.keep.data.model.person.DataCenterBestRecordEntity
import com.gartetro.keep.data.model.person.DataCenterLogDetailEntity
import com.gartetro.keep.data.model.suit.response.FullSuitResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface DataCenterApi {
    /**
     * Every argument is non-null, so each request carries the x-route-key header and all four
     * query keys.
     */
    @GET("athena/v10/people/tv/sport-log")
    fun getSportLog(@Header("x-route-key") xRouteKey: String,
                    @Query("type") type: String,
                    @Query("fromDate") fromDate: String,
                    @Query("dateUnit") dateUnit: String,
                    @Query("lastDate") lastDate: String): Call<DataCenterLogDetailEntity>

    @GET("athena/v10/people/tv/stats/total/all")
    fun getBestRecord(@Query("type") type: String): Call<DataCenterBestRecordEntity>

    @GET("athena/v7/people/course/tv")
    fun getTvMyCourses(): Call<TvMyCourseResponse>

    @GET("athena/v7/people/course/tv/plan/{planId}")
    fun getPlanDetail(@Path("planId") planId: String): Call<FullSuitResponse>

    /**
     * logId fills the path segment, and source goes to the query string.
     */
    @GET("athena/v10/people/tv/sport-log/{logId}")
    fun getSportLogDetail(@Header("x-route-key") xRouteKey: String,
                          @Path("logId") logId: String,
                          @Query("source") source: String): Call<TrainLogDetailEntity>
}
