/*
 * Wraps a check detail as the data payload of a common response.
 */
package com.gartetro.keep.data.model.social.check

import com.gartetro.keep.data.model.common.CommonResponse

class CheckDetailEntity : CommonResponse() {
    private val data: CheckDetail? = null
}
