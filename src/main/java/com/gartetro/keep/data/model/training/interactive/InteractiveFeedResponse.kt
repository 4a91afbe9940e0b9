/*
 * Adds an interactive feed entity as data to the common response fields.
 */
package com.gartetro.keep.data.model.training.interactive

import com.gartetro.keep.data.model.common.CommonResponse

class InteractiveFeedResponse(
        val data: InteractiveFeedEntity? =null
): CommonResponse()
