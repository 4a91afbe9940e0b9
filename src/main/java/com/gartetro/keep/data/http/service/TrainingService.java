/*
 * Declares the Retrofit endpoints for training content: the home page, bootcamps, exercises,
 * workouts, plans, TV courses, schedules and suits. It also has two POST calls that upload a
 * finished training or yoga log as a JSON body. As with any Retrofit interface, each method only
 * returns a Call for the caller to run.
 */
package com.gartetro.keep.data.http.service;

import com.gartetro.keep.data.model.bootcamp.BootCampStaticEntity;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.course.CourseEntity;
import com.gartetro.keep.data.model.course.TVCourseMapEntity;
import com.gartetro.keep.data.model.exercise.ExerciseEntity;
import com.gartetro.keep.data.model.home.CollectionDataEntity;
import com.gartetro.keep.data.model.home.HomeDataEntity;
import com.gartetro.keep.data.model.course.RecommendTrainEntity;
import com.gartetro.keep.data.model.logdata.TrainingLogResponse;
import com.gartetro.keep.data.model.logdata.TrainingSendLogData;
import com.gartetro.keep.data.model.schedule.ScheduleEntity;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;
import com.gartetro.keep.data.model.training.WorkoutDynamicData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TrainingService {
    /**
     * timeStamp goes out as a long in the "timestamp" query.
     */
    @GET("training/v2/platform/home")
    Call<HomeDataEntity> getHomeData(@Query("timestamp") long timeStamp);

    @GET("training/v2/bootcamps/platform/{bootcampId}")
    Call<BootCampStaticEntity> getBootCampData(@Path("bootcampId") String bootcampId);

    @GET("v2/exercises/{exerciseId}")
    Call<ExerciseEntity> getExercise(@Path("exerciseId") String exerciseId,
                                     @Query("trainer_gender") String gender);

    /**
     * tLimit caps how many dynamic entries the server returns.
     */
    @GET("training/v2/workouts/{workoutId}/dynamic")
    Call<WorkoutDynamicData> getWorkoutDynamic(@Path("workoutId") String workoutId, @Query("tLimit") int tLimit);

    /**
     * Training logs and yoga logs share the same body and response types and differ only in the
     * endpoint they post to.
     */
    @POST("pd/v3/traininglog")
    Call<TrainingLogResponse> saveTrainingLog(@Body TrainingSendLogData params);

    @POST("pd/v3/yogalog")
    Call<TrainingLogResponse> saveYogaLog(@Body TrainingSendLogData params);


    @GET("course/v3/plans/{planId}")
    Call<CollectionDataEntity> getPlan(@Path("planId") String planId, @Query("trainer_gender") String gender);

    /**
     * The fixed "all=yes" in the relative URL is always sent, and Retrofit appends courseType
     * after it.
     */
    @GET("training/v2/course/select?all=yes")
    Call<CourseEntity> getCourseByTypeForTv(@Query("courseType") String type);

    @GET("v1.1/androidtv/courseTypes")
    Call<TVCourseMapEntity> getTVCourseMap();

    /**
     * Join and quit differ only in the last path segment.
     */
    @POST("v1.1/plans/{planId}/join")
    Call<CommonResponse> joinTrainCollection(@Path("planId") String planId);

    @POST("v1.1/plans/{planId}/quit")
    Call<CommonResponse> quitTrainCollection(@Path("planId") String planId);

    @GET("training/v3/recommend/courses")
    Call<RecommendTrainEntity> getRecommendTrain();

    /**
     * Like getSuitData below, this path starts with a slash, so it resolves from the host root,
     * not under the base URL path.
     */
    @GET("/training/v3/schedule/{id}")
    Call<ScheduleEntity> getScheduleDetail(@Path("id") String id);

    @GET("/training/v3/suits/alldays")
    Call<SuitDataEntity> getSuitData(@Query("suitId") String id);
}
