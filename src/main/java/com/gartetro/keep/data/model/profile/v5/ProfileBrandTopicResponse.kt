/*
 * Adds the brand topic data as data to CommonResponse.
 */
package com.gartetro.keep.data.model.profile.v5

import com.gartetro.keep.data.model.common.CommonResponse

class ProfileBrandTopicResponse(private val data: ProfileBrandTopicData? = null) : CommonResponse()
