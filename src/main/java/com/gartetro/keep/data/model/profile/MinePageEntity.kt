/*
 * Wraps the mine page data in the shared CommonResponse fields and marks the whole response
 * Serializable.
 */
package com.gartetro.keep.data.model.profile

import com.gartetro.keep.data.model.common.CommonResponse

import java.io.Serializable

class MinePageEntity : CommonResponse(), Serializable {
    private var data: MinePageData? = null
}
