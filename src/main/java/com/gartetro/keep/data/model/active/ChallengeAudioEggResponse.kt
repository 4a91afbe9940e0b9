/*
 * Wraps a single ChallengeAudioEgg as the data of a CommonResponse.
 */
package com.gartetro.keep.data.model.active

import com.gartetro.keep.data.model.common.CommonResponse

class ChallengeAudioEggResponse : CommonResponse() {
    private val data: OutdoorThemeListData.ChallengeAudioEgg? = null
}
