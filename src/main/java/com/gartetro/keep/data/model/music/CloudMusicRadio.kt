/*
 * Radio entry holding text, square cover image and theme color fields and a nested MusicSample;
 * every field is private and has no accessor.
 */
package com.gartetro.keep.data.model.music

class CloudMusicRadio {

    private var description: String? = null
    private var id: String? = null
    private var name: String? = null
    private var coverUrlSquare: String? = null
    private var imageSquare: String? = null
    private var themeColorSquare: String? = null
    private var brand: String? = null
    private var musicSample: MusicSample? = null
}
