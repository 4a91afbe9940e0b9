/*
 * Wraps a KPlayerEngine and passes its callbacks on to weakly held listeners, to the attached
 * VideoTarget's content view and gesture controller, and to an optional PlaybackCallback tracker.
 * Playback starts in prepareAndPlay or playItem, which call the engine's prepare or start. The
 * engine reports back through onSizeChanged, onError, onVideoSizeChanged and onRenderedFirstFrame;
 * these update playbackState and notify the listeners. Surface callbacks from the content view
 * hand the surface to the engine and, when it goes away, stop or pause playback according to
 * scaleType. On errors, playback may be retried by replaying the item, switching to software
 * decoding or dropping to a single-bitrate source, up to three times with no progress in between.
 */
package app.player

import android.annotation.SuppressLint
import android.content.Context
import android.view.Surface
import android.view.View
import app.audio.priority.BitrateStrategy
import app.audio.priority.MediaCallback
import app.audio.priority.MediaPlayer2
import app.audio.priority.PlaybackPosition
import app.audio.priority.PlayStateListener
import app.audio.priority.PlayerEventListener
import app.audio.priority.ProgressListener
import app.audio.priority.VideoListener
import app.audio.priority.VideoTarget
import keep.player.ui.TagLogger
import keep.player.source.MultiBitrateSource
import keep.player.source.PlaybackItem
import app.player.state.PlayerEvent
import app.player.state.PlayerStateListener
import app.player.eventcache.PlaybackCallback
import app.util3.orZeroLong
import app.util3.show
import app.util4.AsyncRunner
import app.util4.WeakRefDelegate
import app.log.Logger
import h.l.b.i.surface.SurfaceCallback
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.gartetro.keep.kplayer.KPlayerErrorException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements the engine's callback interfaces itself, so registerPlayerCallbacks can pass this for
 * every one of them.
 */
class KeepVideoPlayer(context: Context) : SurfaceCallback, VideoListener, PlayerEventListener, PlayStateListener, MediaCallback {
    /**
     * Replaced as a whole by createPlayer; every use is null-safe, so calls made while it is null
     * do nothing.
     */
    private var player: KPlayerEngine? = null
    private var tracker: PlaybackCallback? = null
    private val appContext: Context = context
    /**
     * Holds at most one item/position pair; getSavedState returns the position only for an equal
     * item, and stopAndClear drops it.
     */
    private var lastState: Pair<PlaybackItem, PlaybackPosition?>? = null
    private var currentItem: PlaybackItem? = null
    private var surface: Surface? = null
    /**
     * Mirrors whether surface is non-null; attachTarget uses it to tell a new target that its view
     * is already attached.
     */
    private var surfaceAttached = false
    /**
     * Incremented by retryOnPlayerError, which retries only while it is below 3; ProgressPoller
     * resets it to 0 whenever position or speed changes, so the cap counts failures with no
     * progress in between.
     */
    private var retryCount = 0
    private var videoTarget = WeakReference<VideoTarget>(null)
    /**
     * Last state code from onSizeChanged. 1 is treated as idle by stopEngine and saveState, 2 and
     * 3 run the progress poller, and 5 triggers completion handling.
     */
    private var playbackState = 1
    /**
     * Weak references keep the lists from holding listeners alive; copy-on-write lets forEach run
     * while entries are added or removed.
     */
    private val playerStateListeners = CopyOnWriteArrayList<WeakReference<PlayStateListener>>()
    private val eventListeners = CopyOnWriteArrayList<WeakReference<PlayerEventListener>>()
    private val videoListeners = CopyOnWriteArrayList<WeakReference<VideoListener>>()
    private val progressListeners = CopyOnWriteArrayList<WeakReference<ProgressListener>>()
    /**
     * Only the latest poller is driven; attachTarget stops the previous one before building one
     * for the new view.
     */
    private var progressPoller: ProgressPoller? = null
    /**
     * Its type decides in setSurfaceInternal whether losing the surface stops playback (0), pauses
     * it (1) or leaves it running.
     */
    private var scaleType: BitrateStrategy = BitrateStrategy.defaultStrategy()
    private var softDecode: Boolean = false
    /**
     * Set by seekInternal, cleared when state 3 arrives; while true, handleBufferingState does
     * nothing.
     */
    private var seeking = false
    /**
     * Position captured when the surface is destroyed; startPlayback resumes from it only when it
     * is positive, and -1 marks "none".
     */
    private var lastSurfacePosition = -1L
    /**
     * When true, reaching state 5 restarts from 0 instead of notifying listeners.
     */
    private var ended = false
    /**
     * Set only when the target's content view holder is also a PlayerStateListener; cleared on
     * each target change.
     */
    private var eventSink = WeakReference<PlayerStateListener>(null)
    private var quality: String? = null

