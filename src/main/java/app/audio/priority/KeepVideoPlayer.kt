/*
 * Drives one shared MediaPlayer2 as a process-wide singleton and passes its callbacks on to weakly
 * held listeners. initialize builds the player and registers this object for its state, error,
 * video and media callbacks. setupInternal then sets the source, attaches a VideoTarget whose
 * content view supplies the Surface, and starts playback. Player state changes arrive in
 * onSizeChanged, which stores the integer state and, in a fixed order, reports analytics, notifies
 * the surface owner, holds or releases a wake lock, dispatches to playback listeners and may lower
 * the bitrate. The last item's position and state are kept in savedState so that item can resume
 * from where it stopped.
 */
package app.audio.priority

import android.annotation.SuppressLint
import android.content.Context
import android.os.PowerManager
import android.view.Surface
import app.audio.priority.analytics.report.CacheConfig
import app.player.eventcache.PlaybackCallback
import keep.player.ui.TagLogger
import keep.player.source.MultiBitrateSource
import keep.player.source.PlaybackItem
import app.player.state.PlayerEvent
import app.player.state.PlayerStateListener
import app.config.AppContextHolder
import app.util4.DelayUtils
import app.util4.WeakRefDelegate
import app.util3.show
import h.l.b.i.surface.SurfaceCallback
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.gartetro.keep.kplayer.listener.SurfaceContentView
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object KeepVideoPlayer : VideoListener, PlayerEventListener, PlayStateListener, MediaCallback,
        SurfaceCallback {


    var player: MediaPlayer2? = null
    var wakeLock: PowerManager.WakeLock? = null
    var cacheConfig: CacheConfig? = null
    var surface: Surface? = null

    /**
     * Only one item is remembered at a time. Each saveState call replaces the pair, and reset
     * clears it.
     */
    var savedState: Pair<PlaybackItem, PlaybackPosition>? = null
    private var bandwidthListener: Any? by WeakRefDelegate(null)
    var reporter: PlaybackCallback? = null
    /**
     * These listeners receive onPlayStateChanged. Like the other lists, it holds WeakReferences,
     * so a listener that is garbage-collected drops out without being removed explicitly.
     * CopyOnWriteArrayList lets callbacks add or remove listeners while a forEach dispatch is
     * running.
     */
    val volumeListeners: CopyOnWriteArrayList<WeakReference<PlayStateListener>> =
        CopyOnWriteArrayList()
    val playbackListeners: CopyOnWriteArrayList<WeakReference<PlayerEventListener>> =
        CopyOnWriteArrayList()
    private val bandwidthListeners: CopyOnWriteArrayList<WeakReference<VideoListener>> =
        CopyOnWriteArrayList()

    /**
     * Set by seekTo and cleared when state 3 arrives. While it is true, onBufferingChanged does
     * not lower the bitrate.
     */
    var seeking: Boolean = false
    var cacheSourceFactory: VideoCacheSourceFactory? = null
    /**
     * The setter is renamed for the JVM so it does not clash with the explicit setMuted(Boolean)
     * below. The same applies to bitrate and setBitrate.
     */
    @set:JvmName("setMutedField")
    var muted: Boolean = false

    var bitrateStrategy:BitrateStrategy = BitrateStrategy.createDefault()


    private var pausedByAction:Boolean = false
    /**
     * Receives a PlayerEvent on every state change through dispatchProgress. It is set only when
     * the current target's video view implements PlayerStateListener.
     */
    var surfaceOwnerRef: WeakReference<PlayerStateListener?> = WeakReference(null)

    var currentSource: PlaybackItem? = null
    /**
     * Starts at 1 and is only changed from outside by onSizeChanged. Many methods treat 1 as
     * "nothing to stop or save".
     */
    var state: Int = 1
        private set

    @set:JvmName("setBitrateField")
    var bitrate: Int = 0
    var completed: Boolean = false

    var videoTargetRef: WeakReference<VideoTarget?> = WeakReference(null)

    var ready: Boolean = false
        private set

    val bufferedFraction: Float
        get() = player?.speed ?: 0f

    val position: Long
        get() = player?.currentPosition ?: 0

    val playerState: Int
        get() = state



    val duration: Long
        get() = player?.duration ?: 0

    val isMuted: Boolean
        get() = muted

    val isPausedByAction: Boolean
        get() = pausedByAction

    /**
     * Returns the saved position only when the saved pair belongs to an item equal to the one
     * given. For any other item, or for null, it returns null, which makes playback start from
     * position 0.
     */
    fun findSavedState(item: PlaybackItem?): PlaybackPosition? =
            if (item != null && savedState?.first == item) savedState?.second else null


    /**
     * Only a pause requested with byAction = true is flagged. The flag stays set until the next
     * playSource call, whichever branch that call takes.
     */
    fun pausePlayback(byAction:Boolean = false) {
        TagLogger.logSection("KVP", "KeepVideoPlayer#pause(byAction = $byAction)")
        if(byAction){
            pausedByAction = true
        }

        player?.pause()
    }

    /**
     * The order matters: setSource saves and stops the previous item before the target's surface
     * is attached and the new item is prepared.
     */
    fun setupInternal(
        item: PlaybackItem,
        target: VideoTarget,
        strategy: BitrateStrategy? = null
    ) {
        setSource(item)
        setVideoTarget(target)
        if (strategy != null) {
            bitrateStrategy = strategy
        }
        playSource(item)
    }

    /**
     * With an item, the player prepares it from any saved position. Without one, the player
     * resumes the current source. The reporter gets the start position in both cases, and 0 when
     * nothing is saved.
     */
    fun playSource(item: PlaybackItem? = null) {
        val player = this.player
        if (player != null) {
            if (item != null) {
                val source = item.name
                val key = item.url
                val startPos = findSavedState(item)
                val url = item.url
                if (reporter?.isInBackground() == true) {
                    reporter?.onReport(key, url, source, startPos?.position ?: 0L, position)
                }
                cacheConfig?.update(item.subtitle)
                player.prepare(item, startPos)
                reporter?.onSeek(startPos?.position ?: 0L)
            } else {
                player.start()
                val endPos = findSavedState(currentSource)
                reporter?.onSeek(endPos?.position ?: 0L)
            }
        } else {
            // When no player exists yet, the error goes to listeners instead of being thrown.
            // pausedByAction is still cleared below.
            playbackListeners.forEach { it.get()?.onError(RuntimeException("you should call setup() before call play()")) }
        }

        pausedByAction = false
    }


    fun removePlaybackListener(listener: PlayerEventListener?) {
        playbackListeners.removeAll { it.get() == listener || it.get() == null }
    }

    fun removeBandwidthListener(listener: VideoListener?) {
        bandwidthListeners.removeAll { it.get() == listener || it.get() == null }
    }

    fun notifyBitrate(listener: PlayerEventListener?) {
        // Passes the saved bitrate, or 1 when nothing is saved, as the first argument together
        // with the current state. For example, with no saved state and state 3, the listener
        // receives onSizeChanged(1, 3).
        val position = findSavedState(currentSource)?.bitrate ?: 1
        listener?.onSizeChanged(position, state)
    }






    /**
     * Acts only on HTTP data-source failures of a multi-bitrate source. Setting the index to -1
     * makes the index check fail on any later error, so the single-source replay happens at most
     * one time.
     */
    fun handleHttpError(it: IOException) {
        if (it is HttpDataSource.HttpDataSourceException || it is HttpDataSource.InvalidResponseCodeException) {
            val source = player?.getDataSource()
            if (source is MultiBitrateSource) {
                val singleSource = source.toSingleSource()
                val url: String = singleSource.name
                if (url.isNotBlank() && url != source.name) {
                    if (url.startsWith("http", true) || url.startsWith("https", true)) {
                        // fall back to the single source once
                        if (source.getIndex() >= 0) {
                            source.setIndex(-1)
                            playSource(singleSource)
                        }
                    }
                }
            }
        }
    }


    fun seekTo(position: Long) {
        // A seek made while state is 1 or 5 does not count as seeking. For example, a seek in
        // state 3 sets the flag, and a seek in state 5 leaves it false.
        seeking = state != 5 && state != 1
        reporter?.onStateChange(position, seeking)
        player?.seekTo(position)
    }

    fun setBitrate(bitrate: Int) {
        // The option is pushed to the player only when the value actually changes, so repeated
        // calls with the same value do nothing.
        if (this.bitrate != bitrate) {
            this.bitrate = bitrate
            player?.setOption("bitrateSetting", bitrate)
        }
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
        player?.setLooping(muted)
    }

    @SuppressLint("WakelockTimeout", "InvalidWakeLockTag", "Deprecation")
    fun updateWakeLock(acquire: Boolean) {
        val context = AppContextHolder.getContext()
        val powerManager =
                context?.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (wakeLock == null) {
            wakeLock =
                    powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "KeepVideoManager")
        }
        if (acquire) {
            wakeLock?.acquire()
        } else {
            wakeLock?.setReferenceCounted(false)
            wakeLock?.release()
            wakeLock = null
        }
    }

    override fun surfaceDestroyed(surface: Surface?) {
        setSurfaceInternal(null, true)
    }

    @SuppressLint("Recycle")
    fun setSurfaceInternal(surface: Surface?, reset: Boolean) {
        TagLogger.logSection("KVP", "setSurfaceTextureInternal($surface)")
        this.surface = surface
        player?.setSurface(surface)

        if (surface == null) {
            if (videoTargetRef.get()?.videoView()?.isReady() == true) {
                videoTargetRef.get()?.videoView()?.onContentViewDetached()
                notifyBitrate(videoTargetRef.get()?.videoView())
            }
            if (bitrateStrategy.mode() == 0) {
                if (reset) {
                    reset(false, false)
                } else {
                    pausePlayback()
                }
            } else if (bitrateStrategy.mode() == 1) {
                pausePlayback()
            }
        } else {
            if (videoTargetRef.get()?.videoView()?.isReady() != true) {
                videoTargetRef.get()?.videoView()?.onContentViewAttached()
                notifyBitrate(videoTargetRef.get()?.videoView())
            }
        }
    }

    override fun surfaceChanged(holder: Surface?, width: Int, height: Int) {
    }

    /**
     * surfaceCreated passes reset = false and surfaceDestroyed passes true, so in mode 0 only a
     * destroyed surface stops and clears the player.
     */
    override fun surfaceCreated(holder: Surface?) {
        setSurfaceInternal(holder, false)
    }

    fun addPlaybackListener(listener: PlayerEventListener?) {
        if (listener == null)
            return
        // Duplicates are skipped. A newly added listener is sent the current state at once through
        // notifyBitrate, so it does not have to wait for the next change.
        if (playbackListeners.none { it.get() == listener }) {
            playbackListeners.add(WeakReference(listener))
            notifyBitrate(listener)
        }
    }

    fun addBandwidthListener(listener: VideoListener?) {
        if (listener == null)
            return
        if (bandwidthListeners.none { it.get() == listener }) {
            bandwidthListeners.add(WeakReference(listener))
        }
    }

    override fun onVideoSizeChanged(w: Int, h: Int, rotation: Int, pixelWidthHeightRatio: Float) {
        // Cleared references are pruned before each dispatch so the lists do not grow with dead
        // entries.
        removeClearedReferences(bandwidthListeners)
        bandwidthListeners.forEach {
            it.get()?.onVideoSizeChanged(w, h, rotation, pixelWidthHeightRatio)
        }
    }

    fun <T> removeClearedReferences(listeners: CopyOnWriteArrayList<WeakReference<T>>) {
        listeners.removeAll { it.get() == null }
    }




    /**
     * Saved state is cleared before stopping. Clearing the target goes through clearVideoTarget,
     * which detaches the current target's view and surface listener.
     */
    fun reset(removeTarget: Boolean = false, removeSource: Boolean = false) {
        savedState = null
        stopPlayer()
        if (removeSource) {
            setSource(null)
        }
        if (removeTarget) {
            clearVideoTarget(videoTargetRef.get())
        }
    }

    override fun onRenderedFirstFrame() {
        reporter?.onPause()
        removeClearedReferences(bandwidthListeners)
        bandwidthListeners.forEach {
            it.get()?.onRenderedFirstFrame()
        }
    }


    fun stopPlayer() {
        // Stopping is skipped while state is 1. Otherwise the reporter receives the current
        // position before the player stops.
        if (state != 1) {
            TagLogger.logSection("KVP", "stop source: " + currentSource?.name)
            completed = false
            reporter?.onTimeUpdate(position)
            player?.stop()
        }
    }

    override fun onError(exception: Exception?) {
        exception?.printStackTrace()
        reporter?.onError(exception, position)

        removeClearedReferences(playbackListeners)
        playbackListeners.forEach { it.get()?.onError(exception) }
        // For a source-type ExoPlaybackException, the underlying IOException goes to
        // handleHttpError. This happens after listeners were notified, and it may trigger the
        // fallback replay.
        if (exception is ExoPlaybackException && exception.type == ExoPlaybackException.TYPE_SOURCE) {
            exception.sourceException.let { handleHttpError(it) }
        }
    }

    fun saveState(item: PlaybackItem?) {
        // Nothing is saved while state is 1, so an item that never started cannot overwrite the
        // last useful saved position.
        if (state == 1 || item == null)
            return
        val stateStr = item.toString()
        TagLogger.logSection(
                "KVP",
                "KeepVideoPlayer#storeVideoState(Any?): ($stateStr, pos: $position, state: $state"
        )
        savedState = item to PlaybackPosition(position, state)
    }



    fun setSource(value: PlaybackItem?) {
        // Setting the same item again does nothing. A different item first saves and stops the
        // outgoing one, so it can later resume through findSavedState.
        if (currentSource != value) {
            saveState(currentSource)
            stopPlayer()
            currentSource = value
            completed = false
        }
    }



    fun setVideoTarget(videoTarget: VideoTarget?) {
        // The previous target is torn down in this order: reset its controls, detach its view if a
        // surface exists, then unhook its surface listener so its callbacks no longer reach this
        // object.
        if (videoTargetRef.get() != videoTarget) {
            TagLogger.logSection("KVP", "setVideoTarget")
            val prev = videoTargetRef.get()
            prev?.controlView()?.reset()
            if (surface != null && prev != null) {
                prev.videoView()?.onContentViewDetached()
            }
            val surfaceListener: SurfaceContentView? = prev?.videoView()?.contentView
            surfaceListener?.surfaceListener = null

            surfaceOwnerRef = WeakReference(null)

            videoTargetRef = WeakReference(videoTarget)
            val videoView = videoTarget?.videoView()?.contentView
            if (videoView != null) {
                videoView.show()
                // A view that is already ready hands over its surface at once. Otherwise any
                // existing surface is dropped with reset = false, so in mode 0 playback pauses
                // rather than resets.
                if (videoView.isReady()) {
                    setSurfaceInternal(videoView.surface, false)
                } else {
                    if (surface != null) {
                        setSurfaceInternal(null, false)
                    }
                }
                videoView.surfaceListener = this
            }
            videoTarget?.controlView()?.onDetach()
            if (videoTarget?.videoView() is PlayerStateListener) {
                surfaceOwnerRef = WeakReference(videoTarget?.videoView() as PlayerStateListener)
            }
            notifyBitrate(videoTarget?.controlView())
        }

    }

    fun clearVideoTarget(videoTarget: VideoTarget?) {
        // Only the current target is cleared, so a caller holding an older target cannot detach a
        // newer one.
        if (videoTargetRef.get() == videoTarget) {

            setVideoTarget(null)
        }
    }






    fun initialize(videoPlayerFactory: VideoPlayerFactory, videoCacheSourceFactory: VideoCacheSourceFactory, useCache: Boolean = false) {
        this.cacheSourceFactory = videoCacheSourceFactory
        // Any previous player is released first. A new player is created and wired up only when
        // the cache factory returns a media source.
        player?.release()
        cacheConfig = videoCacheSourceFactory.cacheConfig()
        val mediaSource = cacheSourceFactory?.mediaSource()
        mediaSource?.let { source ->
            player = videoPlayerFactory.create(source, useCache)

            player?.let {
                it.setPlayStateListener(this@KeepVideoPlayer)
                it.setErrorListener(this@KeepVideoPlayer)
                it.setVideoListener(this@KeepVideoPlayer)
                it.setMediaListener(this@KeepVideoPlayer)
                it.setLooping(true)
            }
            // The decoder probe runs off the calling thread, and its failures are swallowed by
            // runCatching.
            DelayUtils.runInBackground { probeDecoders() }
        }
    }

    /**
     * Looks up the AAC and AVC decoders ahead of playback; failures are ignored.
     */
    fun probeDecoders() {
        runCatching {
            MediaCodecUtil.getDecoderInfos("audio/mp4a-latm", false, false)
            MediaCodecUtil.getDecoderInfos("video/avc", false, false)
            MediaCodecUtil.getDecoderInfos("video/avc", false, true)
        }
    }

    fun prepare() {
    }

    override fun onSizeChanged(oldState: Int, state: Int) {
        // The state is stored before anything else so that the getters and nested calls see the
        // new value. The wake lock is held only in states 2 and 3.
        this.state = state
        reportStateAnalytics(state, oldState)
        dispatchProgress(state)

        updateWakeLock(state == 2 || state == 3)
        dispatchPlaybackState(state, oldState)
        onBufferingChanged(oldState, state)
        // seeking is cleared only after onBufferingChanged has run, so a 3→2 change that happens
        // during a seek never lowers the bitrate.
        if (state == 3 && seeking) {
            seeking = false
        }
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        setMuted(isPlaying)
        removeClearedReferences(volumeListeners)
        volumeListeners.forEach { it.get()?.onPlayStateChanged(isPlaying) }

    }

    fun dispatchProgress(state: Int) {
        surfaceOwnerRef.get()?.onStateChanged(PlayerEvent(state, 0, currentSource?.name))
    }

    fun reportStateAnalytics(state: Int, oldState: Int) {
        when (state) {
            // The speed value is scaled to an integer percentage. For example, 0.5 becomes 50, and
            // the fraction is truncated.
            2 -> reporter?.onBuffer(position, (bufferedFraction * 100).toInt())
            3 -> if (oldState == 2) {
                reporter?.onComplete()
            }
            4 -> if (oldState == 2) {
                reporter?.onComplete()
            }
            5 -> reporter?.onStart()
        }
    }

    fun dispatchPlaybackState(state: Int, oldState: Int) {
        // When state 5 arrives and completed is true, playback restarts from 0 and listeners are
        // not told. Otherwise both the target and the source are cleared before listeners receive
        // the change.
        if (state == 5) {
            if (completed) {
                seekTo(0)
                playSource()
            } else {
                reset(true, true)
                playbackListeners.forEach { it.get()?.onSizeChanged(oldState, state) }
            }
        } else {
            playbackListeners.forEach { it.get()?.onSizeChanged(oldState, state) }
        }
    }

    fun onBufferingChanged(oldState: Int, state: Int) {
        if (seeking) {
            return
        }
        // Drop to the lower bitrate when a ready stream starts buffering again
        if (oldState == 3 && state == 2) {
            if (bitrate == 1) {
                setBitrate(0)
            }
        }
    }

}
