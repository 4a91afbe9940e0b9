/*
 * Titled, typed group of playlists; only the playlists list is publicly accessible.
 */
package com.gartetro.keep.data.model.music

class PlaylistSection {

    var playlists: List<Playlist>? = null

    private var title: String? = null

    private var icon: String? = null

    private var type: Int = 0
}
