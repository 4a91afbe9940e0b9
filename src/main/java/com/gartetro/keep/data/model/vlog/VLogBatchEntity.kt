/*
 * Identifies one batch entity by id and type, where the type is either "log" or "entry".
 */
package com.gartetro.keep.data.model.vlog

class VLogBatchEntity {

    private var entityId: String? = null

    private var entityType: String? = null//"log|entry"

    companion object {
        private const val TYPE_ENTRY = "entry"
        private const val TYPE_LOG = "log"
    }
}
