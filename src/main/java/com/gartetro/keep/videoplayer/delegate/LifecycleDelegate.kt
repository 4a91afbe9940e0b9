/*
 * Binds the shared VideoPlayerManager to a LifecycleOwner. The first resume only records the
 * manager's mute flag in savedState; later resumes either rebind videoView or restart or restore
 * videoSource, then clear suspended. Pause pauses the manager only when a state change set
 * pendingPause, writes savedState back as the mute flag, and tells callback. Errors, state changes
 * and view detachment call detach, which removes this object from the owner's lifecycle, the
 * manager's listeners and the content holder, so no further events reach it.
 */
package com.gartetro.keep.videoplayer.delegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.audio.priority.ContentViewHolder
import app.audio.priority.PlayerEventListener
import com.gartetro.keep.videoplayer.VideoPlayerManager
import app.audio.priority.VideoTarget
import com.gartetro.keep.videoplayer.WakeLockController
import keep.player.ui.TagLogger
import keep.player.source.PlaybackItem

class LifecycleDelegate : LifecycleObserver, PlayerEventListener, ContentViewHolder.AttachListener {

    /**
     * False until the first onResume, which distinguishes the snapshot-only first resume from
     * later restoring ones.
     */
    private var resumed: Boolean = false
    private var savedState: Boolean = false
    private var pendingPause: Boolean = false
    var lifecycleOwner: LifecycleOwner? = null
    var restoreMuted: Boolean = false
    var releaseOnDestroy: Boolean = false
    private var attached: Boolean = false
    private var suspended: Boolean = false
    private var wasSynced: Boolean = false
    var notifyCallback: Boolean = false
    var videoSource: PlaybackItem? = null
    var videoView: VideoTarget? = null
    var callback: PlaybackCallback? = null

    interface PlaybackCallback {
        fun onRelease(destroy: Boolean, pause: Boolean)
        fun onResumed()
    }

    override fun onError(e: Exception?) {
        detach()
    }

    override fun onPlayerStateChanged(oldState: Int, newState: Int) {
        if (!attached) return

        // Any state other than 1 or 5 arms pendingPause for the next onPause; 1 or 5 disarms it
        // and detaches unless suspended.
        if (newState != 1 && newState != 5) {
            this.pendingPause = true
        } else if (!suspended) {
            TagLogger.logSection("KVP", "LifecycleDelegate#onPlayerStateChanged(oldState = $oldState, newState = $newState)")
            this.pendingPause = false
            detach()
        }
    }

    override fun onAttachChanged(attached: Boolean) {
        // The parameter shadows the attached field, so this tests the event value, not the
        // delegate's own flag.
        if (!attached && !suspended) {
            detach()
            if (notifyCallback) {
                callback?.onRelease(destroy = true, pause = false)
            }
        }
    }

    private fun detach() {
        // Clearing attached first makes repeat calls return here, so cleanup runs at most once.
        if (!attached || lifecycleOwner == null) return
        attached = false
        // Restores the mute flag captured on the first resume before listeners are removed.
        syncPlayerState(restoreMuted = savedState)
        TagLogger.logSection("KVP", "LifecycleDelegate#detach()", level = 10)
        lifecycleOwner?.lifecycle?.removeObserver(this)
        VideoPlayerManager.removePlaybackListener(this)
        videoView?.contentViewHolder?.setAttachListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        callback?.onRelease(destroy = true, pause = false)
        if (releaseOnDestroy) {
            VideoPlayerManager.reset(true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        callback?.onResumed()
        if (resumed) {
            val instance: VideoPlayerManager = VideoPlayerManager
            if (!suspended && (instance.playerState == 5 || instance.playerState == 1)) {
                instance.setVideoTarget(videoView)
                if (instance.playerState != 4) {
                    VideoPlayerManager.reset()
                }
            } else {
                // A user-paused player gets its source and target restored without starting;
                // otherwise play starts videoSource on videoView.
                if (instance.isPausedByAction) {
                    instance.setSource(videoSource)
                    instance.setVideoTarget(videoView)
                } else {
                    VideoPlayerManager.play(videoSource, videoView)
                }
            }
            this.suspended = false
            if (notifyCallback) {
                callback?.onRelease(destroy = false, pause = false)
            }
        } else {
            savedState = VideoPlayerManager.isMuted
        }
        this.resumed = true
        // Applies the public restoreMuted flag, and releases the wake lock when it is false.
        syncPlayerState(restoreMuted)
        // Clearing wasSynced lets the next syncPlayerState call apply setMuted again.
        this.wasSynced = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // pendingPause is set only by onPlayerStateChanged, so without a qualifying state change
        // the manager keeps its state.
        if (pendingPause && !suspended) {
            VideoPlayerManager.pause()
        }
        syncPlayerState(savedState)
        callback?.onRelease(destroy = false, pause = true)
    }

    private fun syncPlayerState(restoreMuted: Boolean) {
        if (!wasSynced) {
            VideoPlayerManager.setMuted(restoreMuted)
        }
        if (!restoreMuted) {
            WakeLockController.release()
        }
    }
}
