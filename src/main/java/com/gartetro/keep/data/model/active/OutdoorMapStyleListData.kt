/*
 * Adds a nullable list of MapStyle entries as the data of a CommonResponse.
 */
package com.gartetro.keep.data.model.active

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.outdoor.map.MapStyle

class OutdoorMapStyleListData : CommonResponse() {
    private val data: List<MapStyle>? = null
}
