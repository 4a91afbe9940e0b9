/*
 * BaseMusicListEntity subclass that lists songs as plain strings instead of MusicEntity objects.
 */
package com.gartetro.keep.data.model.music

class SimpleMusicListEntity : BaseMusicListEntity() {

    var musics: List<String>? = null
}
