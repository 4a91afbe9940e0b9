/*
 * Response wrapper whose insurance info is passed through the constructor and defaults to null.
 */
package com.gartetro.keep.data.model.walkman

import com.gartetro.keep.data.model.common.CommonResponse

class WalkmanInsuranceResponse(private val data: InsuranceInfo? = null) : CommonResponse()
