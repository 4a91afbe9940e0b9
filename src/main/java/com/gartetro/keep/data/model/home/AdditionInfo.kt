/*
 * Gathers optional extra details for a course or collection: paid and joined flags, counts,
 * albums, motto, plus info, live state and class info.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.training.MottoEntity
import com.gartetro.keep.data.model.training.workout.PlusModel

class AdditionInfo {

    /**
     * Every field here is nullable, even Booleans and Ints, so callers must tell an absent value
     * apart from false or zero.
     */
    val riskPrompt: Boolean? = null
    val specialAudioPacket: SpecialAudioPacket? = null
    val trainingUserCount: Int? = null
    val courseAlbums: List<AlbumsInfo>? = null
    val downLoadAll: Boolean? = null
    val totalFinishedCount: Int? = null
    val hasJoined: Boolean? = null
    val klassHasPaid: Boolean? = null
    val workoutMotto: MottoEntity.MottoData? = null
    val moods: List<String>? = null
    val deviceType: List<String>? = null
    val hasPaid: Boolean? = null
    val userFinishedCount: Int? = null
    val picture: String? = null
    val sectionStyle: String? = null
    val plusInfo: PlusModel? = null
    val liveOn: Boolean? = null
    val liveId: String? = null
    val klassInfo: KlassInfo? = null

    class KlassInfo {
        val id: String? = null
        val name: String? = null
    }

    class AlbumsInfo {
        val id: String? = null
        val name: String? = null
    }
}
