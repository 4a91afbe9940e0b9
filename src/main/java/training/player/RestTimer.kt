/*
 * Counts down one rest period from tick deltas and plays voice cues at the start and near the end.
 * Each start resets the count of 20-second extensions to three.
 */
package training.player

import app.training.voice.RestSoundPlayer

class RestTimer(private val restVoiceHelper: RestSoundPlayer) {
    private var remainingMillis = 0L
    var totalMillis = 0L
        private set
    private var extensionsLeft = 0
    fun hasExtensions() = extensionsLeft > 0

    fun elapsedMillis() = totalMillis - remainingMillis

    fun start(seconds: Int) {
        remainingMillis = seconds * 1000L
        totalMillis = remainingMillis
        extensionsLeft = 3
        restVoiceHelper.playRest()
    }

    fun tick(elapsedMillis: Long) {
        remainingMillis -= elapsedMillis
        if (remainingMillis <= 1000L) {
            restVoiceHelper.playRestEnd()
        }
    }

    fun isExpired() = remainingMillis <= 0L

    /**
     * Adds one to the whole seconds: 2500 ms shows 3, exactly 1000 ms shows 2, and 0 shows 1.
     */
    fun remainingSeconds() = (remainingMillis / 1000L).toInt() + 1

    fun extend() {
        extensionsLeft--
        remainingMillis += 20 * 1000L
        totalMillis += 20 * 1000L
    }
}
