/*
 * Groups one normal ad audio egg with a list of location ad audio eggs, both optional and null by
 * default. The companion exposes two compile-time string codes.
 */
package com.gartetro.keep.data.model.ad

import com.gartetro.keep.data.model.active.AdAudioEgg

class OutdoorAdAudio(private val normalAdEggAudioEgg: AdAudioEgg? = null, private val locationAdAudioEggs: List<AdAudioEgg>? = null) {

    companion object {
        /**
         * The codes are strings, so any comparison with them must use text and not numbers.
         */
        const val NORMAL_AD_EGG = "5000"
        const val LOCATION_AD_EGG = "14000"
    }
}
