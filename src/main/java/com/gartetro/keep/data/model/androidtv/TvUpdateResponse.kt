/*
 * Response wrapper whose payload carries the upgrade data as a string.
 */
package com.gartetro.keep.data.model.androidtv

import com.gartetro.keep.data.model.common.CommonResponse

class TvUpdateResponse : CommonResponse() {
    val data: TvUpdateJsonString? = null
}
