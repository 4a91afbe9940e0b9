/*
 * Response wrapper that adds a nullable TvConfigEntity payload to CommonResponse.
 */
package com.gartetro.keep.data.model.androidtv

import com.gartetro.keep.data.model.common.CommonResponse

class TvConfigResponse : CommonResponse() {
    val data: TvConfigEntity? = null
}
