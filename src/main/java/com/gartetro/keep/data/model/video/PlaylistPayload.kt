/*
 * Records which parts of a playlist item changed as DIFF_KEY codes in a set, so a repeated key is
 * stored once, alongside the user's like and favorite flags.
 */
package com.gartetro.keep.data.model.video

class PlaylistPayload {

    companion object {
        const val DIFF_KEY_LIKE = 1
        const val DIFF_KEY_FOLLOW = 2
        const val DIFF_KEY_COMMENT = 3
        const val DIFF_KEY_FAVORITE = 4
        const val DIFF_KEY_PLAY_COUNT = 5
        const val DIFF_KEY_ALPHABET = 6
        const val DIFF_KEY_META_INFO = 7

        @Retention(AnnotationRetention.SOURCE)
        annotation class DiffKey
    }

    private val diffSet = mutableSetOf<Int>()
    private var isUserLike: Boolean = false
    private var isUserFavorite: Boolean = false
}
