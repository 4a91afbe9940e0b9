/*
 * Records one downloaded training audio item: its id, file count and modification time.
 */
package com.gartetro.keep.data.model.refactor.audio

class TrainAudioDownloadedEntity {
    private val audioId: String? = null
    private val audioFileNumber = 0
    private val lastModify: Long = 0
}
