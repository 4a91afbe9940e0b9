/*
 * My-courses payload for the TV client: a list of sections, each tagged by a MainSectionType whose
 * constants line up with its multiSuit, albums, recentCourses and recommendCourses fields. Suits
 * hold display text, a picture and a schema string.
 */
package com.gartetro.keep.data.model.androidtv

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.course.SlimCourseData
import com.gartetro.keep.data.model.suit.CoachDataEntity

data class TvMyCourseEntity(val sections: List<MyCourseSection>?) {
    data class MyCourseSection(
            val multiSuit: MultiSuit? = null,
            val type: TvMyCourseEntity.MainSectionType? = null,
            val sectionName: String? = null,
            val recentCourses: List<SlimCourseData>? = null,
            val recommendCourses: List<SlimCourseData>? = null,
            val albums: List<CoachDataEntity.CourseCollectionInfo>? = null)

    data class MultiSuit(val platformSuits: List<Suit>?)

    data class Suit(
            val id: String? = null,
            val schema: String? = null,
            val picture: String? = null,
            val title: String? = null,
            val subTitle: String? = null,
            val text: String? = null)

    /**
     * Constants are read from the JSON strings suit, courseAlbum, recentCourses and
     * recommendCourses, so HISTORY_COURSES comes from recentCourses; an unrecognized string leaves
     * type null.
     */
    enum class MainSectionType {
        @SerializedName("suit")
        SUIT,
        @SerializedName("courseAlbum")
        COURSE_ALBUM,
        @SerializedName("recentCourses")
        HISTORY_COURSES,
        @SerializedName("recommendCourses")
        RECOMMEND_COURSES;
    }
}
