/*
 * Response wrapper that adds a nullable TvExploreCourseEntity payload to CommonResponse.
 */
package com.gartetro.keep.data.model.androidtv

import com.gartetro.keep.data.model.common.CommonResponse

class TvExploreCourseResponse : CommonResponse() {
    val data: TvExploreCourseEntity? = null
}
