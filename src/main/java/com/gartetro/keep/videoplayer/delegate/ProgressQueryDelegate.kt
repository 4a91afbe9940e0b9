/*
 * Polls VideoPlayerManager once per animation frame of the given view and forwards position,
 * duration and the getVolume value to the listener only when position or that value changed.
 * Frames run only while both running (set by start, cleared by stop) and resumed (driven by the
 * owner's lifecycle) are true. The view and listener are held through WeakRefDelegate, so once
 * either is gone, posting or reporting is skipped.
 */
package com.gartetro.keep.videoplayer.delegate

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.util4.WeakRefDelegate
import com.gartetro.keep.videoplayer.ProgressQueryListener
import com.gartetro.keep.videoplayer.VideoPlayerManager
import java.util.concurrent.atomic.AtomicBoolean

class ProgressQueryDelegate(lifecycleOwner: LifecycleOwner, view: View, listener: ProgressQueryListener) :
        Runnable, LifecycleObserver {

    private val view by WeakRefDelegate<View> { view }
    private val listener by WeakRefDelegate { listener }

    private var resumed: Boolean = false
    /**
     * -1 sentinels make the first frame after a reset report, unless the player returns exactly
     * those values.
     */
    private var lastPosition: Long = -1L
    private var lastProgress: Float = -1f
    private var running: AtomicBoolean = AtomicBoolean(false)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun resetProgress() {
        lastPosition = -1L
        lastProgress = -1f
    }

    fun start() {
        running.set(true)
        postFrame()
    }

    private fun postFrame() {
        if (running.get() && resumed) {
            // Removing first keeps at most one frame queued when start and onResume both post.
            view?.removeCallbacks(this)
            view?.postOnAnimation(this)
        }
    }

    fun stop() {
        running.set(false)
        cancelFrame()
    }

    private fun cancelFrame() {
        // Resetting here means the first frame after resuming or restarting always reports.
        resetProgress()
        view?.removeCallbacks(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resumed = false
        cancelFrame()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        this.resumed = true
        postFrame()
    }

    override fun run() {
        if (running.get()) {
            val currentPosition = VideoPlayerManager.getPosition()
            // The third value passed to onProgress is the manager's volume.
            val currentProgress = VideoPlayerManager.getVolume()
            if (lastPosition != currentPosition || lastProgress != currentProgress) {
                lastPosition = currentPosition
                lastProgress = currentProgress
                listener?.onProgress(currentPosition,
                        VideoPlayerManager.getDuration(), currentProgress)
            }
            // Re-posts itself; the chain ends once stop or onPause clears running or resumed.
            postFrame()
        }
    }
}
