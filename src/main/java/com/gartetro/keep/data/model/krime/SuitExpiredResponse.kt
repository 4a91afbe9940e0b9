/*
 * Response wrapper with a private, read-only, nullable SuitExpiredEntity data field that starts as
 * null.
 */
package com.gartetro.keep.data.model.krime

import com.gartetro.keep.data.model.common.CommonResponse

class SuitExpiredResponse : CommonResponse() {
    private val data: SuitExpiredEntity? = null
}
