/*
 * Response wrapper holding one nullable PoseTemplateEntity next to the CommonResponse fields.
 */
package com.gartetro.keep.data.model.community.pose

import com.gartetro.keep.data.model.common.CommonResponse

class PoseTemplateResponse : CommonResponse() {
    private var data: PoseTemplateEntity? = null
}
