/*
 * Response whose payload is one PlaylistSection together with its list of playlists.
 */
package com.gartetro.keep.data.model.music

import com.gartetro.keep.data.model.common.CommonResponse

class FullPlaylistResponse : CommonResponse() {

    var data: PlaylistSection? = null
}
