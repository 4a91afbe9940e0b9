/*
 * Plays a looping background-music playlist on one lazily created MediaPlayer. setPlan chooses the
 * playlist from the plan's category and picks a random start track, and playCurrent loads that
 * track. The completion listener then advances and reloads, so the tracks cycle without end.
 * pause, resume, updateVolume and stop act on the same player, and each player call is wrapped in
 * runCatching, so failures are swallowed silently.
 */
package training.player

import android.media.AudioManager
import android.media.MediaPlayer
import app.log.Logger
import app.sport.util.YogaChecker
import app.prefs.provider.PreferenceProviders
import app.tv.music.playlist.MusicPlaylistManager
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.music.MusicEntity
import kotlin.random.Random

class MusicPlayer {
    private val player by lazy {
        MediaPlayer()
    }
    private var playlist: List<MusicEntity> = emptyList()
    private var index = 0

    fun setPlan(planData: CollectionPlanEntity) {
        val isYoga = YogaChecker.isYoga(planData.category)
        playlist = MusicPlaylistManager.getPlaylistByType(isYoga)
        if (playlist.isNotEmpty()) {
            // The generator is seeded from the clock, so the start track changes between sessions.
            // On an empty playlist the index is left as it was and playCurrent returns at once.
            index = Random(System.currentTimeMillis()).nextInt(playlist.size)
        }
        playCurrent()
        Logger.common.d(
            "training",
            "bg music isYoga: $isYoga, size: ${playlist.size}, index: $index"
        )
    }

    fun playCurrent() {
        val music = playlist.getOrNull(index) ?: return
        runCatching {
            with(player) {
                reset()
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setDataSource(music.url)
                prepareAsync()
                val volume = PreferenceProviders.instance.tvDataProvider.bgMusicSwitchType.volume
                setVolume(volume, volume)
                setOnPreparedListener {
                    start()
                    seekTo(0)
                }
                setOnCompletionListener {
                    nextTrack()
                    playCurrent()
                }
            }
        }
    }

    fun nextTrack() {
        // Wraps to 0 past the end. With size 3, index 2 becomes 3 and then 0. With an empty
        // playlist it also ends at 0.
        index++
        if (index >= playlist.size) {
            index = 0
        }
    }

    fun updateVolume() {
        runCatching {
            val volume = PreferenceProviders.instance.tvDataProvider.bgMusicSwitchType.volume
            player.setVolume(volume, volume)
        }
    }

    fun pause() {
        runCatching {
            player.pause()
        }
    }

    fun resume() {
        runCatching {
            player.start()
        }
    }

    fun stop() {
        runCatching {
            with(player) {
                stop()
                release()
            }
        }
    }
}
