/*
 * Holds a log's id, duration, start time and calorie count.
 */
package com.gartetro.keep.data.persistence.model

class OutdoorEntryData {
    private var logId: String? = null
    private var duration: Float = 0f
    private var startTime: Long = 0
    private var calorie: Long = 0
}