    /**
     * Last value sent by setBitrate, kept so the engine option is only sent again when the value
     * changes.
     */
    private var bitrateSetting: Int = 0

    /**
     * Updated by ProgressPoller with every positive position; resume and the retry paths restart
     * from it.
     */
    private var resumePosition: Long = 0
    private var bandwidthListener: MediaCallback? by WeakRefDelegate<MediaCallback>(null)

    val duration: Long
        get() = player?.duration ?: 0L

    val bufferedRatio: Float
        get() = player?.speed ?: 0f

    val currentPosition: Long
        get() = player?.currentPosition ?: 0L

    private val logTag = "keepVideoPlayer2"

    init {
        // Builds the engine at construction time, so player is non-null right after the
        // constructor returns.
        createPlayer(context)
    }

    /**
     * An existing engine gets the softDecode flag and is released before a new one is built with
     * that flag; quality and the callbacks are set again because they were applied only to the old
     * engine.
     */
    private fun createPlayer(context: Context) {
        if (player != null) {
            setSoftDecode(softDecode)
            player?.release()
        }
        this.player = KPlayerEngine(context, softDecode)
        player?.setCdnHost(quality)
        registerPlayerCallbacks(player)
    }

    fun setQuality(quality: String?) {
        // Stored so createPlayer can apply it to a replacement engine.
        this.quality = quality
        player?.setCdnHost(quality)
    }

    fun releaseAsync() {
        // The release runs on AsyncRunner rather than on the caller's thread; the player field
        // keeps its reference.
        AsyncRunner.post { player?.release() }
    }


    fun setSoftDecode(b: Boolean) {
        // The stored flag is also what createPlayer passes to the next engine it builds.
        this.softDecode = b
        player?.setSoftwareDecode(softDecode)

    }

    private fun registerPlayerCallbacks(player: MediaPlayer2?) {
        player?.setPlayStateListener(this)
        player?.setErrorListener(this)
        player?.setVideoListener(this)
        player?.setMediaListener(this)
    }

    fun addEventListener(listener: PlayerEventListener?) {
        // The duplicate check compares referents, so one listener is added once; a new listener
        // gets the current state at once through syncListenerState.
        listener?.let { nn ->
            if (eventListeners.none { it.get() == nn }) {
                eventListeners.add(WeakReference(nn))
                syncListenerState(listener)
            }
        }
    }

    fun removeEventListener(listener: PlayerEventListener) {
        // Also removes entries whose referents have been collected.
        eventListeners.removeAll {
            it.get() == listener || it.get() == null
        }
    }

    private fun addVideoListener(listener: VideoListener?) {
        listener?.let { nn ->
            if (videoListeners.none { it.get() == nn }) {
                videoListeners.add(WeakReference(nn))
            }
        }
    }

    private fun addProgressListener(listener: ProgressListener?) {
        listener?.let { nn ->
            if (progressListeners.none { it.get() == nn }) {
                progressListeners.add(WeakReference(nn))
            }
        }
    }

    /**
     * Runs only when the target changes: it resets the old gesture controller, tells the old
     * holder it is detached only if a surface exists, and unhooks the old view before wiring up
     * the new target.
     */
    private fun attachTarget(target: VideoTarget?) {
        if (videoTarget.get() != target) {
            TagLogger.log("KVP", "setVideoTarget")
            val oldTarget = videoTarget.get()
            oldTarget?.gestureController?.reset()
            if (surface != null && oldTarget != null) {
                oldTarget.contentViewHolder?.onContentViewDetached()
            }
            oldTarget?.contentViewHolder?.contentView?.surfaceListener = null
            eventSink = WeakReference(null)
            videoTarget = WeakReference(target)
            addVideoListener(target?.contentViewHolder)
            addEventListener(target?.contentViewHolder)
            addEventListener(target?.gestureController)
            addProgressListener(target?.gestureController)
            // The old poller must stop, or it would keep posting itself to the old view.
            progressPoller?.running?.set(false)
            progressPoller = ProgressPoller(target?.contentViewHolder?.contentView)
            // Polling starts only in states 2 and 3, the same states for which onSizeChanged runs
            // the poller.
            if (playbackState == 2 || playbackState == 3) {
                progressPoller?.start()
            }
            if (surfaceAttached && target != null) {
                target.contentViewHolder?.onContentViewAttached()
            }
            target?.contentViewHolder?.contentView?.also { view ->
                view.show()
                view.surfaceListener = this
                // An already ready view hands over its surface now with force false, instead of
                // waiting for surfaceCreated.
                if (view.isReady()) {
                    this.setSurfaceInternal(view.surface, false)
                }
            }
            target?.gestureController?.onDetach()
            if (target?.contentViewHolder is PlayerStateListener) {
                eventSink = WeakReference(target.contentViewHolder as PlayerStateListener)
            }
            syncListenerState(target?.gestureController)
        }
    }

