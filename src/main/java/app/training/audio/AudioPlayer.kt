package app.training.audio

import android.content.Context
import android.net.Uri
import app.log.Logger
import com.gartetro.keep.exoplayer2.ExoPlaybackException
import h.l.b.h.d1.f0
import h.l.b.h.h1.q_2
import h.l.b.h.j0
import h.l.b.h.w

class AudioPlayer(context: Context, private var volume: Float) {

  private val userAgent by lazy { h.l.b.h.i1.j0.R(context, "FitTrack") }
  private val dataSource by lazy { q_2(context, userAgent) }
  private val player by lazy {
    val exoPlayer = w.b(context)
    exoPlayer.N(object : j0.a {
      override fun o(error: ExoPlaybackException?) {
        super.o(error)
        Logger.common.d("newTraining", "training ExoAudioPlayer play error ${error?.toString()}")
        // Keeps isPlaying false after an error even while the state still reads 3 or 2.
        hasError = true
        listener?.onError()
      }

      override fun C(playWhenReady: Boolean, playbackState: Int) {
        super.C(playWhenReady, playbackState)
        // 4: playback ended
        if (playbackState == 4) {
          Logger.common.d("newTraining", "training ExoAudioPlayer play finish ${exoPlayer.duration}")
          listener?.onFinish()
        }
      }
    })
    exoPlayer.E0(volume)
    exoPlayer
  }

  interface AudioPlayerCallback {
    fun onFinish()
    fun onError()
  }

  var listener: AudioPlayerCallback? = null

  private var hasError = false

  // 3: ready, 2: buffering
  val isPlaying: Boolean
    get() = (player.z() == 3 ||
        player.z() == 2) && !hasError

  /**
   * Only records the factor; it takes effect at the next resume.
   */
  fun setSpeed(newSpeed: Float) {
    speedFactor = newSpeed
    speedEnabled = true
  }

  fun stop() {
    player.y0()
  }

  fun pause() {
    player.r(false)
  }

  fun play(audioUri: Uri) {
    // Cleared for each new source so an earlier error no longer hides isPlaying.
    hasError = false
    player.w0(f0.a(dataSource).a(audioUri))
  }

  fun resume() {
    // With setSpeed active the volume is scaled, e.g. 0.3 × 0.8 = 0.24; resetSpeed restores plain
    // volume.
    player.E0(if (speedEnabled) speedFactor * volume else volume)
    player.r(true)
  }

  fun prepare() {
    player.F0(true)
  }

  private var speedFactor = 0.3f
  private var speedEnabled = false

  fun resetSpeed() {
    speedEnabled = false
  }
}
