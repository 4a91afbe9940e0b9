/*
 * Response whose private RadioMusicList payload can be reached only through reflection.
 */
package com.gartetro.keep.data.model.music

import com.gartetro.keep.data.model.common.CommonResponse

class RadioPlaylistResponse : CommonResponse() {

    private var data: RadioMusicList? = null
}