    private fun detachTarget(target: VideoTarget?) {
        // Acts only if the given target is the current one; attachTarget(null) then runs the full
        // teardown.
        if (videoTarget.get() == target) {
            attachTarget(null)
        }
    }

    /**
     * Sends the state code saved for currentItem, or 1 if there is none, followed by the current
     * playbackState; for example, with nothing saved and playbackState 3 the listener gets
     * onSizeChanged(1, 3).
     */
    private fun syncListenerState(listener: PlayerEventListener?) {
        val bitrate = currentItem?.let {
            getSavedState(it)?.bitrate
        } ?: 1
        listener?.onSizeChanged(bitrate, playbackState)
    }

    fun setVolume(volume: Float) {
        player?.setVolume(volume)
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.setLooping(playWhenReady)
    }


    override fun onPlayStateChanged(playWhenReady: Boolean) {
        setPlayWhenReady(playWhenReady)
        // Cleared references are removed before the listeners are notified.
        removeClearedReferences(playerStateListeners)
        playerStateListeners.forEach {
            it.get()?.onPlayStateChanged(playWhenReady)
        }
    }

    override fun surfaceDestroyed(surface: Surface?) {
        // Records the position before dropping the surface so startPlayback can resume there;
        // force true makes strategy type 0 stop instead of pause.
        lastSurfacePosition = player?.currentPosition.orZeroLong()
        setSurfaceInternal(surface = null, force = true)
    }


    @SuppressLint("Recycle")
    private fun setSurfaceInternal(surface: Surface?, force: Boolean) {
        TagLogger.log("KVP", "setSurfaceTextureInternal($surface)", level = 10)
        this.surface = surface
        Logger.defaultLogger.info("kplayer", "setSurfaceTextureInternal:" + surface)
        player?.setSurface(surface)
        this.surfaceAttached = surface != null
        if (surface != null) {
            val holder = videoTarget.get()?.contentViewHolder
            // The holder is told of the attach only when it is not already ready, which avoids
            // repeated attach calls.
            if (holder?.isReady != true) {
                videoTarget.get()?.contentViewHolder?.onContentViewAttached()
                syncListenerState(videoTarget.get()?.contentViewHolder)
            }
        } else {
            val target = videoTarget.get()
            val holder = target?.contentViewHolder
            // The detach call is made only when the holder reports ready, matching the check used
            // when a surface arrives.
            if (target != null && holder?.isReady == true) {
                videoTarget.get()?.contentViewHolder?.onContentViewDetached()
                syncListenerState(videoTarget.get()?.contentViewHolder)
            }
            // Worked cases: type 0 with force true (from surfaceDestroyed) calls stopAndClear and
            // keeps currentItem; type 0 from a non-forced call pauses; type 1 pauses in both
            // cases; any other type leaves the engine running without a surface.
            val scaleType = scaleType
            if (scaleType.type == 0) {
                if (force) {
                    stopAndClear(detach = false)
                } else {
                    pausePlayback()
                }
            } else if (scaleType.type == 1) {
                pausePlayback()
            }
        }
    }

    /**
     * Returns the item that was current on entry. lastState is dropped, so a later play of the
     * same item does not resume a saved position; clearItem also forgets lastSurfacePosition.
     */
    fun stopAndClear(detach: Boolean = false, clearItem: Boolean = false): PlaybackItem? {
        val item = currentItem
        lastState = null
        stopEngine()
        if (clearItem) {
            lastSurfacePosition = -1
            setCurrentItem(null)
        }
        if (detach) {
            // Detaching runs last, after the engine has stopped, so the target is not torn down
            // while the engine is still playing.
            detachTarget(videoTarget.get())
        }
        return item
    }

