/*
 * A CommonResponse whose data field holds one optional RecommendFriendsEntity.
 */
package com.gartetro.keep.data.model.community.addfriend

import com.gartetro.keep.data.model.common.CommonResponse

class RecommendFriendsResponse : CommonResponse() {

    private var data: RecommendFriendsEntity? = null
}
