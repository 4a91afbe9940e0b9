/*
 * Identifies a task to tick by squad, day index (default 0) and task id.
 */
package com.gartetro.keep.data.model.hook

data class HookTickParams(val squadId: String?, var squadDayIndex: Int = 0, val taskId: String?)
