/*
 * Holds one action int whose named values are the PLAYLIST_ACTION constants; VideoAction is kept
 * in source only.
 */
package com.gartetro.keep.data.model.video

class PlaylistActionPayload {

    companion object {
        const val PLAYLIST_ACTION_PLAY = 1
        const val PLAYLIST_ACTION_SHOW_TEXT_DETAIL = 2
        const val PLAYLIST_ACTION_SLIDE_GONE = 3

        @Retention(AnnotationRetention.SOURCE)
        annotation class VideoAction
    }

    private var action: Int = 0
}
