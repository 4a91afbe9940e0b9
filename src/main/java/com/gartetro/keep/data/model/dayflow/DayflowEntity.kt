/*
 * Carries a book's id, owner, name, goal days, start time, description, cover, access and
 * updateOption. Each field is nullable with a null default, so any of them can be left out.
 */
package com.gartetro.keep.data.model.dayflow

class DayflowEntity(
        private val id: String? = null,
        private val userId: String? = null,
        private val name: String? = null,
        private val goalDays: Int? = null,
        private val startTime: Long? = null,
        private val desc: String? = null,
        private val cover: String? = null,
        private val access: Int? = null,
        private val updateOption: Int? = null
)
