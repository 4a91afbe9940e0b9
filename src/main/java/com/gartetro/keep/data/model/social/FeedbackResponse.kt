/*
 * Response wrapper adding an optional list of FeedbackItemData to CommonResponse.
 */
package com.gartetro.keep.data.model.social

import com.gartetro.keep.data.model.common.CommonResponse

class FeedbackResponse(private val data: List<FeedbackItemData>? = null) : CommonResponse()
