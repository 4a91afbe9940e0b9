/*
 * Extends UserEntity with four nullable string fields, all null until they are set.
 */
package com.gartetro.keep.data.model.timeline.follow

import com.gartetro.keep.data.model.settings.UserEntity

class FeedUser : UserEntity() {
    private var source: String? = null
    private var type: String? = null
    private var reason: String? = null
    private var schema: String? = null
}
