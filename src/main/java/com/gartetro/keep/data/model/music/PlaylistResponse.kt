/*
 * Response whose payload combines playlist sections and radios in AggregatedPlayLists.
 */
package com.gartetro.keep.data.model.music

import com.gartetro.keep.data.model.common.CommonResponse

class PlaylistResponse : CommonResponse() {

    var data: AggregatedPlayLists? = null
}
