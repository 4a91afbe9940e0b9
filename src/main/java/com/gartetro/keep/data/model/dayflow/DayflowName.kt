/*
 * Pairs a book name with a user name; either may be null.
 */
package com.gartetro.keep.data.model.dayflow

class DayflowName(
        private val bookName: String?,
        private val username: String?
)
