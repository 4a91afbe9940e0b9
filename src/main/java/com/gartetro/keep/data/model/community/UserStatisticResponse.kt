/*
 * Response wrapping one nullable UserStatisticData payload.
 */
package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.common.CommonResponse

class UserStatisticResponse() : CommonResponse() {
    private var data: UserStatisticData? = null
}
