/*
 * A fullscreen video overlay that draws a Lottie play/pause button, a seek bar with position and
 * duration labels, and loading, brightness/volume and seek indicators over the player. onStart
 * sets attached, registers with VideoPlayerManager and starts queryDelegate. reset unregisters,
 * returns the UI to state 1 and clears attached, after which state changes are ignored. One
 * PlayerGestureListener feeds brightness, volume and seek scrolls back into this view. The seek
 * gesture and the seek-bar drag both set seeking, so onProgress stops overwriting the user's
 * target, and both hand the final position to onSeekListener. Shown controls hide after 3 seconds,
 * but only while in state 3.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.math.MathUtils
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util3.hide
import app.util3.setVisible
import app.util3.show
import app.audio.priority.GestureController
import app.core.base.player.VideoPlayerManager
import keep.player.ui.PlayerGestureListener
import keep.player.ui.PlayerUtils
import keep.player.ui.VolumeController
import app.player.callback.PositionListener
import app.brightness.BrightnessHelper
import app.math.RangeUtils
import com.airbnb.lottie.LottieAnimationView
import com.gartetro.keep.notbadplayer.R
import com.gartetro.keep.videoplayer.delegate.ProgressQueryDelegate
import kotlin.math.abs

/**
 * Acts as the GestureController that hands out the gesture listener, and as the GestureCallback
 * that receives its scroll, tap and gesture-type events.
 */
