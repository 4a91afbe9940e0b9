/*
 * Wraps a check info list as the data payload of a common response.
 */
package com.gartetro.keep.data.model.social.check

import com.gartetro.keep.data.model.common.CommonResponse

class CheckInfoEntity : CommonResponse() {
    private val data: CheckInfoList? = null
}
