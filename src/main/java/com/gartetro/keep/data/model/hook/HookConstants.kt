/*
 * Groups string keys and codes for the squad hook feature: tracking keys, task type names, keys
 * for transferring hook data, day and week type codes, and a runtime-retained marker annotation.
 */
package com.gartetro.keep.data.model.hook

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

object HookConstants {

    object HookTrackKey {
        const val SQUAD_ID = "squadId"
        const val HOOK_INDEX = "index"
        const val HOOK_SHOW_POP = "showChangePopup"
        const val PROGRAMME_TYPE = "programmeType"
        const val PROGRAMME_ID = "programmeId"
    }

    object TaskConstants{
        const val SYSTEM_PUSH = "systemPush"

        const val REDIRECT = "redirect"

        const val EXERCISE = "exercise"

        const val WORKOUT = "workout"
        const val HIKING = "hiking"
        const val RUNNING_WROKOUR = "runningWorkout"
        const val WORKOUT_HASHTAG = "workoutHashTag"

        const val ENTRY_UN_TICK = "entryUnTick"
        const val ENTRY_TICK = "entryTick"
    }

    /**
     * Day and week type codes; 1 and 2 are the only values defined here.
     */
    const val TYPE_DAY = 1

    const val TYPE_WEEK = 2

    const val HOOK_SQUAD_LIST_SCHEMA = "https://m.gartetro.com/training/punch/squad/list"

    /**
     * Runtime retention keeps HookType readable through reflection, and since it declares no
     * parameters it only marks its target.
     */
    @Retention(value = RetentionPolicy.RUNTIME)
    annotation class HookType

    object HookTransferDataKey {

        const val SQUAD_ID = "squadId"

        const val HOOK_TRANSFER_DATA = "hookTransferData"

        const val SQUAD_TASK_ID = "squadTaskId"

        const val SQUAD_DAY_INDEX = "squadDayIndex"
    }
}
