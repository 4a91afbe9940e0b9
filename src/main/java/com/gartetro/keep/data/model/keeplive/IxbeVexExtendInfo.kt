/*
 * Extra detail info: coach identity, guide videos, page strings, picture, an order flag and the
 * bottom button state.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

class IxbeVexExtendInfo : Serializable {
    private var guideVideos: List<String>? = null
    var coachUserId: String? = null
    var order: Boolean = false
    private var coachName: String? = null
    private var memberPage: String? = null
    private var lawPage: String? = null
    var picture: String? = null
    var buttonState: LiveBottomButtonState? = null
}
