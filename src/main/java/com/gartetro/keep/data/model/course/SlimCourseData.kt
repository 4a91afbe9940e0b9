/*
 * Compact course summary built empty or copied from a JoinedWorkoutEntity or a SearchResultEntity.
 * Outside code can set only courseSource; other setters are private. Two helpers classify the
 * entry by comparing courseSource with fixed strings.
 */
package com.gartetro.keep.data.model.course

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.androidtv.TvDescLabelEntity
import com.gartetro.keep.data.model.search.SearchResultEntity
import com.gartetro.keep.data.model.suit.CoachDataEntity

open class SlimCourseData {

    /**
     * Gson fills id from either the _id or the id key.
     */
    @SerializedName(value = "_id", alternate = ["id"])
    var id: String? = null
        private set
    @SerializedName(value = "name", alternate = ["title"])
    var name: String? = null
        private set
    var shortDesc: String? = null
        private set
    var picture: String? = null
        private set
    private var planApplyMode: Int = 0
    @SerializedName(value = "schema", alternate = ["planSchema"])
    var schema: String? = null
        private set
    var descLabels: List<TvDescLabelEntity>? = null
        private set
    var averageDuration: Int = 0
        private set
    var difficulty: Int = 0
        private set
    var courseSource: String? = null
    var liveId: String? = null
        private set

    constructor()

    /**
     * Copies ten fields, taking schema from itemSchema; shortDesc stays null.
     */
    constructor(entity: CoachDataEntity.JoinedWorkoutEntity) {
        this.id = entity.id
        this.name = entity.name
        this.averageDuration = entity.averageDuration
        this.difficulty = entity.difficulty
        this.picture = entity.picture
        this.courseSource = entity.courseSource
        this.liveId = entity.liveId
        this.planApplyMode = entity.planApplyMode
        this.schema = entity.itemSchema
        this.descLabels = entity.descLabels
    }

    /**
     * Copies seven fields, taking picture from photo; courseSource stays null, so both helper
     * methods return false.
     */
    constructor(entity: SearchResultEntity) {
        this.id = entity.id
        this.name = entity.name
        this.shortDesc = entity.shortDesc
        this.picture = entity.photo
        this.planApplyMode = entity.planApplyMode
        this.schema = entity.schema
        this.descLabels = entity.descLabels
    }

    /**
     * Comparing with the literal first keeps a null courseSource from failing: null gives false,
     * "seriesCourse" gives true.
     */
    fun isAlbumOrSeriesCourse() = COURSE_SOURCE_ALBUM == courseSource || COURSE_SOURCE_SERIES_COURSE == courseSource

    /**
     * True only for an exact, case-sensitive "live" courseSource.
     */
    fun isIxbeVex() = "live" == courseSource

    companion object {
        const val COURSE_SOURCE_ALBUM = "album"
        const val COURSE_SOURCE_SERIES_COURSE = "seriesCourse"
    }
}
