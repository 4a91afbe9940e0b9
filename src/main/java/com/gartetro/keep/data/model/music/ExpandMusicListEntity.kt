/*
 * Adds a flat musics list, which is empty rather than null by default, and optional grouped
 * sections.
 */
package com.gartetro.keep.data.model.music

class ExpandMusicListEntity : BaseMusicListEntity() {

    var musics: List<MusicEntity> = emptyList()
    var musicSections: List<MusicSectionEntity>? = null
}
