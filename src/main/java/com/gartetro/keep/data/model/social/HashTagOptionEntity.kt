/*
 * Response wrapper adding a nullable HashTagEntity payload to CommonResponse.
 */
package com.gartetro.keep.data.model.social

import com.gartetro.keep.data.model.common.CommonResponse

class HashTagOptionEntity(private val data: HashTagEntity? = null) : CommonResponse()
