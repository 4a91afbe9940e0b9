/*
 * Adapts a SimpleExoPlayer to the MediaPlayer2 interface. prepare turns a PlaybackItem into a
 * MediaSource through the MediaSourceFactoryImpl given at construction, applies the bitrate
 * setting to both the item and the track selector, then starts playback. ExoPlayer callbacks
 * return through the inner listeners, which fold the raw playback state into the player's own 1 to
 * 5 state with computeState and forward changes and errors to listeners held through
 * WeakRefDelegate. The trackSelection option reaches the ExoTrackSelection built by
 * trackSelectionFactory, so the factory and the selector must stay paired.
 */
package app.player.source

import android.content.Context
import android.view.Surface
import app.util4.WeakRefDelegate
import app.log.Logger
import app.audio.priority.MediaCallback
import app.audio.priority.MediaPlayer2
import app.audio.priority.PlayStateListener
import app.audio.priority.PlaybackPosition
import app.audio.priority.PlayerEventListener
import app.audio.priority.PriorityTaskManagerProvider
import app.audio.priority.VideoListener as VideoEventListener
import app.player.eventcache.LoadControl
import app.player.eventcache.TrackSelector
import keep.player.source.MultiBitrateSource
import keep.player.source.PlaybackItem
import keep.player.ui.TagLogger
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource

/**
 * When useCustomRenderers is true, extension renderers are preferred over the built-in ones.
 */
class ExoVideoPlayer(context: Context, mediaSourceFactory: PriorityTaskManagerProvider, private val useCustomRenderers: Boolean) : MediaPlayer2 {
    private var eventListener by WeakRefDelegate<PlayerEventListener>()
    @set:JvmName("setVideoListenerRef")
    private var videoListener by WeakRefDelegate<VideoEventListener>()
    private var stateListener by WeakRefDelegate<PlayStateListener>()
    private var bandwidthListener by WeakRefDelegate<MediaCallback>()

    private val exoPlayer: SimpleExoPlayer
    /**
     * Compared in prepare to skip rebuilding the same item; stop sets it to null, after which
     * start and seekTo do nothing.
     */
    private var currentSource: PlaybackItem? = null
    private var currentMediaSource: MediaSource? = null

    private var playWhenReady = false
    private var ended = false

    /**
     * 0 picks the first source of a MultiBitrateSource, 1 the last, and any other value leaves the
     * choice to adaptive selection with index -1.
     */
    private var bitrateSetting = 0

    private var playbackState = 1

    /**
     * The player's own state as produced by computeState, starting idle at 1.
     */
    private var playerState = 1

    private val trackSelectionFactory = ExoTrackSelection.TrackSelectionFactory()
    /**
     * Built from the field above so the selections it creates are ExoTrackSelection, which
     * setOption casts to.
     */
    private val trackSelector = TrackSelector(trackSelectionFactory)

    private val loadControl: LoadControl = LoadControl.Builder().build()
    private val exoVideoCache: MediaSourceFactoryImpl

    /**
     * Runs after the property initializers above, so trackSelector and loadControl exist before
     * createExoPlayer needs them; a factory of any other type throws before a player is built.
     */
    init {
        if (mediaSourceFactory !is MediaSourceFactoryImpl) {
            throw IllegalArgumentException("ExoVideoPlayer must have a ExoVideoCache")
        }
        exoVideoCache = mediaSourceFactory

        exoPlayer = createExoPlayer(context)

        exoPlayer.setPriorityTaskManager(mediaSourceFactory.getPriorityTaskManager())

        exoPlayer.addListener(this.PlayerListener())
        exoPlayer.addVideoListener(this.VideoListener())
    }

