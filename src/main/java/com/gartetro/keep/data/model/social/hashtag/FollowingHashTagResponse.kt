/*
 * Response wrapper whose optional data holds the followed-hashtag page.
 */
package com.gartetro.keep.data.model.social.hashtag

import com.gartetro.keep.data.model.common.CommonResponse

class FollowingHashTagResponse(val data: FollowingHashTag? = null) : CommonResponse()
