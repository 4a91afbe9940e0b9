/*
 * Response wrapper with a TvQRLoginEntity payload and a private now string.
 */
package com.gartetro.keep.data.model.androidtv

import com.gartetro.keep.data.model.common.CommonResponse

class TvQRLoginResponse : CommonResponse() {
    val data: TvQRLoginEntity? = null
    private val now: String? = null
}
