/*
 * Course metadata with integer duration, calories and difficulty, each defaulting to 0.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

class MetaEntity : Serializable {
    var duration: Int = 0
    var calories: Int = 0
    var difficulty: Int = 0
}