    override fun onVideoSizeChanged(width: Int, height: Int, angle: Int, pixelWidthHeight: Float) {
        // Cleared references are removed before the event is passed on.
        removeClearedReferences(videoListeners)
        videoListeners.forEach {
            it.get()?.onVideoSizeChanged(width, height, angle, pixelWidthHeight)
        }
    }

    override fun surfaceChanged(surface: Surface?, width: Int, height: Int) {

    }

    override fun surfaceCreated(surface: Surface?) {
        setSurfaceInternal(surface, false)
    }

    fun setBitrate(d: Int) {
        // The option is sent only on change; handleBufferingState relies on this when it lowers
        // setting 1 to 0.
        if (bitrateSetting != d) {
            bitrateSetting = d
            player?.setOption("bitrateSetting", d)
        }
    }

    override fun onRenderedFirstFrame() {
        TagLogger.log("KVP", "rendered first frame", level = 3)
        // The tracker's onPause is signalled on the first rendered frame, before the video
        // listeners hear of it.
        tracker?.onPause()
        removeClearedReferences(videoListeners)
        videoListeners.forEach {
            it.get()?.onRenderedFirstFrame()
        }
    }

    override fun onError(e: Exception?) {
        e?.printStackTrace()
        removeClearedReferences(eventListeners)
        // When the error is taken for a retry, neither the tracker nor the listeners are told
        // about it.
        if (retryOnPlayerError(e)) {
            return
        }
        tracker?.onError(e, currentPosition)
        eventListeners.forEach {
            it.get()?.onError(e)
        }
    }

