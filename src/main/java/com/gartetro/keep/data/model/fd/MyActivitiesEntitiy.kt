/*
 * Response subclass whose optional data holds one total count, defaulting to zero.
 */
package com.gartetro.keep.data.model.fd

import com.gartetro.keep.data.model.common.CommonResponse

class MyActivitiesEntitiy : CommonResponse() {

    val data: ActivityData? = null

    class ActivityData {
        val totalCount: Int = 0
    }

}
