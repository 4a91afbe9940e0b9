/*
 * Wraps HashtagRelatedItemData as the nullable data payload of a CommonResponse.
 */
package com.gartetro.keep.data.model.social.hashtag

import com.gartetro.keep.data.model.common.CommonResponse

class HashtagRelatedItemResponse @JvmOverloads constructor(private val data: HashtagRelatedItemData? = null): CommonResponse()
