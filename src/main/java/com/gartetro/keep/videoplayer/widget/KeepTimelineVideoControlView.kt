/*
 * Overlay controls for a timeline video: after onAttach the view listens to VideoPlayerManager,
 * receives player state codes through onStateChanged and countdown progress through onProgress,
 * and switches between play, pause, loading and retry visuals. States 1 and 5 count as not playing
 * and restore the idle layout with the full length and the play count. Other states start the
 * progress query and hide the count. Start and retry clicks go to playClickListener and then
 * VideoPlayerManager.releaseResources, and taps reach outside listeners through GestureListener.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.util4.FormatUtils
import app.util3.hide
import app.util3.setVisible
import app.util3.updateVisibility
import app.audio.priority.GestureController
import app.audio.priority.PlayStateListener
import app.lib.base.video.PlayerStateHandler
import app.lib.base.video.VideoPlayerManager
import keep.player.ui.LoadingAnimator
import keep.player.ui.PlayerUtils
import com.gartetro.keep.notbadplayer.R
import com.gartetro.keep.videoplayer.delegate.ProgressQueryDelegate

class KeepTimelineVideoControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    GestureController, PlayStateListener {

    /**
     * Last player state seen by onStateChanged. It starts at 1, a not-playing state, so
     * totalLengthMs and onProgress show the full length before any playback.
     */
    private var currentState = 1

    /**
     * Null when the context is not a LifecycleOwner; the start and stop calls on it are then
     * skipped.
     */
    private val queryDelegate by lazy {
        (context as? LifecycleOwner)?.let {
            ProgressQueryDelegate(it, this, this)
        }
    }

    private val maskView by lazy { findViewById<View>(R.id.mask_view) }
    private val startButton by lazy { findViewById<ImageView>(R.id.start_button) }
    private val soundButton by lazy { findViewById<ImageView>(R.id.sound_button) }
    private val loadingBar by lazy { findViewById<ImageView>(R.id.status_progressbar) }
    private val durationLabel by lazy { findViewById<TextView>(R.id.duration_label) }
    private val countLabel by lazy { findViewById<TextView>(R.id.count_label) }

    var muteClickListener: OnClickListener? = null
    var playClickListener: OnClickListener? = null
    var videoClickListener: OnClickListener? = null
    var playCount = 0
        set(value) {
            // Equal values are skipped, so the formatted label is rebuilt only on a real change;
            // assigning 0 at first does nothing because the field already holds 0.
            if (field != value) {
                field = value
                countLabel.text =
                context.getString(R.string.video_play_count, FormatUtils.formatCount(value))
            }
        }

    /**
     * True between onAttach and reset. onStateChanged ignores states while this is false, and
     * showCount writes the label directly only while it is false.
     */
    private var attached = false

    /**
     * Shown duration, holding either the total length or the remaining time, depending on state.
     */
    var lengthMs: Long = 0
        set(value) {
            field = value
            durationLabel.text = PlayerUtils.formatTime(value)
        }

    var totalLengthMs: Long = 0
        set(value) {
            field = value
            // The shown duration is replaced only while idle (state 1 or 5), so a running
            // countdown is not overwritten.
            if (currentState == 1 ||
                currentState == 5
            ) {
                lengthMs = value
            }
        }
    var doubleClickListener: GestureDetector.OnDoubleTapListener? = null

    /**
     * 控制是否显示播放次数label，默认显示
     */
    var showCount = true
        set(value) {
            if (field != value) {
                field = value
                // While attached, resetUi and onStateChanged own the label's visibility, so the
                // new value takes effect on the next state change.
                if (!attached) {
                    countLabel.visibility = if (value) View.VISIBLE else View.GONE
                }
            }
        }
    private var hideSoundButton: Boolean = false

    private var soundOn = true

    private val gestureListener by lazy { GestureListener() }

    init {
        inflate(
            context, R.layout.layout_timeline_video_control,
            this
        )
        soundButton.setOnClickListener { muteClickListener?.onClick(it) }
        startButton.setOnClickListener { invokePlayClick(it) }
        findViewById<VideoControlRetryView>(R.id.videoRetry).setOnClickListener {
            invokePlayClick(startButton)
        }

        // Reads hide_sound_button with the current false as default; the TypedArray must be
        // recycled after reading.
        context.obtainStyledAttributes(attrs, R.styleable.KeepTimelineVideoControlView).apply {
            hideSoundButton = getBoolean(
                R.styleable.KeepTimelineVideoControlView_hide_sound_button,
                hideSoundButton
            )
            recycle()
        }

        soundButton.updateVisibility(
            !hideSoundButton,
            removeFromTree = false
        )
    }

    private fun invokePlayClick(view: View) {
        playClickListener?.onClick(view)
        VideoPlayerManager.releaseResources()
    }

    /**
     * Restores the idle look: play icon, hidden mask and loading bar, full length shown. With
     * showRetry, the retry view takes the start button's place.
     */
    private fun resetUi(showRetry: Boolean = false) {
        findViewById<VideoControlRetryView>(R.id.videoRetry).setVisible(showRetry)
        startButton.setImageResource(R.drawable.icon_play_video)
        startButton.setVisible(!showRetry)
        soundButton.updateVisibility(
            !hideSoundButton,
            removeFromTree = false
        )
        durationLabel.visibility = View.VISIBLE
        countLabel.visibility = if (showCount) View.VISIBLE else View.GONE
        lengthMs = totalLengthMs
        maskView.visibility = View.INVISIBLE
        LoadingAnimator.setLoadingVisible(loadingBar, false)
    }

    override fun onProgress(curr: Long, total: Long, per: Float) {
        // Remaining time: curr 4000 and total 10000 give 6000 ms. A position past the total gives
        // a negative value, and the update is dropped.
        val currentProgress = total - curr
        if (currentProgress < 0) return
        lengthMs = when (currentState) {
            // Idle states keep the full length in place of the countdown.
            1,
            5
            -> total

            else -> currentProgress
        }
    }

    override fun reset() {
        // Unregisters before clearing attached, so no further callbacks reach this view.
        VideoPlayerManager.removePlaybackListener(this)
        attached = false
        resetUi()
    }

    override fun onError(e: Exception?) {
        resetUi(showRetry = true)
    }

    override fun onStateChanged(type: Int, state: Int) {
        if (!attached) return
        // The sound state is pushed with the incoming state before currentState changes.
        PlayerStateHandler.updateSoundState(state, soundOn)
        currentState = state
        when (state) {
        // 未在播放
        1,
        5 -> resetUi()

        // 缓冲中
        2 -> {
            findViewById<VideoControlRetryView>(R.id.videoRetry).hide()
            startButton.visibility = View.INVISIBLE
            LoadingAnimator.setLoadingVisible(loadingBar, true)
        }

        // 播放中
        3 -> {
            findViewById<VideoControlRetryView>(R.id.videoRetry).hide()
            startButton.setImageResource(R.drawable.icon_pause_video)
            startButton.visibility = View.INVISIBLE
            LoadingAnimator.setLoadingVisible(loadingBar, false)
        }

        // 暂停
        4 -> {
            startButton.setImageResource(R.drawable.icon_play_video)
            startButton.visibility = View.VISIBLE
            LoadingAnimator.setLoadingVisible(loadingBar, false)
        }
    }

        // Runs after the when for every state: idle stops the progress query and shows the count,
        // and any other state starts the query and hides it.
        if (state == 1 ||
            state == 5
        ) {
            queryDelegate?.stop()
            countLabel.visibility = if (showCount) View.VISIBLE else View.GONE
        } else {
            queryDelegate?.start()
            countLabel.visibility = View.INVISIBLE
        }
    }

    override fun createGestureListener(detector: GestureDetector): GestureDetector.SimpleOnGestureListener {
        return gestureListener
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            // Falls back to the default result when no double-tap listener is set.
            return doubleClickListener?.onDoubleTap(e)
                ?: super.onDoubleTap(e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            videoClickListener?.onClick(this@KeepTimelineVideoControlView)
            // The tap counts as handled only when a listener exists.
            return videoClickListener != null
        }
    }

    override fun onPlayStateChanged(on: Boolean) {
        soundOn = on
        // 播放中时同步刷新声音状态
        val state = currentState
        // Only while playing (3) is the new sound state pushed at once; in other states soundOn is
        // passed on the next onStateChanged.
        if (state == 3) {
            PlayerStateHandler.updateSoundState(state, on)
        }
        soundButton.setImageResource(if (on) R.drawable.icon_video_volume_close else R.drawable.icon_video_volume_open)
    }

    override fun onAttach() {
        attached = true
        VideoPlayerManager.addPlaybackListener(this)
        // Replays the manager's current state so the controls match a player that is already
        // running; attached must be set first, or onStateChanged returns early.
        onStateChanged(currentState, VideoPlayerManager.getPlayerState())
    }
}
