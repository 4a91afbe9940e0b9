/*
 * Response wrapper carrying nullable live cheer data.
 */
package com.gartetro.keep.data.model.outdoor.live

import com.gartetro.keep.data.model.common.CommonResponse

class LiveCheerGroupResponse : CommonResponse() {
    var data: LiveCheerGroupEntity? = null
}
