/*
 * Adds a nullable PlayGroundDataEntity payload to the fields inherited from CommonResponse.
 */
package com.gartetro.keep.data.model

import com.gartetro.keep.data.model.common.CommonResponse

class PlayGroundResponseEntity : CommonResponse() {
    private val data: PlayGroundDataEntity? = null
}
