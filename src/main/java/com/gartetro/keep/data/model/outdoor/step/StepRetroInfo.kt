/*
 * Card data for a step retro: id, cover, name, subtitle, cover colour, state and a content flag.
 */
package com.gartetro.keep.data.model.outdoor.step

class StepRetroInfo {
    var id: String? = null
    var cover: String? = null
    var name: String? = null
    var subTitle: String? = null
    var coverRGB: String? = null
    var state: Int? = null
    var hasContent = false
}
