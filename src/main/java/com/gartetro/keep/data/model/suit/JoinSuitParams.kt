/*
 * Mutable request parameters: a suitId, custom and confirm flags defaulting to false, and an
 * optional startDate string.
 */
package com.gartetro.keep.data.model.suit

import com.google.gson.annotations.Expose

class JoinSuitParams {
    @Expose(serialize = false)
    var suitId: String? = null
    var custom: Boolean = false
    var confirm: Boolean = false
    var startDate :String? = null
}
