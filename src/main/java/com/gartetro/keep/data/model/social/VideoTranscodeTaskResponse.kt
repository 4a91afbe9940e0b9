/*
 * Wraps a single transcode task as the data payload of a common response.
 */
package com.gartetro.keep.data.model.social

import com.gartetro.keep.data.model.common.CommonResponse

class VideoTranscodeTaskResponse(private val data: VideoTranscodeTaskEntity? = null) : CommonResponse()
