/*
 * Response wrapper carrying nullable overlap log data.
 */
package com.gartetro.keep.data.model.outdoor.network

import com.gartetro.keep.data.model.common.CommonResponse

class OverlapLogInfoEntity : CommonResponse() {
    var data: OverlapLogInfoData? = null
}
