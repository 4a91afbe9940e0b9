/*
 * Holds a private sample URL and an end time in seconds that defaults to 0, with no accessors.
 */
package com.gartetro.keep.data.model.music

class MusicSample {

    private var url: String? = null
    private var endTimeInSeconds: Long = 0
}
