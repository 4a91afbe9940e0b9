/*
 * Holds an entity type and id for a remove request; both are nullable.
 */
package com.gartetro.keep.data.model.dayflow

class DayflowRemoveRequestBody(
        private val entityType: String?,
        private val entityId: String?
)
