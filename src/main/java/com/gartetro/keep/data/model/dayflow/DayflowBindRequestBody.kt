/*
 * Holds an entity type and id, a user id, a timezone and an image list; every field is nullable.
 */
package com.gartetro.keep.data.model.dayflow

class DayflowBindRequestBody(
        private val entityType: String?,
        private val entityId: String?,
        private val userId: String?,
        private val timezone: String?,
        private val images: List<String>?
)
