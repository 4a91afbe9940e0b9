/*
 * Holds a private, nullable list of OnlineBpmMusic tracks with no accessor.
 */
package com.gartetro.keep.data.model.music

class RadioMusicList {

    private var musics: List<OnlineBpmMusic>? = null
}
