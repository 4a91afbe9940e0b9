/*
 * Wraps a SquadPopGuide in the shared response type; data may be null.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse

class SquadPopGuideResponse: CommonResponse() {
    private var data: SquadPopGuide? = null
}
