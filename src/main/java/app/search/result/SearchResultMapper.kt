/*
 * Converts search entities into course list models and supplies the A to Z keyboard keys.
 */
package app.search.result

import app.collection.model.CourseModel
import app.search.letter.model.LetterModel
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.course.SlimCourseData
import com.gartetro.keep.data.model.search.SearchResultEntity

object SearchResultMapper {

    fun toCourseModels(items: List<SearchResultEntity>?): List<BaseModel> {
        val sectionName = AppResources.getString(R.string.tv_search_section_name)
        // A null list maps to an empty one. Each entity becomes a CourseModel labelled with the
        // localized search section name.
        return (items ?: emptyList()).map {
            CourseModel(SlimCourseData(it).apply {
                courseSource = resolveCourseType(it)
            }, sectionName, "search", true)
        }
    }

    private fun resolveCourseType(item: SearchResultEntity): String? {
        // "course" gives null, and "album" gives entityType, or "album" when that is null. Any
        // other type passes through unchanged, so "live" stays "live".
        return if (item.type == "course") null else if (item.type == "album") item.entityType ?: "album" else item.type
    }

    fun createLetterModels(): List<BaseModel> {
        return ('A'..'Z').map {
            LetterModel(it.toString())
        }
    }

}
