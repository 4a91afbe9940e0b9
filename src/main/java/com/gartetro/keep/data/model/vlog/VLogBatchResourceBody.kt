/*
 * Wraps a list of batch entities, which is null until set.
 */
package com.gartetro.keep.data.model.vlog

class VLogBatchResourceBody {

    private var entities: List<VLogBatchEntity>? = null

}
