/*
 * Request body carrying an optional list of VLog batch entities to resort.
 */
package com.gartetro.keep.data.model.vlog

class VLogResortBody {
    private val entities: List<VLogBatchEntity>? = null
}
