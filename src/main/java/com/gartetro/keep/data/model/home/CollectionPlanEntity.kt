/*
 * Describes a collection plan with its workouts, difficulty, calorie and duration values,
 * branding, detail info and engine control settings. The class and its nested types implement
 * Serializable. Only localSuitInfo is a var, so it is the one field that can be reassigned after
 * construction.
 */
package com.gartetro.keep.data.model.home

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.course.CourseResourceEntity

import java.io.Serializable

class CollectionPlanEntity : Serializable {
    val id: String? = null
    val stateValue: Int = 0
    val name: String? = null
    val description: String? = null
    val paidType: String? = null

    val difficulty: Int = 0
    val workouts: List<DailyWorkout>? = null
    private val infoVideo: CourseResourceEntity? = null
    private val official: Boolean = false

    val category: String? = null
    val subCategory: String? = null
    val dataType: String? = null

    val showLiveMemberIcon: Boolean = false
    private val state: String? = null

    private val pioneer: Int = 0
    private val equipments: List<HomeEquipment>? = null
    val detailInfo: DetailInfo? = null

    /**
     * Gson reads this list from the naming key, not from brands.
     */
    @SerializedName("naming")
    private val brands: List<CollectionBrand>? = null

    val calorie: Int = 0
    val averageDuration: Float = 0f
    val picture: String? = null
    private val brand: CollectionBrand? = null
    val source: String? = null
    var localSuitInfo: LocalSuitInfo? = null

    val engineControlInfo: EngineControlInfo? = null
    private val briefBulletin: CollectionBriefBulletin? = null
    private val courseConcept: CourseConcept? = null

    val planApplyMode: Int = 0
    val previewSchema: String? = null

    /**
     * Returns the first workout, or null when workouts is null or empty; getOrNull avoids an index
     * exception on an empty list.
     */
    val firstWorkout: DailyWorkout?
        get() = workouts?.getOrNull(0)

    class DetailInfo(
            val detail: String? = null,
            private val detailSkipUrl: String? = null
    ) : Serializable

    class EngineControlInfo(
            val supportedTrainingModes: List<String>? = null
    ) : Serializable

    /**
     * Value type for localSuitInfo; dayIndex defaults to 0 when not given.
     */
    class LocalSuitInfo(
            val id: String? = null,
            val dayIndex: Int = 0
    ) : Serializable

    class CourseConcept(private val url: String? = null) : Serializable
}
