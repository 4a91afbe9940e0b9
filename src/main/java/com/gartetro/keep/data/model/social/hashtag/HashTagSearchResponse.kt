/*
 * Wraps a nullable HashTagSearchData as the data payload of a CommonResponse.
 */
package com.gartetro.keep.data.model.social.hashtag

import com.gartetro.keep.data.model.common.CommonResponse

class HashTagSearchResponse @JvmOverloads constructor(private val data: HashTagSearchData? = null) : CommonResponse()
