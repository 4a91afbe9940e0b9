/*
 * Pairs a schema link with workout timeline entries; Author groups an avatar, username and _id.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.training.workout.WorkoutTimeLineContent

class SectionSudokuInfo {
    class Author {
        var avatar: String? = null
        var username: String? = null
        var _id: String? = null
    }

    var schema: String? = null
    var timeline: List<WorkoutTimeLineContent>? = null
}
