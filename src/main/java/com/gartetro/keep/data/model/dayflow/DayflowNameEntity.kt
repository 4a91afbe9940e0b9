/*
 * Holds a nullable list of DayflowName pairs named bookNames.
 */
package com.gartetro.keep.data.model.dayflow

class DayflowNameEntity(
        private val bookNames: List<DayflowName>?
)
