/*
 * Response whose nested data pairs a URL with a content string, both nullable.
 */
package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

class MallSearchEntity : CommonResponse() {
    var data: MallSearchDataEntity? = null

    class MallSearchDataEntity {
        var url: String? = null
        var content: String? = null
    }
}
