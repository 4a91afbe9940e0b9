/*
 * Holds the base path for summary audio. It starts at an asset directory, updateAudioPath points
 * it at the storage directory for an audio id, and resetBasePath restores the asset default.
 */
package app.voice.data

import app.storage.StoragePaths

object TrainSummaryPath {
    var basePath = "asset:///kt_train_hr_guide/summary/"
        private set

    @JvmStatic
    fun resetBasePath() {
        basePath = "asset:///kt_train_hr_guide/summary/"
    }

    @JvmStatic
    fun updateAudioPath(audioId: String) {
        StoragePaths.getBasicAudioDir(audioId)
        StoragePaths.getBasicAudioDir(audioId)
        StoragePaths.getBasicAudioDir(audioId)
        // basePath takes the value getBasicAudioDir returns for this id.
        basePath = StoragePaths.getBasicAudioDir(audioId)
        StoragePaths.getBasicAudioDir(audioId)
    }

}
