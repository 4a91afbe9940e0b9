/*
 * Extends PostEntry with recommendation fields: feedback strings, schema, reason, highlighted
 * content, and a closed flag that defaults to false.
 */
package com.gartetro.keep.data.model.timeline.follow

import com.gartetro.keep.data.model.timeline.postentry.PostEntry

class RecommendEntry : PostEntry() {
    private var feedback: List<String>? = null
    private var schema: String? = null
    private var recommendReason: String? = null
    private var highlightContent: String? = null
    //是否关闭
    private var closed:Boolean = false
}
