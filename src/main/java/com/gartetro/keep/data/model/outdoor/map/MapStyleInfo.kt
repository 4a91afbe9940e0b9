/*
 * Pairs a map style URL with its resource id.
 */
package com.gartetro.keep.data.model.outdoor.map

class MapStyleInfo {
    var styleUrl: String? = null
    var resourceId: String? = null
}
