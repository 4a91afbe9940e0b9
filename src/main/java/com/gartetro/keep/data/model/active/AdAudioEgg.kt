/*
 * Extends the outdoor theme AudioEgg with a spot id, a play count and an ad trace map.
 */
package com.gartetro.keep.data.model.active

class AdAudioEgg : OutdoorThemeListData.AudioEgg() {
    private val spotId: String? = null
    private val playedCount = 0
    private val adTrace: Map<String, Any>? = null
}
