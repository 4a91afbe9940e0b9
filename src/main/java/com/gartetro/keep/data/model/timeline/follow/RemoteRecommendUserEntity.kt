/*
 * A CommonResponse whose data field holds a RecommendUserEntity, which is null when it is absent.
 */
package com.gartetro.keep.data.model.timeline.follow

import com.gartetro.keep.data.model.common.CommonResponse

class RemoteRecommendUserEntity : CommonResponse() {
    private var data: RecommendUserEntity? = null
}
