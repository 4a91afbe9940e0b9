/*
 * Response wrapper that adds a nullable TvMyCourseEntity payload to CommonResponse.
 */
package com.gartetro.keep.data.model.androidtv

import com.gartetro.keep.data.model.common.CommonResponse

class TvMyCourseResponse : CommonResponse() {
    val data: TvMyCourseEntity? = null
}
