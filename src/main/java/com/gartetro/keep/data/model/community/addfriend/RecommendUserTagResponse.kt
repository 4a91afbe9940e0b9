/*
 * A CommonResponse carrying an optional RecommendUserTagEntity as its data.
 */
package com.gartetro.keep.data.model.community.addfriend

import com.gartetro.keep.data.model.common.CommonResponse

class RecommendUserTagResponse : CommonResponse() {

    private var data: RecommendUserTagEntity? = null
}