    /**
     * Returns true only when it has started a replay, so that onError stays silent.
     */
    private fun retryOnPlayerError(e: Exception?): Boolean {
        Logger.playerLogger.log(
                logTag,
                "retryWithPlayerException kplayerError ${e is KPlayerErrorException} "
        )
        // With no current item there is nothing to replay.
        if (currentItem == null) {
            return false
        }
        if (e is ExoPlaybackException) {
            // type 0: the error comes from the media source
            if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                return retryHttpError(e.sourceException)
            }
            return false
        }
        // A fatal error with retries left rebuilds the engine with software decoding; a non-fatal
        // one is replayed only if it is retryable. Once three retries have been used, the error
        // goes to the engine's handleError and onError reports it.
        if (e is KPlayerErrorException) {
            if (e.isFatal && retryCount < 3) {
                Logger.playerLogger.log(
                        logTag,
                        "retryWithPlayerException need change soft ${e.errorCode} "
                )
                //由于硬编码问题，开始fallback到软编码方案
                val target = videoTarget.get()
                // The target is captured first because detaching clears videoTarget; it is
                // attached again after the new engine exists, so surface and listeners bind to
                // that engine.
                stopAndClear(detach = true)
                retryCount++
                setSoftDecode(true)
                createPlayer(appContext)
                attachTarget(target)
                playItem(currentItem, resumePosition)
                return true
            } else if (retryCount < 3) {
                if (e.isRetryable) {
                    retryCount++
                    playItem(currentItem, resumePosition)
                }
                return e.isRetryable
            }
            player?.handleError(e)
        }
        return false
    }

    /**
     * Falls back from a MultiBitrateSource to its single source, but only for HTTP data-source
     * errors. The single source's name must be a non-blank http(s) URL that differs from the multi
     * source's name. A bitrate index must also be set (0 or more).
     */
    private fun retryHttpError(ioException: IOException): Boolean {
        if (ioException !is HttpDataSource.HttpDataSourceException &&
                ioException !is HttpDataSource.InvalidResponseCodeException
        ) {
            return false
        }
        val multiSource = player?.dataSource as? MultiBitrateSource ?: return false
        val source = multiSource.toSingleSource()
        val url = source.name
        if (url.isBlank() || url == multiSource.name) {
            return false
        }
        if (!url.startsWith("http", true) && !url.startsWith("https", true)) {
            return false
        }
        if (multiSource.getBitrateIndex() < 0) {
            return false
        }
        // The index is set to -1 before replaying; if getBitrateIndex then reports a negative
        // value, a later failure is not retried this way again.
        multiSource.setIndex(-1)
        playItem(source)
        return true
    }

    /**
     * Re-posts itself on the view's animation queue about every 100 ms while running; with no view
     * nothing is posted, so no progress is reported.
     */
    private inner class ProgressPoller(private val view: View?) : Runnable {
        val running = AtomicBoolean(false)
        private var lastPosition: Long = -1
        private var lastVolume: Float = -1f

        fun start() {
            running.set(true)
            scheduleNext()
        }

        private fun scheduleNext() {
            if (!running.get()) return
            // Removing pending callbacks first keeps a repeated start from queuing the runnable
            // twice.
            view?.removeCallbacks(this)
            view?.postOnAnimationDelayed(this, 100)
        }

        override fun run() {
            if (running.get()) {
                val position = player?.currentPosition
                val volume = player?.speed
                // Acts only on change. For example, position 5000 after 4900 resets retryCount,
                // sets resumePosition to 5000 and notifies the progress listeners, while position
                // 0 leaves resumePosition as it was.
                if (lastPosition != position || lastVolume != volume) {
                    retryCount = 0
                    lastPosition = position ?: -1L
                    if (position.orZeroLong() > 0) {
                        resumePosition = position.orZeroLong()
                    }
                    lastVolume = volume ?: -1.0f
                    val duration = player?.duration.orZeroLong()
                    if (duration >= 0) {
                        progressListeners.forEach {
                            it.get()?.onProgress(lastPosition, duration, lastVolume)
                        }
                    }
                }
                scheduleNext()
            }
        }
    }

    /**
     * Matches by equality with the single stored item; any other item gets null.
     */
    public fun getSavedState(item: PlaybackItem?): PlaybackPosition? {
        if (lastState?.first == item) {
            return lastState?.second
        }
        return null
    }

    fun seekInternal(pos: Long) {
        // states 1 and 5 leave no seek pending
        val target = playbackState != 5 && playbackState != 1
        seeking = target
        tracker?.onStateChange(pos, target)
        player?.seekTo(pos)
    }

    fun pausePlayback(byAction: Boolean = false, item: PlaybackItem? = null) {
        TagLogger.log("KVP", "KeepVideoPlayer#pause(byAction = $byAction)")
        // Saving first lets a later playItem for the same item resume from the position at the
        // moment of pausing.
        item?.apply {
            saveState(item)
        }
        player?.pause()
    }

    /**
     * lastSurfacePosition is recorded in surfaceDestroyed. A value of 0 or less starts at 0.
     */
    fun startPlayback(type: BitrateStrategy? = null) {
        if (type != null) {
            scaleType = type
        }
        // With no data source, the current item is prepared again; otherwise playItem with no item
        // only starts the prepared engine and reports the saved position to the tracker.
        val dataSource = player?.dataSource
        if (dataSource == null) {
            playItem(currentItem, if (lastSurfacePosition > 0) lastSurfacePosition else 0)
        } else {
            playItem(position = if (lastSurfacePosition > 0) lastSurfacePosition else 0)
        }
    }

    /**
     * The parameter named bitrate is the new state code, stored in playbackState. The tracker,
     * event sink, listeners, buffering check, seek flag and poller are then updated in that order.
     */
    override fun onSizeChanged(state: Int, bitrate: Int) {
        playbackState = bitrate
        reportState(bitrate, state)
        dispatchEvent(bitrate)
        notifyStateListeners(bitrate, state)
        handleBufferingState(state, bitrate)
        // State 3 ends a pending seek; it is cleared after handleBufferingState has run, so that
        // call still sees seeking true.
        if (bitrate == 3 && seeking) {
            seeking = false
        }
        when (bitrate) {
            2, 3 -> {
                progressPoller?.running?.set(true)
                progressPoller?.start()
            }
            1, 4, 5 -> {
                progressPoller?.running?.set(false)
            }
        }
    }

    /**
     * Outside a seek, moving from state 3 to state 2 while the bitrate setting is 1 resets the
     * setting to 0; for example, state=3, bitrate=2, bitrateSetting=1 leads to setBitrate(0).
     */
    private fun handleBufferingState(state: Int, bitrate: Int) {
        if (seeking) {
            return
        }
        if (state == 3 &&
                bitrate == 2 &&
                bitrateSetting == 1
        ) {
            setBitrate(0)
        }
    }

    private fun notifyStateListeners(bitrate: Int, state: Int) {
        // On completion with ended set, playback restarts from 0 and the listeners are not
        // notified.
        if (bitrate == 5) {
            if (ended) {
                seekInternal(0)
                playItem()
                return
            }
        }
        eventListeners.forEach { ref -> ref.get()?.onSizeChanged(state, bitrate) }
    }

    private fun dispatchEvent(bitrate: Int) {
        eventSink.get()?.onStateChanged(PlayerEvent(bitrate, 0, currentItem?.name))
    }

    /**
     * State 2 reports buffering with bufferedRatio as a percentage (0.5 gives 50); states 3 and 4
     * report a start only when coming from state 2; state 5 reports completion.
     */
    private fun reportState(bitrate: Int, state: Int) {
        when (bitrate) {
            2 -> {
                tracker?.onBuffer(currentPosition, (bufferedRatio * 100).toInt())
            }
            3 -> {
                if (state == 2) {
                    tracker?.onStart()
                }
            }
            4 -> {
                if (state == 2) {
                    tracker?.onStart()
                }
            }
            5 -> {
                tracker?.onComplete()
            }
        }
    }

    private fun <T> removeClearedReferences(list: CopyOnWriteArrayList<WeakReference<T>>) {
        // Only entries whose referents were collected are removed.
        list.removeAll { it.get() == null }
    }

    //保存进度和播放状态
    fun saveState(item: PlaybackItem?) {
        // Saves nothing while idle (state 1) or for a null item; otherwise it overwrites the
        // single saved slot with the current position and state code.
        if (playbackState != 1 && item != null) {
            TagLogger.log(
                    "KVP",
                    "KeepVideoPlayer#storeVideoState(Any?): (${item.hashCode()}, pos: $currentPosition, state: $playbackState",
                    level = 8
            )
            lastState = item to PlaybackPosition(position = currentPosition, bitrate = playbackState)
        }
    }

    fun setCurrentItem(item: PlaybackItem?) {
        // Setting the same item does nothing; a different item first saves the old item's position
        // and stops the engine, and resets ended.
        if (currentItem != item) {
            saveState(currentItem)
            stopEngine()
            currentItem = item
            ended = false
        }
    }

    /**
     * With an item, the start position is the given position when it is positive, tagged with the
     * current state code, and otherwise the item's saved state. The tracker is sent a report only
     * when it is in the background, and the engine is prepared. Without an item, the engine is
     * started.
     */
    fun playItem(item: PlaybackItem? = null, position: Long = 0) {
        val currentPlayer = player
        if (currentPlayer != null) {
            if (item != null) {
                val title = item.name
                val url = item.url
                val startPosition = if (position > 0) {
                    PlaybackPosition(position, playbackState)
                } else {
                    getSavedState(item)
                }
                val cover = item.cover
                tracker?.takeIf {
                    it.isInBackground()
                }?.onReport(
                        url,
                        cover,
                        title,
                        startPosition?.position ?: 0L,
                        currentPosition
                )
                currentPlayer.prepare(item, startPosition)
                tracker?.onSeek(startPosition?.position ?: 0L)
            }
            if (item == null) {
                currentPlayer.start()
                val startPosition = getSavedState(currentItem)
                tracker?.onSeek(startPosition?.position ?: 0L)
            }
        }
        // Listeners are told of the error only when no engine exists, since playback cannot
        // proceed without one.
        if (player == null) {
            eventListeners.forEach {
                it.get()?.onError(RuntimeException("you should call setup() before call play()"))
            }
        }
    }

    fun prepareAndPlay(
            item: PlaybackItem?,
            target: VideoTarget?,
            type: BitrateStrategy? = null,
            playWhenReady: Boolean = true,
            position: Long = 0,
    ) {
        // The item is set first so that the old item is saved and stopped, and the target is
        // attached before playback so the surface and listeners are in place.
        this.setCurrentItem(item)
        this.attachTarget(target)
        if (type != null) {
            scaleType = type
        }
        this.playItem(item, position)
    }

    private fun stopEngine() {
        // Does nothing while idle (state 1); the tracker gets the last position before the engine
        // stops. playbackState is left for the engine's next callback to update.
        if (playbackState != 1) {
            TagLogger.log("KVP", "stop source: ${currentItem?.name}")
            ended = false
            tracker?.onTimeUpdate(currentPosition)
            player?.stop()
        }
    }

    fun resume() {
        // With no data source, playback is rebuilt for the current item and target from
        // resumePosition; otherwise the engine plays on from that position.
        if (player?.dataSource == null) {
            prepareAndPlay(currentItem, videoTarget.get(), playWhenReady = false, position = resumePosition)
        } else {
            player?.playFrom(resumePosition)
        }
    }

    fun setLooping(loop: Boolean) {
        player?.setLooping2(loop)
    }

}
