/*
 * Plus info for a workout: title, body text and a button schema link.
 */
package com.gartetro.keep.data.model.course.detail

class WorkoutPlusEntity {

    val title: String? = null

    val text: String? = null

    val buttonSchema: String? = null
}
