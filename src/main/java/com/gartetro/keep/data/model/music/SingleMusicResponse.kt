/*
 * Response whose payload is one OnlineBpmMusic record, whose own fields are all private.
 */
package com.gartetro.keep.data.model.music

import com.gartetro.keep.data.model.common.CommonResponse

class SingleMusicResponse : CommonResponse() {

    var data: OnlineBpmMusic? = null
}
