/*
 * Common response whose data field carries the batch resource entity.
 */
package com.gartetro.keep.data.model.vlog

import com.gartetro.keep.data.model.common.CommonResponse

class VLogBatchResourceResponse : CommonResponse() {

    private var data: VLogBatchResourceEntity? = null

}
