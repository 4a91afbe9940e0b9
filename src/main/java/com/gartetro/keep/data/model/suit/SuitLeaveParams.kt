/*
 * Mutable parameters with a duration defaulting to 0 and an optional reason string.
 */
package com.gartetro.keep.data.model.suit

class SuitLeaveParams {
    var duration = 0
    var reason: String? = null
}
