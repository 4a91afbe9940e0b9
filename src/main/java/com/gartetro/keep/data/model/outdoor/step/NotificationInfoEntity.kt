/*
 * Response wrapper carrying one nullable StepRetroInfo.
 */
package com.gartetro.keep.data.model.outdoor.step

import com.gartetro.keep.data.model.common.CommonResponse

class NotificationInfoEntity : CommonResponse() {
    var data: StepRetroInfo? = null
}
