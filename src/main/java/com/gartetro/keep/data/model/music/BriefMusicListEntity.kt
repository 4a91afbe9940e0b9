/*
 * BaseMusicListEntity subclass that adds a nullable list of MusicEntity items in musicBriefList.
 */
package com.gartetro.keep.data.model.music

class BriefMusicListEntity : BaseMusicListEntity() {

    var musicBriefList: List<MusicEntity>? = null
}
