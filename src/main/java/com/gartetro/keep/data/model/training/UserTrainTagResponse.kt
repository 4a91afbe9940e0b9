/*
 * Models a response whose data is a plain nullable string rather than a structured object.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse

class UserTrainTagResponse : CommonResponse() {
    private var data: String? = null
}
