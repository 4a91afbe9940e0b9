/*
 * Request body that pairs lists of follow ids, click sources and click reasons with one origin
 * string.
 */
package com.gartetro.keep.data.model.community

class BatchFollowRequestBody {

    private var followIds: List<String>? = null

    private var clickSources: List<String>? = null

    private var clickReasons: List<String>? = null

    private var origin: String? = null
}
