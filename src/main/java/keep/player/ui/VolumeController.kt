/*
 * Reads and sets the music stream volume through a lazily fetched AudioManager; without the
 * service, reads return 0 and setVolume does nothing. The maximum is read once and cached.
 */
package keep.player.ui

import android.content.Context
import android.media.AudioManager

class VolumeController(context: Context) {

    internal val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager }

    fun getVolume() = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

    private val maxVolumeValue by lazy { audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0 }

    fun getMaxVolume() = maxVolumeValue

    fun setVolume(value: Int) {
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
    }
}
