/*
 * Response wrapper that adds a nullable FollowAlphabetTermEntity payload to CommonResponse.
 */
package com.gartetro.keep.data.model.alphabet

import com.gartetro.keep.data.model.common.CommonResponse

class FollowAlphabetTermResponse : CommonResponse() {
    val data: FollowAlphabetTermEntity? = null
}
