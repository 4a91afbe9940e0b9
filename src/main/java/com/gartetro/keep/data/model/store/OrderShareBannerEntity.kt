/*
 * Response for a share banner, holding text and money strings plus day, word and image limits as
 * nullable integers.
 */
package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

class OrderShareBannerEntity : CommonResponse() {
    var data: DataEntity? = null

    class DataEntity {
        var text: String? = null
        var money: String? = null
        var days: Int? = null
        var wordLimit: Int? = null
        var imageLimit: Int? = null
    }

}
