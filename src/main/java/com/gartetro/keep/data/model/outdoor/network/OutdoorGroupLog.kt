/*
 * Response wrapping outdoor group data. Reading data before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.gartetro.keep.data.model.outdoor.network

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.persistence.model.OutdoorGroupData

class OutdoorGroupLog : CommonResponse() {
    lateinit var data: OutdoorGroupData
}
