/*
 * String constants naming each section type; the typed section subclasses pass matching literals
 * to their constructors, so renaming a value here requires renaming it there too.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailSectionType {
    companion object {
        const val HEADER = "headInfo"
        const val DESCRIPTION = "courseDetail"
        const val EQUIPMENT = "equipment"
        const val PROMPT = "prompt"
        const val COACH = "coach"
        const val EVALUATE = "evaluate"
        const val LIVE_WORKOUT = "liveWorkout"
        const val PUNCHEUR_WORKOUT = "puncheurWorkout"
        const val SUBSCRIBE = "subscribe"
    }
}
