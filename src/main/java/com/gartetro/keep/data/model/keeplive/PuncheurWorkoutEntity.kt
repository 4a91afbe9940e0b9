/*
 * One puncheur workout: a name and a Long duration defaulting to zero.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

class PuncheurWorkoutEntity : Serializable {
    private var name: String? = null
    private var duration: Long = 0
}
