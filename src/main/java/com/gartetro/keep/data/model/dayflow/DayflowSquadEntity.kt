/*
 * Holds squad details: programme name and id, squad and user ids, status, join date, schema and
 * current index. Every field is nullable with a null default.
 */
package com.gartetro.keep.data.model.dayflow

class DayflowSquadEntity(
        private val programmeName: String? = null,
        private val squadId: String? = null,
        private val userId: String? = null,
        private val status: Int? = null,
        private val joinDate: Long? = null,
        private val schema: String? = null,
        private val currentIndex: Int? = null,
        private val programmeId: String? = null
)
