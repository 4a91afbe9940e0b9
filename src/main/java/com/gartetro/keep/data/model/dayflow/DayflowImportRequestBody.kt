/*
 * Holds only a non-null startTime, as a Long, for an import request.
 */
package com.gartetro.keep.data.model.dayflow

class DayflowImportRequestBody(
        private val startTime: Long
)
