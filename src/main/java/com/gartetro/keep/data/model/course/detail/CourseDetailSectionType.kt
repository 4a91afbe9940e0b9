/*
 * String constants naming each course detail section type; compare them with
 * CourseDetailSectionEntity.sectionType to choose a section subclass.
 */
package com.gartetro.keep.data.model.course.detail

/**
 * 课程详情section 类型
 */
class CourseDetailSectionType {
    companion object {
        /**
         * courseDetailV2 maps to the intro section (CourseSectionIntroEntity), not to a general
         * detail block.
         */
        const val DETAIL = "courseDetailV2"

        const val GRIDVIEW = "gridView"

        const val OPERATING = "operatingArea"

        const val EQUIPMENT = "equipment"

        const val ALPHABET_TERM = "alphabetTerm"

        const val PIONEERS = "pioneers"

        const val HEADER = "headInfoV2"

        const val SINGLE_COURSE_CONTENT = "singleCourseContent"

        /**
         * The multi-workout section uses the value courseContent, and the single one uses
         * singleCourseContent.
         */
        const val Multiple_COURSE_CONTENT = "courseContent"

        const val BULLETION = "bulletion"

        const val RECOMMEND_COURSES = "recommendation"

        const val BRAND = "brand"

        const val ADS = "ads"
    }
}
