/*
 * Bundles trainer gender, video size and audio packet id, each optional and null by default.
 */
package com.gartetro.keep.data.model.training

class TrainSettingParams(private val trainerGender: String? = null, private val videoSize: String? = null, private val trainingAudioPacketId: String?= null)
