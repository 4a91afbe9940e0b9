/*
 * Response wrapper that adds a nullable BookIxbeVexEntity data payload to CommonResponse, null
 * until set.
 */
package com.gartetro.keep.data.model.keeplive.livecoursedetail

import com.gartetro.keep.data.model.common.CommonResponse

class BookIxbeVexResponse : CommonResponse() {
    var data: BookIxbeVexEntity? = null
}
