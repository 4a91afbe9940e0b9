package h.l.b.o.voice

import android.content.Context
import android.net.Uri
import app.log.Logger
import app.training.audio.AudioPlayer
import app.voice.data.VideoSegment
import app.training.sound.VolumePrefs
import java.io.File

/**
 * Creates the describe, sequence and rhythm players lazily. The rhythm player plays at a lowered
 * volume while describe audio plays.
 */
class TrainAudioPlayer(private val context: Context, segment: VideoSegment? = null) {
    /**
     * When set, every new player takes its volume from this segment's source. Otherwise it uses
     * the saved play volume.
     */
    private var dataSource: VideoSegment? = segment
    private var describePlayer: AudioPlayer? = null
    private var sequencePlayer: AudioPlayer? = null
    private var rhythmPlayer: AudioPlayer? = null
    /**
     * The percentage of normal rhythm volume used while describe audio plays.
     */
    private val volumePercent = 30

    init {
        // Runs on every construction, before any player exists.
        VoiceResourceManager.load()
    }

    fun playDescribeAudio(audio: String, force: Boolean = false) {
        Logger.printer.d("newTraining","describePlaySingleAudio $audio")
        val uri = try {
            Uri.parse(audio)
        } catch (e: Throwable) {
            null
        }
        if (uri == null) return
        // Any other string is checked as a plain file path. A missing file drops the request
        // silently, with no log.
        if (!uri.toString().startsWith("asset:///") && !File(uri.toString()).exists()) return
        describePlayer = getDescribePlayer()
        val describePlayer = describePlayer
        // force overrides only a describe clip already playing. A playing sequence clip always
        // blocks describe audio.
        if ((force || describePlayer?.isPlaying != true) && sequencePlayer?.isPlaying != true) {
            describePlayer?.play(uri)
            // Scales the rhythm volume by 0.3 (30 / 100); both listener callbacks below restore it.
            getRhythmPlayer().setVolumeFactor(volumePercent / 100f)
            describePlayer?.apply {
                listener = object : AudioPlayer.AudioPlayerCallback {
                    override fun onFinish() {
                        getRhythmPlayer().resetVolumeFactor()
                    }

                    override fun onError() {
                        getRhythmPlayer().resetVolumeFactor()
                    }

                }
                resume()
            }
        } else {
            Logger.printer.d("newTraining","describePlayer or sequencePlayer  isPlaying()")
        }
    }

    /**
     * Volume is read only when a player is created. A later change to the prefs does not reach
     * existing players until release.
     */
    private fun getVolume(): Float {
        var volume = 0f
        dataSource?.let {
            volume = it.source.toFloat()
        } ?: kotlin.run {
            volume = VolumePrefs.getPlayVolume()
        }
        return volume
    }

    /**
     * Describe, rhythm and sequence each keep one player, created on first use and reused
     * afterwards.
     */
    private fun getDescribePlayer(): AudioPlayer {
        if (describePlayer == null) {
            describePlayer = AudioPlayer(context, getVolume())
        }
        return describePlayer!!
    }

    private fun getRhythmPlayer(): AudioPlayer {
        if (rhythmPlayer == null) {
            rhythmPlayer = AudioPlayer(context, getVolume())
        }
        return rhythmPlayer!!
    }

    private fun getSequencePlayer(): AudioPlayer {
        if (sequencePlayer == null) {
            sequencePlayer = AudioPlayer(context, getVolume())
        }
        return sequencePlayer!!
    }

    /**
     * Pauses without releasing, so the same player is reused on the next sequence call.
     */
    fun stopSequencePlayer() {
        sequencePlayer?.pause()
    }

    /**
     * There is no listener and no isPlaying check, so rhythm audio plays alongside describe and
     * sequence audio.
     */
    fun playRhythmAudio(url: String?) {
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            null
        }
        if (uri == null) return
        if (!uri.toString().startsWith("asset:///") && !File(uri.toString()).exists()) return
        Logger.printer.d("newTraining","rhythmPlayAudio $uri")
        rhythmPlayer = getRhythmPlayer()
        rhythmPlayer?.apply {
            play(uri)
            resume()
        }
    }

    fun playSequenceAudio(
        audio: String,
        reset: Boolean = false,
        callback: (Boolean) -> Unit = {}
    ) {
        Logger.printer.d("newTraining","sequencePlaySingleAudio $audio")
        val uri = try {
            Uri.parse(audio)
        } catch (e: Throwable) {
            null
        }
        if (uri == null) {
            Logger.printer.d("newTraining","sequencePlaySingleAudio $audio uri is null")
            callback.invoke(false)
            return
        }
        if (!uri.toString().startsWith("asset:///") && !File(uri.toString()).exists()) {
            Logger.printer.d("newTraining","sequencePlaySingleAudio $audio is not exit")
            callback.invoke(false)
            return
        }
        // The player is created before the reset check, so a rejected request still leaves it
        // allocated.
        sequencePlayer = getSequencePlayer()
        // With reset, a playing describe clip rejects the request with false. Without reset,
        // sequence audio starts over it.
        if (reset && describePlayer?.isPlaying == true) {
            Logger.printer.d("newTraining","sequencePlaySingleAudio $audio but describePlayer is playing")
            callback.invoke(false)
            return
        }
        sequencePlayer?.apply {
            play(uri)
            // Each call replaces the listener, so only the latest callback gets true on finish or
            // false on error.
            listener = object : AudioPlayer.AudioPlayerCallback {
                override fun onFinish() {
                    Logger.printer.d("newTraining","sequencePlaySingleAudio $audio play finish")
                    callback.invoke(true)
                }

                override fun onError() {
                    Logger.printer.d("newTraining","sequencePlaySingleAudio $audio play error")
                    callback.invoke(false)
                }

            }
            resume()
        }
    }

    /**
     * The describe, sequence and rhythm players are stopped, released and dropped; the next play call creates a fresh one.
     */
    fun release() {
        // Each player is prepared, stopped and released in this order, then nulled.
        sequencePlayer?.prepare()
        sequencePlayer?.stop()
        sequencePlayer?.release()
        sequencePlayer = null
        describePlayer?.prepare()
        describePlayer?.stop()
        describePlayer?.release()
        describePlayer = null
        rhythmPlayer?.prepare()
        rhythmPlayer?.stop()
        rhythmPlayer?.release()
        rhythmPlayer = null
    }
}
