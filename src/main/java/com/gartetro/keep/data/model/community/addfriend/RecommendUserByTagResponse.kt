/*
 * A CommonResponse carrying an optional RecommendUserByTagEntity as its data.
 */
package com.gartetro.keep.data.model.community.addfriend

import com.gartetro.keep.data.model.common.CommonResponse

class RecommendUserByTagResponse : CommonResponse() {

    private var data: RecommendUserByTagEntity? = null
}
