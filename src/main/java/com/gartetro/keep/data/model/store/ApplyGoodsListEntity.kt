/*
 * Response whose mutable data holds an ApplyGoodsListDataEntity, or null.
 */
package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

class ApplyGoodsListEntity : CommonResponse() {
    var data: ApplyGoodsListDataEntity? = null
}
