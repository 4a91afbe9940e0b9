package app.voice.data

/**
 * The audio settings a video segment carries; its volume goes to the training voice players.
 */
class TrainAudioDefaults(private val volume: Float = 1f) {
    fun toFloat(): Float = volume
}
