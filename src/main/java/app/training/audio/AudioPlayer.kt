/*
 * Wraps a lazily built ExoPlayer that plays one audio URI at a time, using a base volume and an
 * optional scaling factor. play only prepares the source. resume sets the effective volume and
 * playWhenReady, so sound starts once both have run. The player listener sends end-of-playback and
 * errors to the single listener field and sets hasError, which isPlaying reads. The player is
 * built on first use by any member, including isPlaying, and a lazy value is not rebuilt after
 * release.
 */
package app.training.audio

import android.content.Context
import android.net.Uri
import app.log.Logger
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class AudioPlayer(context: Context, private var volume: Float) {

  private val userAgent by lazy { com.google.android.exoplayer2.util.Util.getUserAgent(context, "FitTrack") }
  /**
   * Both lazy values are created when play first builds a media source, and this factory serves
   * every source created after that.
   */
  private val dataSource by lazy { DefaultDataSourceFactory(context, userAgent) }
  private val player by lazy {
    val exoPlayer = SimpleExoPlayer.Builder(context).build()
    exoPlayer.addListener(object : Player.EventListener {
      override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        Logger.common.d("newTraining", "training ExoAudioPlayer play error ${error?.toString()}")
        // Keeps isPlaying false after an error even while the state still reads ready or buffering.
        hasError = true
        listener?.onError()
      }

      override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        if (playbackState == Player.STATE_ENDED) {
          Logger.common.d("newTraining", "training ExoAudioPlayer play finish ${exoPlayer.duration}")
          listener?.onFinish()
        }
      }
    })
    // This applies the base volume only when the player is built, and every resume call overwrites
    // it.
    exoPlayer.volume = volume
    exoPlayer
  }

  interface AudioPlayerCallback {
    fun onFinish()
    fun onError()
  }

  var listener: AudioPlayerCallback? = null

  private var hasError = false

  /**
   * This is true only while ready or buffering with playWhenReady set and no error since the last
   * play, so paused, idle or ended players read false.
   */
  val isPlaying: Boolean
    get() = (player.playbackState == Player.STATE_READY ||
        player.playbackState == Player.STATE_BUFFERING) && player.playWhenReady && !hasError

  /**
   * The new factor takes effect at the next resume, not on the current playback.
   */
  fun setVolumeFactor(factor: Float) {
    volumeFactor = factor
    volumeFactorEnabled = true
  }

  fun stop() {
    player.stop()
  }

  fun release() {
    player.release()
  }

  fun pause() {
    player.playWhenReady = false
  }

  fun play(audioUri: Uri) {
    // Clearing the flag here lets isPlaying report true again for a new source after an earlier
    // failure.
    hasError = false
    // If an earlier resume left playWhenReady true, playback starts as soon as the source is
    // ready.
    player.prepare(ProgressiveMediaSource.Factory(dataSource).createMediaSource(audioUri))
  }

  fun resume() {
    // With setVolumeFactor active the volume is scaled, e.g. 0.3 × 0.8 = 0.24; resetVolumeFactor
    // restores plain volume.
    player.volume = if (volumeFactorEnabled) volumeFactor * volume else volume
    player.playWhenReady = true
  }

  fun prepare() {
    // This enables ExoPlayer foreground mode, so the player may keep limited resources while idle,
    // and it loads no media.
    player.setForegroundMode(true)
  }

  /**
   * This value is read only while volumeFactorEnabled is true, and only setVolumeFactor enables
   * it, which also overwrites this default.
   */
  private var volumeFactor = 0.3f
  private var volumeFactorEnabled = false

  fun resetVolumeFactor() {
    // The stored factor is kept, and plain volume returns at the next resume.
    volumeFactorEnabled = false
  }
}
