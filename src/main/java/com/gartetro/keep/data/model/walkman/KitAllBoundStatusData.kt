package com.gartetro.keep.data.model.walkman

/**
 * Which kit devices the user has bound.
 */
class KitAllBoundStatusData {
    var list: List<BoundDevice>? = null

    class BoundDevice {
        var model: String? = null
        var mac: String? = null
        var bound: Boolean? = null
        var kitType: String? = null
    }
}
