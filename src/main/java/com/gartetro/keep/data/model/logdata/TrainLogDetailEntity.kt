/*
 * Response whose read-only data payload has no setter, so it stays null unless reflective
 * deserialization sets it.
 */
package com.gartetro.keep.data.model.logdata

import com.gartetro.keep.data.model.common.CommonResponse

class TrainLogDetailEntity : CommonResponse() {

    val data: TrainLogDetailDataEntity? = null
}