class KeepVideoContainerFullscreenControlView :
    ConstraintLayout,
    GestureController,
    PlayerGestureListener.GestureCallback {

    init {
        // Runs before any child view is used; every child below is looked up lazily, so
        // findViewById only runs after this inflation.
        inflate(context, R.layout.layout_video_container_fullscreen_control_view, this)
    }

    /**
     * True only between onStart and reset; it gates onPlaybackStateChanged, canShowControls, seek
     * reporting and the durationMs label update.
     */
    private var attached = false
    private var gestureHelper: PlayerGestureListener? = null
    /**
     * Set by a seek scroll or a seek-bar drag; while true, onProgress leaves the position alone
     * and HideControlsTask does not hide the controls.
     */
    private var seeking = false

    var showed = false
        private set

    /**
     * Starts at 1, the same state that resetState and reset fall back to.
     */
    private var currentState = 1

    var controlViewVisibilityListener: ControlVisibilityListener? = null

    var onSeekListener: PositionListener? = null

    var onStartButtonClickListener: View.OnClickListener? = null

    /**
     * basePosition is the last valid position from onProgress and the origin that onSeekScroll
     * offsets from; onGestureEnd compares it with seekTargetPosition.
     */
    private var basePosition = 0L
    private var seekTargetPosition = 0L
    private val hideControlsTask = HideControlsTask()

    private val seekBarListener = SeekListener()

    private val startButton by lazy { findViewById<LottieAnimationView>(R.id.play_icon) }
    private val progressSeek by lazy { findViewById<SeekBar>(R.id.progress_seek) }
    private val seekingGroup by lazy { findViewById<Group>(R.id.seeking_group) }
    private val loadingGroup by lazy { findViewById<Group>(R.id.loading_group) }
    private val progressSeeking by lazy { findViewById<ProgressBar>(R.id.progress_seeking) }
    private val durationLabel by lazy { findViewById<TextView>(R.id.duration_label) }
    private val positionLabel by lazy { findViewById<TextView>(R.id.position_label) }
    @Suppress("unused")
    private val maskView by lazy { findViewById<View>(R.id.mask_view) }
    private val loadingIcon by lazy { findViewById<ImageView>(R.id.img_loading_icon) }
    private val loadingSpeed by lazy { findViewById<TextView>(R.id.txt_loading_speed) }
    private val imgSeekIcon by lazy { findViewById<ImageView>(R.id.img_seek_icon) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }
    private val txtSeeking by lazy { findViewById<TextView>(R.id.txt_seeking) }
    private val controlGroup by lazy { findViewById<Group>(R.id.control_group) }
    private val brightnessVolumeGroup by lazy { findViewById<Group>(R.id.brightness_volume_group) }

    /**
     * Null when the context is not a LifecycleOwner; the ?. calls in onStart and reset then do
     * nothing.
     */
    private val queryDelegate by lazy {
        (context as? LifecycleOwner)?.let { ProgressQueryDelegate(it, this, this) }
    }

    private val volumeHelper = VolumeController(context)
    private val brightnessHelper = BrightnessHelper(context)
    /**
     * Snapshots taken in onGestureTypeChanged, so each scroll applies the gesture's total delta to
     * the starting value instead of accumulating deltas.
     */
    private var initialBrightness = 0f
    private var initialVolume = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    )

    /**
     * The label is written here only while detached and in state 1; otherwise onProgress and
     * resetState write it.
     */
    var durationMs = 0L
        set(value) {
            field = value
            if (!attached && currentState == 1) {
                durationLabel.text = PlayerUtils.formatTime(value)
            }
        }

    private fun onStartClicked(v: View) {
        onStartButtonClickListener?.onClick(v)
    }

    override fun createGestureListener(detector: GestureDetector): GestureDetector.SimpleOnGestureListener {
        return getGestureHelper(detector)
    }

    override fun createTouchListener(detector: GestureDetector): OnTouchListener {
        return getGestureHelper(detector)
    }

    /**
     * Creates the listener once and reuses it, so both create methods return the same object and
     * any later detector argument is ignored.
     */
    fun getGestureHelper(detector: GestureDetector): PlayerGestureListener {
        return gestureHelper ?: PlayerGestureListener(this, detector, this)
            .also { gestureHelper = it }
    }

    /**
     * Cancels a pending auto-hide first so it cannot fire after this hide.
     */
    fun hideControls(animate: Boolean = true) {
        removeCallbacks(hideControlsTask)
        setControlVisibility(false, animate)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        progressSeek.setOnSeekBarChangeListener(seekBarListener)

        startButton.setOnClickListener { onStartClicked(it) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Called on every intercepted event, so scrolling ancestors cannot take over this view's
        // brightness, volume and seek drags.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    fun canShowControls(): Boolean {
        // Controls and scroll gestures are available only while attached and not in state 1 or 5.
        return attached && (currentState !in unsupportedStates)
    }


    override fun onProgress(position: Long, duration: Long, buffer: Float) {
        // On invalid data, such as duration 0 or a position past the end, it falls back to
        // durationMs and a zero position; the position part is skipped while seeking.
        if (duration <= 0 || position < 0 || position > duration) {
            durationLabel.text = PlayerUtils.formatTime(durationMs)
            progressSeek.max = PlayerUtils.msToTens(durationMs)

            if (!seeking) {
                positionLabel.text = PlayerUtils.formatTime(0)
                progressSeek.progress = 0
            }

            return
        }

        durationLabel.text = PlayerUtils.formatTime(duration)

        progressSeek.max = PlayerUtils.msToTens(duration)

        if (!seeking) {
            basePosition = position
            seekTargetPosition = position
            positionLabel.text = PlayerUtils.formatTime(position)
            progressSeek.progress = PlayerUtils.msToTens(position)
            // The buffer fraction scales the bar's max; e.g. max 6000 with buffer 0.5 gives 3000.
            progressSeek.secondaryProgress = (progressSeek.max * buffer).toInt()
        }
    }

    /**
     * Returns the UI to state 1 without animation, zeroing both bars and ending any seek.
     */
    fun resetState(show: Boolean) {
        durationLabel.text = PlayerUtils.formatTime(durationMs)
        positionLabel.text = PlayerUtils.formatTime(0)
        currentState = 1
        updateStartButton(animate = false)

        progressSeek.max = 0
        progressSeek.progress = 0
        progressSeek.secondaryProgress = 0
        progressBar.max = 0

        setControlVisibility(show = show, animate = false)
        seeking = false
    }

    /**
     * The state-1 change runs while attached is still true, so it is not dropped by the early
     * return; clearing attached afterwards blocks later state updates.
     */
    override fun reset() {
        gestureHelper?.setScrollEnabled(canShowControls())
        VideoPlayerManager.removePlaybackListener(this)
        onPlaybackStateChanged(currentState, 1)
        queryDelegate?.stop()
        attached = false
    }

    fun setControlVisibility(show: Boolean, animate: Boolean) {
        "setControlVisibility(show: $show, animate: $animate)"
        // A repeated request is a no-op, so the listener hears only real visibility changes.
        if (showed == show) return
        showed = show
        if (animate) {
            // Must run before the visibility change so the Slide transitions animate it.
            TransitionManager.beginDelayedTransition(this, transition)
        }
        controlGroup.visibility = if (show) View.VISIBLE else View.GONE
        controlViewVisibilityListener?.onControlVisibilityChanged(show, animate)
    }

    fun showControls(animate: Boolean = true) {
        setControlVisibility(true, animate)
    }

    override fun onBrightnessScroll(delta: Float) {
        val activity = ActivityUtils.findActivity(this) ?: return

        var brightness = initialBrightness
        // A drag of the full height changes brightness by 1.0; e.g. start 0.4 and delta of half
        // the height gives 0.9, then clamped to [0, 1].
        brightness += delta / height
        brightness = MathUtils.clamp(brightness, 0f, 1f)

        progressBar.max = 100
        progressBar.progress = (brightness * 100).toInt()

        brightnessHelper.setBrightness(brightness, activity)
        imgSeekIcon.setImageResource(R.drawable.ic_brightness)
    }

    /**
     * With a maximum of 15, initial volume 6 and a delta of 0.2 × height: 6/15 + 0.2 = 0.6, and
     * 0.6 × 15 gives volume 9.
     */
    override fun onVolumeScroll(delta: Float) {
        // The volume is scaled to the stream's maximum after clamping the relative value to [0, 1]
        val volume = (MathUtils.clamp(
            initialVolume.toFloat() / volumeHelper.getMaxVolume() + delta / height,
            0f,
            1f
        ) * volumeHelper.getMaxVolume()).toInt()
        progressBar.max = volumeHelper.getMaxVolume()
        progressBar.progress = volume
        volumeHelper.setVolume(volume)
        if (volume == 0) {
            imgSeekIcon.setImageResource(R.drawable.ic_sound_closed)
        } else {
            imgSeekIcon.setImageResource(R.drawable.ic_sound_open)
        }
    }


    /**
     * E.g. width 1000, duration 60000, base 10000, delta 250: 250/1000 × 2 × 60000 = 30000, so the
     * target is 40000 and the seeking bar shows 66.
     */
    override fun onSeekScroll(delta: Float) {
        seeking = true
        var targetPosition = basePosition
        // Dragging across the full width moves the position by twice the duration
        targetPosition += (delta / width * 2 * durationMs).toLong()
        targetPosition = RangeUtils.clamp(targetPosition, 0L, durationMs)
        seekTargetPosition = targetPosition
        progressSeeking.max = 100
        progressSeeking.progress = (targetPosition.toFloat() / durationMs * 100).toInt()

        positionLabel.text = PlayerUtils.formatTime(targetPosition)
        progressSeek.progress = PlayerUtils.msToTens(targetPosition)
        // Shows "target/duration" with only the target part colored light_green; the span covers
        // characters 0 to time.length.
        txtSeeking.text = SpannableStringBuilder().apply {
            val time = PlayerUtils.formatTime(targetPosition)
            append(time)
            append("/")
            append(PlayerUtils.formatTime(durationMs))
            setSpan(
                ForegroundColorSpan(AppResources.getColor(R.color.light_green)),
                0,
                time.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }
    }

    /**
     * attached must be true before the state replay, or onPlaybackStateChanged would return early.
     */
    override fun onStart() {
        attached = true
        gestureHelper?.setScrollEnabled(canShowControls())
        onPlaybackStateChanged(currentState, VideoPlayerManager.playerState)
        VideoPlayerManager.addPlaybackListener(this)
        queryDelegate?.start()
    }


    @Suppress("UNUSED_PARAMETER")
    override fun onError(exception: Exception) {
    }

    /**
     * States 1, 4 and 5 show the play animation, all others pause. Without animation it jumps to
     * the last frame, so the icon shows its end pose.
     */
    fun updateStartButton(animate: Boolean) {
        val animName = when (currentState) {
            1, 4, 5 -> "ic_play.json"
            else -> "ic_pause.json"
        }
        startButton.setAnimation(animName)
        if (animate) {
            startButton.playAnimation()
            startButton.repeatCount = 0
        } else {
            startButton.frame = startButton.maxFrame.toInt()
        }
    }

    /**
     * The button animates only when the state actually changes.
     */
    override fun onPlaybackStateChanged(previousState: Int, newState: Int) {
        if (!attached) {
            return
        }
        currentState = newState
        gestureHelper?.setScrollEnabled(canShowControls())
        updateStartButton(previousState != newState)

        when (currentState) {
            // Controls are shown when arriving from another state; a repeat of state 1 leaves them
            // hidden.
            1 -> resetState(show = previousState != 1)
            2 -> {
                loadingIcon.show()
                loadingSpeed.show()
                removeCallbacks(hideControlsTask)
                // Entering state 2 straight from state 1 hides the controls without animation.
                if (previousState == 1) {
                    hideControls(animate = false)
                }
            }
            3 -> {
                loadingIcon.hide()
                loadingSpeed.hide()
                if (showed) {
                    hideControls(animate = false)
                }
            }
            4 -> {
                loadingIcon.hide()
                loadingSpeed.hide()
                removeCallbacks(hideControlsTask)
            }
            5 -> {
                showControls(animate = false)
                loadingIcon.hide()
                loadingSpeed.hide()
                removeCallbacks(hideControlsTask)
            }
        }

    }

    /**
     * A tap toggles the controls. Showing them arms the auto-hide; hiding cancels it inside
     * hideControls.
     */
    override fun onClick(v: View) {
        if (canShowControls()) {
            if (showed) {
                hideControls()
            } else {
                showControls()
                // Hide the controls again after 3 seconds
                postDelayed(hideControlsTask, 3000L)
            }
        }
    }

    /**
     * Re-reads brightness and volume at every gesture type change, so each new gesture starts from
     * the current values; type 0 also ends a seek.
     */
    override fun onGestureTypeChanged(gestureType: Int) {
        val activity = ActivityUtils.findActivity(this)
        initialBrightness = brightnessHelper.getBrightness(activity)
        initialVolume = volumeHelper.getVolume()
        applyStateLayout(gestureType)
        if (gestureType == 0) {
            seeking = false
        }
    }

    fun applyStateLayout(gestureType: Int) {
        when (gestureType) {
            0 -> {
                setBackgroundResource(R.color.transparent)
                brightnessVolumeGroup.hide()
                seekingGroup.hide()
                // With no gesture active, the loading group is visible only in state 2.
                loadingGroup.setVisible(currentState == 2, false)
            }
            1, 2 -> {
                setBackgroundResource(R.color.transparent)
                brightnessVolumeGroup.show()
                seekingGroup.hide()
                loadingGroup.hide()
            }
            3 -> {
                setBackgroundResource(R.color.black_50)
                brightnessVolumeGroup.hide()
                seekingGroup.show()
                loadingGroup.hide()
            }
        }
    }

    override fun onGestureEnd() {
        // Seeks of 300 ms or less are dropped; e.g. base 10000 and target 10200 report nothing.
        if (abs(basePosition - seekTargetPosition) > 300L) onSeekListener?.onPositionChanged(seekTargetPosition)
    }

    companion object {
        private val unsupportedStates = setOf(1, 5)
    }

    inner class HideControlsTask : Runnable {
        override fun run() {
            // The check is deferred by one more post, so it sees the state at that moment rather
            // than when the task was scheduled.
            post { hideIfPlaying(this@KeepVideoContainerFullscreenControlView) }
        }

        private fun hideIfPlaying(view: KeepVideoContainerFullscreenControlView) {
            if (view.attached && view.currentState == 3 && !view.seeking) {
                view.hideControls()
            }
        }
    }

    /**
     * Slides the six targets together over 500 ms when setControlVisibility animates.
     */
    private val transition by lazy {
        TransitionSet().apply {
            addTransition(Slide().addTarget(R.id.position_label))
            addTransition(Slide().addTarget(R.id.duration_label))
            addTransition(Slide().addTarget(R.id.progress_seek))
            addTransition(Slide().addTarget(R.id.img_scale))
            addTransition(Slide().addTarget(R.id.mask_view))
            addTransition(Slide().addTarget(R.id.play_icon))
            setDuration(500L)
            setInterpolator(AccelerateDecelerateInterpolator())
            setOrdering(TransitionSet.ORDERING_TOGETHER)
        }
    }

    interface ControlVisibilityListener {
        fun onControlVisibilityChanged(visible: Boolean, animate: Boolean)
    }

    /**
     * progressTime keeps the last user-dragged position in ms, and onStopTrackingTouch reports it.
     */
    inner class SeekListener : SeekBar.OnSeekBarChangeListener {
        private var progressTime = 0L

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                this.progressTime = PlayerUtils.tensToMs(progress)
                positionLabel.text = PlayerUtils.formatTime(progressTime)
                // Each dragged step updates the label and is passed to onDurationChanged; the seek
                // itself is reported only when the touch ends.
                onSeekListener?.onDurationChanged(progressTime)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Cancels the auto-hide so the controls stay up during the drag.
            seeking = true
            removeCallbacks(hideControlsTask)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            seeking = false
            if (attached) {
                if (currentState == 3) {
                    // The auto-hide is re-armed only in state 3, matching the check in
                    // HideControlsTask.
                    postDelayed(hideControlsTask, 3000L)
                }
                onSeekListener?.onPositionChanged(progressTime)
            }
        }
    }

}
