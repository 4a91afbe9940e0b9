/*
 * Adds one long video entity, kept in a private data field, to the common response fields.
 */
package com.gartetro.keep.data.model.video

import com.gartetro.keep.data.model.common.CommonResponse

class LongVideoResponse : CommonResponse() {

    private var data: LongVideoEntity? = null
}
