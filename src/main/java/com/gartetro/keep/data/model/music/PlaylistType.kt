/*
 * Pairs each playlist source with a private numeric value and a display name; UNKNOWN uses -1 and
 * an empty name.
 */
package com.gartetro.keep.data.model.music

enum class PlaylistType private constructor(private val value: Int, private val displayName: String) {
    KEEP(0, "keep"),
    NETEASE_MUSIC(6, "netease"),
    QQ_MUSIC(8, "QQmusic"),
    UNKNOWN(-1, "");
}
