package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * Response wrapper whose data starts null.
 */
class ImageStickerResponseEntity() : CommonResponse() {
    private var data: ImageStickerEntity? = null
}
