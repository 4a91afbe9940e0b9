/*
 * Response whose data wraps a list of share items. Each item names an entry, a product and a SKU
 * by id and name, and gives a URL.
 */
package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

class ShareListEntity : CommonResponse() {
    var data: DataEntity? = null

    class DataEntity {
        var list: List<ShareItemEntity>? = null
    }

    class ShareItemEntity {
        var entryId: String? = null
        var productId: String? = null
        var productName: String? = null
        var skuId: String? = null
        var skuFullName: String? = null
        var url: String? = null
    }
}
