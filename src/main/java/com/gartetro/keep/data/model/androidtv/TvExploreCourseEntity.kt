/*
 * Explore-page payload for the TV client: a featured module and a list of modules of IxbeVex
 * entries, filter selectors, and plan topics that group SlimCourseData. Selector is the only
 * Serializable type here.
 */
package com.gartetro.keep.data.model.androidtv

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.course.SlimCourseData
import java.io.Serializable

data class TvExploreCourseEntity(val ixbeVexModule: IxbeVexModule?, val perfectCourseModule: List<IxbeVexModule>?, val selectors: List<Selector>?, val planTopics: List<PlanTopic>?) {

    class IxbeVexModule(val albumId: String? = null, val liveCourses: List<IxbeVex>? = null, val title: String? = null)

    data class IxbeVex(val courseId: String? = null, val desc: String? = null, val free: Boolean = false, val name: String? = null, val pattern: IxbeVexPattern? = null, val picture: String? = null,
                          val startTime: String? = null)

    /**
     * JSON strings "1" and "2" map to these constants through SerializedName; an unknown string
     * leaves pattern null.
     */
    enum class IxbeVexPattern(private val value: Int) {
        @SerializedName("1")
        NORMAL(1),

        @SerializedName("2")
        RED(2);
    }

    data class PlanTopic(val name: String? = null, val plans: List<SlimCourseData>? = null)

    /**
     * Because Selector is Serializable, the Map and Set held in selectors must also be
     * serializable when it is written.
     */
    class Selector(val name: String?, val category: String?, val subCategory: String?, val selectors: Map<String, Set<String>>) : Serializable
}
