package com.gartetro.keep.data.model.member

import com.gartetro.keep.data.model.refactor.course.CourseSelector

/**
 * Groups three optional CourseSelector values, one each for courses, exercises and tips, all of
 * the same type.
 */
class PrimeSelectors {

    var courseSelector: CourseSelector? = null
    var exerciseSelector: CourseSelector? = null
    var tipsSelector: CourseSelector? = null
}
