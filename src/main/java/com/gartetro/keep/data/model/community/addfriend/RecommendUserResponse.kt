/*
 * A Serializable CommonResponse carrying a list of recommended users plus a paperwork string.
 */
package com.gartetro.keep.data.model.community.addfriend

import com.gartetro.keep.data.model.common.CommonResponse
import java.io.Serializable

class RecommendUserResponse(val data: List<RecommendUserContent>? = null, val paperwork: String? = null) :
    CommonResponse(), Serializable
