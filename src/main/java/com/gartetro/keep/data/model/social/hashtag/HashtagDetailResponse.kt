/*
 * Carries a HashtagDetailEntity as the nullable data payload of a CommonResponse.
 */
package com.gartetro.keep.data.model.social.hashtag

import com.gartetro.keep.data.model.common.CommonResponse

class HashtagDetailResponse @JvmOverloads constructor(private var data: HashtagDetailEntity? = null) : CommonResponse()
