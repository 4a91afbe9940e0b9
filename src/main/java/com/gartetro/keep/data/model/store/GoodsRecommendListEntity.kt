/*
 * Response that wraps a GoodsRecommendDataEntity in a mutable data field.
 */
package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

class GoodsRecommendListEntity : CommonResponse() {
    var data: GoodsRecommendDataEntity? = null
}
