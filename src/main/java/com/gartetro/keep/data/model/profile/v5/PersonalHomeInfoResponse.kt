/*
 * Adds the personal home user entity as data to CommonResponse.
 */
package com.gartetro.keep.data.model.profile.v5

import com.gartetro.keep.data.model.common.CommonResponse

class PersonalHomeInfoResponse(private val data: PersonalHomeUserEntity? = null) : CommonResponse()