    private fun createExoPlayer(context: Context): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(context,
                if (useCustomRenderers) DefaultRenderersFactory(context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER) else DefaultRenderersFactory(context))
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build()
    }

    override fun prepare(source: PlaybackItem, playPosition: PlaybackPosition?) {
        // Calling prepare again with the item already loaded and a state other than idle only
        // resumes it, keeping the position.
        if (source == currentSource && playerState != 1) {
            start()
            return
        }
        TagLogger.logSection("KVP", "ExoVideoPlayer#play(Any, VideoState?)")
        currentSource = source
        val mediaSource = exoVideoCache.createMediaSource(source)
        currentMediaSource = mediaSource
        when (mediaSource) {
            // If the factory returns no MediaSource the player is left untouched, though
            // currentSource already names the new item.
            null -> return
            else -> {
                // Applied before prepare so the chosen bitrate index is already in place for this item.
                applyBitrateSetting(source)
                Logger.shared.debug("KVP_ExoVideoPlayer", "start prepare")
                exoPlayer.prepare(mediaSource)
                // A saved position is passed to seekTo only when its status is neither 1 nor 5.
                if (playPosition != null && playPosition.bitrate != 5 && playPosition.bitrate != 1) {
                    exoPlayer.seekTo(playPosition.position)
                }
                // Playback starts once ready even if the previous item was paused.
                exoPlayer.setPlayWhenReady(true)
            }
        }
    }

    override fun setVideoListener(listener: VideoEventListener?) {
        this.videoListener = listener
    }

    override fun start() {
        TagLogger.logSection("KVP", "ExoVideoPlayer#play()")
        if (currentSource != null) {
            // playbackState keeps the raw value last delivered to onPlayerStateChanged; 4 makes start() pass position
            // 0 to seekTo before resuming.
            if (playbackState == 4) {
                exoPlayer.seekTo(0)
            }
            exoPlayer.setPlayWhenReady(true)
        }
    }

    override fun setOption(key: String, value: Any?) {
        // Unknown keys and null values are ignored; a value that is not an Int throws
        // ClassCastException at the cast.
        when (key) {
            "trackSelection" -> {
                // Pins a track in the selection currently held by the selector; a negative value
                // returns it to adaptive choice.
                value?.let { (trackSelector.currentTrackSelection() as ExoTrackSelection).setSelectedIndex(it as Int) }
            }
            "loadStrategy" -> {
                value?.let { loadControl.setLoadStrategy(it as Int) }
            }
            "bitrateSetting" -> {
                value?.let { setBitrateSetting(it as Int) }
            }
        }
    }

    override fun setLooping(loop: Boolean) {
        // loop maps to speed 0 and no loop to speed 1, and the listener is told only when that
        // value differs from the current volume.
        val currentSpeed = exoPlayer.volume
        val speed = if (loop) 0F else 1F
        if (speed != currentSpeed) {
            exoPlayer.volume = speed
            stateListener?.onPlayStateChanged(loop)
        }
    }

    override fun getDataSource(): PlaybackItem? {
        return currentSource
    }

    override fun getSpeed(): Float {
        return exoPlayer.bufferedPercentage * .01F
    }

    override fun getCurrentPosition(): Long {
        return exoPlayer.currentPosition
    }

    override fun setPlayStateListener(listener: PlayStateListener?) {
        this.stateListener = listener
    }

    override fun setErrorListener(listener: PlayerEventListener?) {
        this.eventListener = listener
    }

    override fun setMediaListener(listener: MediaCallback?) {
        this.bandwidthListener = listener
    }

    override fun getDuration(): Long {
        return exoPlayer.duration
    }

    /**
     * Keeps currentSource, so a later start resumes the same item.
     */
    override fun pause() {
        TagLogger.logSection("KVP", "ExoVideoPlayer#pause()")
        exoPlayer.setPlayWhenReady(false)
    }

    override fun release() {
        exoPlayer.release()
    }

    override fun seekTo(where: Long) {
        if (currentSource != null) {
            exoPlayer.seekTo(where)
        }
    }

    override fun setSurface(surface: Surface?) {
        exoPlayer.setVideoSurface(surface)
    }

    override fun stop() {
        TagLogger.logSection("KVP", "ExoVideoPlayer#stop()")
        // currentSource is cleared first and stop(true) also resets the player, so the next
        // prepare of any item builds its media source again.
        currentSource = null
        exoPlayer.stop(true)
    }

    private inner class PlayerListener : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            val before = playerState
            // Example: from playing (3), a raw state of 2 gives 2; a raw 3 with playWhenReady
            // false then gives 4.
            val playerState1 = computeState(playerState, playWhenReady, playbackState)
            this@ExoVideoPlayer.playWhenReady = playWhenReady
            this@ExoVideoPlayer.playbackState = playbackState
            // Returns before playerState is updated, so no transition is reported for this end;
            // the player only seeks to position 0.
            if (playbackState == 4 && ended) {
                exoPlayer.seekTo(0)
                return
            }
            // Listeners hear only real transitions, as the old and new state.
            if (before != playerState1) {
                this@ExoVideoPlayer.playerState = playerState1
                eventListener?.onSizeChanged(before, playerState1)
            }
        }

        override fun onPlayerError(playbackError: ExoPlaybackException) {
            val before = playerState
            // An error forces the idle state 1, reporting that transition before the error itself.
            if (before != 1) {
                playerState = 1
                eventListener?.onSizeChanged(before, 1)
            }
            eventListener?.onError(playbackError)
        }
    }

    private inner class VideoListener : com.google.android.exoplayer2.video.VideoListener {
        override fun onRenderedFirstFrame() {
            Logger.shared.debug("KVP_ExoVideoPlayer", "rendered first frame")
            videoListener?.onRenderedFirstFrame()
        }

        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            videoListener?.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
        }

    }

    fun setBitrateSetting(q: Int) {
        // Repeating the current value does nothing; a new value is applied at once to the loaded
        // item, or sends -1 to the selector when none is loaded.
        if (bitrateSetting != q) {
            bitrateSetting = q
            applyBitrateSetting(currentSource)
        }
    }

    private fun applyBitrateSetting(source: PlaybackItem?) {
        // Example: a MultiBitrateSource with three sources and setting 1 gives index 2 on both the
        // source and the selector; any other source type always sends -1 to the selector.
        var index: Int = -1
        if (source is MultiBitrateSource) {
            when (bitrateSetting) {
                0 -> 0
                1 -> source.sources.lastIndex
                else -> -1
            }.also { index = it }

            source.setIndex(index)
        }
        trackSelector.selectTrack(index)
    }

    companion object {
        /**
         * 根据给定的参数计算播放器的状态
         * 状态：1 空闲，2 准备中，3 播放中，4 暂停，5 播放完成
         */
        private fun computeState(playerState: Int, playWhenReady: Boolean, playbackState: Int): Int {
            var state = playerState
            // Raw values outside 1 to 4 leave the state as it was.
            when (playbackState) {
                1 ->
                    state = 1
                2 -> {
                    // A raw 2 moves idle, playing or completed to preparing but keeps paused (4)
                    // and preparing as they are.
                    if (state == 1
                            || state == 3
                            || state == 5) {
                        state = 2
                    }
                }
                // Once ready, playWhenReady decides between playing (3) and paused (4).
                3 -> state = if (playWhenReady) {
                    3
                } else {
                    4
                }
                4 -> state = 5
            }
            return state
        }
    }
}
