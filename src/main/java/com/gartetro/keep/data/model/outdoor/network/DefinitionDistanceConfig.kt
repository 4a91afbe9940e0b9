/*
 * Response listing distance options, each with goal, type and description strings. The list and
 * every field may be null.
 */
package com.gartetro.keep.data.model.outdoor.network

import com.gartetro.keep.data.model.common.CommonResponse

class DefinitionDistanceConfig(var data: List<DefinitionDistanceData>? = null) : CommonResponse() {

    class DefinitionDistanceData(var goal: String? = null,
                                 var type: String? = null,
                                 var desc: String? = null)
}
