/*
 * Combines playlist sections and radio entries in one payload; either list may be null.
 */
package com.gartetro.keep.data.model.music

class AggregatedPlayLists {

    var playlistSections: List<PlaylistSection>? = null

    var radios: List<CloudMusicRadio>? = null
}
