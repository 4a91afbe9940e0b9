/*
 * A CommonResponse carrying an optional RecommendUserNearbyEntity as its data.
 */
package com.gartetro.keep.data.model.community.addfriend

import com.gartetro.keep.data.model.common.CommonResponse

class RecommendUserNearbyResponse : CommonResponse() {

    private var data: RecommendUserNearbyEntity? = null
}
