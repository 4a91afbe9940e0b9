/*
 * Holds a list of resources, and each resource pairs a type string with a post entry.
 */
package com.gartetro.keep.data.model.vlog

import com.gartetro.keep.data.model.timeline.postentry.PostEntry

class VLogBatchResourceEntity {

    private var resources: List<VLogBatchResource>? = null

    class VLogBatchResource {
        private var type: String? = null
        private var entry: PostEntry? = null
    }
}
