/*
 * An exercise's name, schema and count; count defaults to zero.
 */
package com.gartetro.keep.data.model.logdata

class ExerciseInfo {
    private var exerciseName: String? = null
    private var exerciseSchema: String? = null
    private var exerciseCount: Int = 0
}
