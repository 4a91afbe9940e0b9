/*
 * Video model with a video string, a list of bit-rate variants and a Long length.
 */
package com.gartetro.keep.data.model.store

class VideoEntity {
    var video: String? = null
    var videoBitRates: List<String>? = null
    var videoLength: Long? = null
}
