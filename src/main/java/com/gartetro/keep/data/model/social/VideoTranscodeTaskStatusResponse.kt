/*
 * Carries a list of transcode task entities as the data payload of a common response.
 */
package com.gartetro.keep.data.model.social

import com.gartetro.keep.data.model.common.CommonResponse

class VideoTranscodeTaskStatusResponse(
    private val data: List<VideoTranscodeTaskEntity>? = null
) : CommonResponse()
