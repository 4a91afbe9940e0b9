/*
 * Renders a fullscreen playback overlay that mirrors the shared VideoPlayerManager player. While
 * attached, it takes playback callbacks and updates the play/pause icon, loading spinner, time
 * labels, seek bar and control group. Taps toggle the controls, and during state 3 a 3-second
 * timer hides them again. A drag of the seek bar sets the seeking flag so progress callbacks leave
 * the thumb alone, and the position is committed when the touch ends.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.gartetro.keep.notbadplayer.R
import com.gartetro.keep.videoplayer.delegate.ProgressQueryDelegate
import app.media.video.player.PlayerControlView
import app.media.video.player.VideoPlayerManager
import app.player.callback.FlagListener
import app.player.callback.PositionListener
import keep.player.ui.PlayerUtils

class KeepFullscreenVideoControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PlayerControlView {

    /**
     * Views are resolved lazily, so none may be touched before the layout is inflated in init;
     * each lookup then runs once.
     */
    private val startButton: ImageView by lazy { findViewById<ImageView>(R.id.start_button) }
    private val statusProgressbar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.status_progressbar) }
    private val progressSeek: SeekBar by lazy { findViewById<SeekBar>(R.id.progress_seek) }
    private val durationLabel: TextView by lazy { findViewById<TextView>(R.id.duration_label) }
    private val positionLabel: TextView by lazy { findViewById<TextView>(R.id.position_label) }
    private val maskView: View by lazy { findViewById<View>(R.id.mask_view) }
    private val imgExitFullScreen: ImageView by lazy { findViewById<ImageView>(R.id.img_scale) }
    private val controlGroup: Group by lazy { findViewById<Group>(R.id.control_group) }

    var onDoubleClickListener: GestureDetector.OnDoubleTapListener? = null
    var onControlVisibilityChangeListener: FlagListener? = null
    var onSeekListener: PositionListener? = null
    var onExitFullscreenClickListener: View.OnClickListener? = null
    var onPlayClickListener: View.OnClickListener? = null

    /**
     * When true, reaching state 5 leaves the controls as they are instead of showing them.
     */
    var repeat: Boolean = false

    /**
     * Writes the label only while detached and idle; otherwise onProgress and resetPlayback read
     * this value as the fallback duration, e.g. when the player reports 0.
     */
    var durationMs: Long = 0
        set(value) {
            field = value
            if (!attached && currentState == 1) {
                durationLabel.text = PlayerUtils.formatTime(value)
            }
        }

    /**
     * Applies at once, showing the exit button only if controls are already visible; afterward
     * setControlsVisible moves it only while this is true.
     */
    var canFullscreen: Boolean = false
        set(value) {
            field = value
            imgExitFullScreen.visibility = if (value && controlsVisible) View.VISIBLE else View.GONE
        }

    /**
     * Created only when the hosting context is a LifecycleOwner; otherwise it is null and the
     * start and stop calls do nothing.
     */
    private val queryDelegate: ProgressQueryDelegate? by lazy { if (context is LifecycleOwner) ProgressQueryDelegate(context, this, this) else null }

    private var controlsVisible: Boolean = false

    private var attached: Boolean = false

    /**
     * True between the start and end of a seek bar touch; it blocks thumb and label updates from
     * onProgress and blocks the auto-hide runnable.
     */
    private var seeking: Boolean = false

    // Last player state: 1 idle, 2 buffering, 3 playing, 4 paused, 5 ended
    private var currentState: Int = 1

    private val hideControlsRunnable = HideControlsRunnable()

    private val seekBarListener = SeekBarListener()

    private val transitionListener = VisibilityTransitionListener()
    private val transition: Transition = Fade().setDuration(150L).addListener(transitionListener)

    private val gestureListener: GestureDetector.SimpleOnGestureListener by lazy { buildGestureListener() }

    /**
     * The properties above are initialised in declaration order before this block, so the seek bar
     * listener already exists when it is registered.
     */
    init {
        inflate(context, R.layout.layout_full_video_control, this)
        startButton.setOnClickListener {
            onPlayClickListener?.onClick(it)
            VideoPlayerManager.releaseResources()
        }
        imgExitFullScreen.setOnClickListener {
            onExitFullscreenClickListener?.onClick(it)
        }
        progressSeek.setOnSeekBarChangeListener(seekBarListener)
    }

    /**
     * Invalid reports (duration of 0 or less, or position outside 0..duration) fall back to
     * durationMs with the thumb at 0. For position 5000, duration 10000 and loaded 0.5, max is
     * msToTens(10000) and the secondary progress is half of that max.
     */
    override fun onProgress(position: Long, duration: Long, loaded: Float) {
        if (duration <= 0 || position < 0 || position > duration) {
            durationLabel.text = PlayerUtils.formatTime(durationMs)
            progressSeek.max = PlayerUtils.msToTens(durationMs)
            if (!seeking) {
                positionLabel.text = PlayerUtils.formatTime(0)
                progressSeek.progress = 0
            }
        } else {
            durationLabel.text = PlayerUtils.formatTime(duration)
            progressSeek.max = PlayerUtils.msToTens(duration)
            if (!seeking) {
                positionLabel.text = PlayerUtils.formatTime(position)
                progressSeek.progress = PlayerUtils.msToTens(position)
                progressSeek.secondaryProgress = (progressSeek.max * loaded).toInt()
            }
        }
    }

    /**
     * Ignored while detached, so currentState only tracks changes seen after onAttach.
     */
    override fun onStateChanged(oldState: Int, newState: Int) {
        if (attached) {
            currentState = newState
            when (newState) {
                1 -> {
                    // Leaving another state for 1 shows the start button and controls; a repeated
                    // 1 to 1 hides both.
                    resetPlayback(oldState != 1)
                }
                2 -> {
                    statusProgressbar.visibility = VISIBLE
                    startButton.setImageResource(R.drawable.icon_pause_video)
                    removeCallbacks(hideControlsRunnable)
                    // Only the first buffering after idle hides the controls; buffering later
                    // leaves them as they are but cancels the pending auto-hide.
                    if (oldState == 1) {
                        hideControls(false)
                    }
                }
                3 -> {
                    statusProgressbar.visibility = INVISIBLE
                    startButton.setImageResource(R.drawable.icon_pause_video)
                    if (controlsVisible) {
                        hideControls(false)
                    }
                }
                4 -> {
                    statusProgressbar.visibility = INVISIBLE
                    startButton.setImageResource(R.drawable.icon_play_video)
                    removeCallbacks(hideControlsRunnable)
                }
                5 -> {
                    statusProgressbar.visibility = INVISIBLE
                    startButton.setImageResource(R.drawable.icon_play_video)
                    removeCallbacks(hideControlsRunnable)
                    if (!repeat) {
                        showControls(false)
                    }
                }
            }
        }
    }

    override fun onError(e: Exception?) {
        resetPlayback(true)
    }

    override fun createGestureListener(detector: GestureDetector): GestureDetector.SimpleOnGestureListener = gestureListener

    private fun buildGestureListener(): GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                // Without a listener the superclass result is returned, so the double tap goes
                // unconsumed.
                return onDoubleClickListener?.onDoubleTap(e) ?: super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                if (controlsVisible) {
                    hideControls(true)
                } else {
                    showControls(true)
                    // The auto-hide is scheduled only when controls appear during state 3; a tap
                    // that hides them cancels it through hideControls.
                    if (currentState == 3) {
                        postDelayed(hideControlsRunnable, 3000L)
                    }
                }
                return true
            }
        }

    override fun onDetach() {
        queryDelegate?.stop()
        VideoPlayerManager.removePlaybackListener(this)
        // Must run while attached is still true, otherwise the idle reset is skipped; it also sets
        // currentState to 1.
        onStateChanged(currentState, 1)
        attached = false
    }

    /**
     * attached is set first so the replayed state change below is not ignored.
     */
    override fun onAttach() {
        attached = true
        VideoPlayerManager.addPlaybackListener(this)
        onStateChanged(currentState, VideoPlayerManager.getPlayerState())
        queryDelegate?.start()
    }

    fun hideControls(animation: Boolean = true) {
        removeCallbacks(hideControlsRunnable)
        setControlsVisible(false, animation)
    }

    fun showControls(animation: Boolean) {
        setControlsVisible(true, animation)
    }

    private fun setControlsVisible(visible: Boolean, animation: Boolean) {
        // An unchanged request returns early, so no transition runs and the listener is not
        // notified again.
        if (controlsVisible == visible) {
            return
        }
        controlsVisible = visible
        if (animation) {
            TransitionManager.beginDelayedTransition(this, transition)
        }
        controlGroup.visibility = if (visible) VISIBLE else GONE
        // The exit button follows the controls only while canFullscreen is true; otherwise its
        // visibility is left as is.
        if (canFullscreen) {
            imgExitFullScreen.visibility = if (visible) VISIBLE else GONE
        }
        // With animation the listener is notified when the transition ends
        if (!animation) {
            onControlVisibilityChangeListener?.onFlagChanged(visible)
        }
    }

    /**
     * The seek bar max drops to 0, so it stays empty until the next valid onProgress sets a new
     * max.
     */
    private fun resetPlayback(showStartButton: Boolean) {
        durationLabel.text = PlayerUtils.formatTime(durationMs)
        positionLabel.text = PlayerUtils.formatTime(0)
        startButton.setImageResource(R.drawable.icon_play_video)
        progressSeek.max = 0
        progressSeek.progress = 0
        progressSeek.secondaryProgress = 0
        statusProgressbar.visibility = INVISIBLE
        setControlsVisible(showStartButton, false)
        startButton.visibility = if (showStartButton) VISIBLE else GONE
        seeking = false
    }

    /**
     * Rechecks the state when it runs, because the state may have changed during the 3-second
     * delay.
     */
    inner class HideControlsRunnable : Runnable {

        override fun run() {
            if (attached && currentState == 3 && !seeking) {
                hideControls()
            }
        }
    }

    inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {

        /**
         * Holds the last position chosen by the user in milliseconds, converted back with
         * tensToMs, until the touch ends.
         */
        private var seekPositionMs: Long = 0

        /**
         * Only drags by the user update the label and report a preview; progress set by onProgress
         * is ignored here.
         */
        override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                seekPositionMs = PlayerUtils.tensToMs(progress)
                positionLabel.text = PlayerUtils.formatTime(seekPositionMs)
                onSeekListener?.onSeekProgress(seekPositionMs)
            }
        }

        override fun onStartTrackingTouch(bar: SeekBar?) {
            seeking = true
            removeCallbacks(hideControlsRunnable)
        }

        override fun onStopTrackingTouch(bar: SeekBar?) {
            seeking = false
            // The position is committed only while attached; seeking is cleared either way so
            // progress updates resume.
            if (attached) {
                if (currentState == 3) {
                    postDelayed(hideControlsRunnable, 3000L)
                }
                onSeekListener?.onPositionChanged(seekPositionMs)
            }
        }
    }

    inner class VisibilityTransitionListener : Transition.TransitionListener {

        override fun onTransitionEnd(transition: Transition) {
            // Reads controlsVisible when the fade ends, so it reports the latest value even if it
            // changed during the animation.
            onControlVisibilityChangeListener?.onFlagChanged(controlsVisible)
        }

        override fun onTransitionStart(transition: Transition) {
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }
    }
}
