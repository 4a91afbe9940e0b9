/*
 * Gson target that groups editing resources by kind into lists, which stay null when their key is
 * missing; the JSON key videoStamps fills videoStickers.
 */
package com.gartetro.keep.data.model.video

import com.google.gson.annotations.SerializedName

class VideoEditResourceEntity {

    private var videoAccessoryIcon: String? = null
    private var videoEffects: List<MediaEditResource>? = null
    private var videoFilters: List<MediaEditResource>? = null

    @SerializedName("videoStamps")
    private var videoStickers: List<MediaEditResource>? = null

    private var videoCaptions: List<MediaEditResource>? = null
    private var videoAccessories: List<ARFaceResource>? = null
    private var stampLatestTimestamp: Int = 0
}
