/*
 * Pairs a post entry with a list of paths, both null until set.
 */
package com.gartetro.keep.data.model.vlog

import com.gartetro.keep.data.model.timeline.postentry.PostEntry

class VLogEntryResource {

    private var entry: PostEntry? = null

    private var pathList: List<String>? = null

}
