/*
 * Turns a course-detail section into an entity in two passes. The first pass parses the whole
 * object as CourseDetailSectionEntity and reads its sectionType. The second pass parses the raw
 * "sectionDetail" node again as the subclass that getSectionClass picks for that type. The result
 * then replaces the detail from the first pass. Both passes use the Gson instance from
 * GsonUtils.getExcludeGson, not the context passed in.
 */
package com.gartetro.keep.data.persistence.serializer

import app.util.json.GsonUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.gartetro.keep.data.model.course.detail.BaseSectionDetailEntity
import com.gartetro.keep.data.model.course.detail.CourseDetailSectionEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionAdsEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionAlphabetTermEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionBrandEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionBulletionEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionDynamicEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionEquipmentsEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionGridViewEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionHeadEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionIntroEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionMultipleCourseContentEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionPioneerEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionRecommendCoursesEntity
import com.gartetro.keep.data.model.course.detail.CourseSectionSingleCourseContentEntity
import java.lang.reflect.Type

class CourseDetailDeserializer : JsonDeserializer<CourseDetailSectionEntity> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): CourseDetailSectionEntity {
        val excludeGson = GsonUtils.getExcludeGson()

        // This first pass gives sectionType and the shared fields; its sectionDetail value is
        // overwritten below.
        val detailSection = excludeGson.fromJson(json, CourseDetailSectionEntity::class.java)

        // json must be a JSON object, since asJsonObject throws otherwise. If the key is missing,
        // detail is null, and Gson's fromJson then returns null for sectionDetail.
        val detail = json.asJsonObject.get("sectionDetail")

        // A missing type becomes the empty string, which falls to the else branch and parses as
        // BaseSectionDetailEntity.
        val sectionType = detailSection.sectionType ?: ""

        detailSection.sectionDetail = excludeGson.fromJson(detail, getSectionClass(sectionType))

        return detailSection
    }

    /**
     * Matching is exact and case-sensitive. For example, "brand" gives CourseSectionBrandEntity,
     * but "Brand" or any unknown value gives BaseSectionDetailEntity. A new section type needs a
     * branch here, or it is parsed only as the base class.
     */
    fun getSectionClass(str: String): Class<out BaseSectionDetailEntity> = when (str) {
        "courseContent" -> CourseSectionMultipleCourseContentEntity::class.java
        "singleCourseContent" -> CourseSectionSingleCourseContentEntity::class.java
        "alphabetTerm" -> CourseSectionAlphabetTermEntity::class.java
        "brand" -> CourseSectionBrandEntity::class.java
        "gridView" -> CourseSectionGridViewEntity::class.java
        "ads" -> CourseSectionAdsEntity::class.java
        "equipment" -> CourseSectionEquipmentsEntity::class.java
        "recommendation" -> CourseSectionRecommendCoursesEntity::class.java
        "headInfoV2" -> CourseSectionHeadEntity::class.java
        "operatingArea" -> CourseSectionDynamicEntity::class.java
        "courseDetailV2" -> CourseSectionIntroEntity::class.java
        "bulletion" -> CourseSectionBulletionEntity::class.java
        "pioneers" -> CourseSectionPioneerEntity::class.java
        else -> BaseSectionDetailEntity::class.java
    }
}
