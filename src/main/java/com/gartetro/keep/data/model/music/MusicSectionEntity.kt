/*
 * Named group of songs; only the musics list is public, and the section name is private.
 */
package com.gartetro.keep.data.model.music

class MusicSectionEntity {

    private var sectionName: String? = null
    var musics: List<MusicEntity>? = null
}
