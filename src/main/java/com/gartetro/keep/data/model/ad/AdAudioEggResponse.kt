/*
 * Carries a nullable list of AdAudioEgg entries as the data of a CommonResponse.
 */
package com.gartetro.keep.data.model.ad

import com.gartetro.keep.data.model.active.AdAudioEgg
import com.gartetro.keep.data.model.common.CommonResponse

class AdAudioEggResponse : CommonResponse() {

    private val data: List<AdAudioEgg>? = null
}
