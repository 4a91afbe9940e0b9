/*
 * Declares Retrofit endpoints for training logs, course plans, workout dynamics, the TV course
 * feed and filters, course collections, live room actions and online counts. Methods that return
 * Call give a request the caller must execute or enqueue. Suspend methods run inside a coroutine
 * and hand back the raw Response, so callers check its status before reading the KeepResponse
 * body. The interface holds no state, and relative paths resolve against the base URL of the
 * Retrofit instance that creates it.
 */
package app.api.user

import com.gartetro.keep.data.model.album.CourseCollectionDetailResponse
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity
import com.gartetro.keep.data.model.base.KeepResponse
import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.home.CollectionData
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.keeplive.LiveRoomPostParams
import com.gartetro.keep.data.model.keeplive.PeopleOnlineResponse
import com.gartetro.keep.data.model.logdata.TrainingLogResponse
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import com.gartetro.keep.data.model.refactor.course.CourseSelectParams
import com.gartetro.keep.data.model.refactor.course.CourseSelectorsResponseEntity
import com.gartetro.keep.data.model.training.AuthenticationResponse
import com.gartetro.keep.data.model.training.WorkoutDynamicData
import app.retry.Retry
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseApi {

    /**
     * A null uid leaves the x-user-id header out, because Retrofit skips null header values;
     * routeKey is non-null, so x-route-key is on every request.
     */
    @Retry(1)
    @POST("pd/v3/yogalog")
    fun postYogaLog(@Header("x-user-id") uid: String?,
                    @Header("x-route-key") routeKey: String,
                    @Body trainingLog: TrainingSendLogData
    ): Call<TrainingLogResponse>

    /**
     * Same header and body rules as postYogaLog; only the path differs, so the log kind depends on
     * which of the two methods the caller picks.
     */
    @Retry(1)
    @POST("pd/v3/traininglog")
    fun postTrainingLog(@Header("x-user-id") uid: String?,
                        @Header("x-route-key") routeKey: String,
                        @Body trainingLog: TrainingSendLogData
    ): Call<TrainingLogResponse>

    @GET("nuocha/course/v2/{planId}/preview")
    suspend fun getCollectionPreview(
            @Path("planId") planId: String,
            @Query("betaType") betaType: String
    ): Response<KeepResponse<CollectionData>>

    /**
     * suitId defaults to null, which Retrofit leaves out of the query string, so a caller that
     * omits it sends only trainer_gender, selectWorkoutId and betaType.
     */
    @GET("course/v3/plans/{planId}")
    suspend fun getPlan(
            @Path("planId") planId: String,
            @Query("trainer_gender") trainerGender: String,
            @Query("selectWorkoutId") workoutId: String,
            @Query("betaType") betaType: String,
            @Query("suitId") suitId: String? = null
    ): Response<KeepResponse<CollectionPlanEntity>>

    /**
     * A null workoutId or mode is omitted from the query, so with both null the POST carries only
     * the planId in its path.
     */
    @POST("nuocha/plans/{planId}/start")
    fun startPlan(
            @Path("planId") planId: String,
            @Query("workoutId") workoutId: String?,
            @Query("mode") mode: String?
    ): Call<AuthenticationResponse?>

    /**
     * tLimit goes out as decimal text, so 20 becomes tLimit=20.
     */
    @GET("training/v2/workouts/{workoutId}/dynamic")
    suspend fun getWorkoutDynamic(
            @Path("workoutId") workoutId: String,
            @Query("tLimit") tLimit: Int,
            @Query("suitid") suitId: String
    ): Response<KeepResponse<WorkoutDynamicData>>

    @POST("twins/v6/feed/course/tv/list")
    fun getCourseSelectors(@Body courseSelectParams: CourseSelectParams): Call<CourseSelectorsResponseEntity>

    /**
     * The Retrofit converter turns the whole map into the body, whereas getCourseSelectors posts a
     * typed CourseSelectParams to the list path.
     */
    @POST("twins/v6/feed/course/tv")
    suspend fun postTvFeedCourse(@Body params: Map<String, String>): Response<KeepResponse<TvExploreCourseEntity>>

    @POST("barrage/v2/room/action")
    fun postLiveRoomAction(@Body params: LiveRoomPostParams): Call<CommonResponse>

    @GET("twins/v6/feed/course/tv/filters")
    suspend fun getTvFilters(): Response<KeepResponse<TvExploreCourseEntity>>

    @GET("twins/v6/feed/course/tv/collection/detail")
    fun getCourseCollectionDetail(
            @Query("collectionType") type: String,
            @Query("collectionId") collectionId: String
    ): Call<CourseCollectionDetailResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL, unlike the relative paths above.
     */
    @GET("/barrage/v2/{ixbeVexId}/users")
    fun getPeopleOnline(
            @Path("ixbeVexId") ixbeVexId: String
    ): Call<PeopleOnlineResponse>
}
