/*
 * Adds the editing resource entity as data to a CommonResponse.
 */
package com.gartetro.keep.data.model.video

import com.gartetro.keep.data.model.common.CommonResponse

class VideoEditResourceResponse : CommonResponse() {
    private var data: VideoEditResourceEntity? = null
}
