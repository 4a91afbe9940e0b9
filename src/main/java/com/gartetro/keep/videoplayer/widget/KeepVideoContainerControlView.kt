/*
 * A touch overlay for a video player that mirrors the shared KeepVideoPlayer state and progress in
 * its labels, seek bar and buttons, and turns taps, seek-bar drags and scroll gestures into seeks,
 * volume and brightness changes. onAttach registers this view as a playback listener and replays
 * the current player state; from then on onPlayStateChanged and onProgress drive the widgets. One
 * PlayerGestureListener delivers the scroll callbacks; these update on-screen previews, and
 * onGestureEnd reports a seek through onSeekListener. The fields currentState, seeking, showed and
 * currentPosition are shared by all these paths, and a HideControlTask posted for 3000 ms hides
 * the controls during playback.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.transition.Slide
import androidx.transition.TransitionSet
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util3.hide
import app.util3.setVisible
import app.util3.show
import app.audio.priority.KeepVideoPlayer
import app.keep.core.player.PlaybackListener
import app.player.callback.PositionListener
import keep.player.ui.PlayerGestureListener
import keep.player.ui.PlayerUtils.formatTime
import keep.player.ui.PlayerUtils.msToTens
import keep.player.ui.PlayerUtils.tensToMs
import keep.player.ui.VolumeController
import app.brightness.BrightnessHelper
import app.math.RangeUtils
import com.gartetro.keep.notbadplayer.R
import com.gartetro.keep.videoplayer.delegate.ProgressQueryDelegate
import d.h.e.a
import d.n.o_2
import d.y.u_2
import kotlin.math.abs

class KeepVideoContainerControlView : ConstraintLayout, PlaybackListener, PlayerGestureListener.Callback {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Starts at 1, which is in ignoredStates, so taps and scrolls stay disabled until a state
     * outside that set arrives while attached.
     */
    private var currentState = 1
    private var startVolume: Int = 0
    private var startBrightness: Float = 0f
    private var currentPosition: Long = 0 //当前播放进度
    /**
     * -1 means no pending gesture seek; onGestureEnd puts it back to -1 after every gesture.
     */
    private var seekTargetPosition: Long = -1 //seek操作目标进度
    private val hideTask = HideControlTask()
    private val seekChangeListener = SeekListener()
    /**
     * These views are looked up on first use, which comes after init has inflated the layout into
     * this view.
     */
    private val progressSeek: SeekBar by lazy { findViewById<SeekBar>(R.id.progress_seek) }
    private val durationLabel: TextView by lazy { findViewById<TextView>(R.id.duration_label) }
    private val positionLabel: TextView by lazy { findViewById<TextView>(R.id.position_label) }
    private val maskView: View by lazy { findViewById<View>(R.id.mask_view) }
    private val bottomProgressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_bottom_bar) }
    private val loadingIcon: ImageView by lazy { findViewById<ImageView>(R.id.img_loading_icon) }
    private val loadingSpeed: TextView by lazy { findViewById<TextView>(R.id.txt_loading_speed) }
    private val imgFullScreen: ImageView by lazy { findViewById<ImageView>(R.id.img_scale) }
    private val imgSeekIcon: ImageView by lazy { findViewById<ImageView>(R.id.img_seek_icon) }
    private val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }
    private val progressSeeking: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_seeking) }
    private val txtSeeking: TextView by lazy { findViewById<TextView>(R.id.txt_seeking) }
    private val controlGroup: Group by lazy { findViewById<Group>(R.id.control_group) }
    private val brightnessVolumeGroup: Group by lazy { findViewById<Group>(R.id.brightness_volume_group) }
    private val seekingGroup: Group by lazy { findViewById<Group>(R.id.seeking_group) }
    private val loadingGroup: Group by lazy { findViewById<Group>(R.id.loading_group) }
    private val startButton: ImageView by lazy { findViewById<ImageView>(R.id.start_button) }
    /**
     * Null when context is not an o_2; onAttach and onDetach then skip start and stop.
     */
    private val queryDelegate: ProgressQueryDelegate? by lazy {
        val activity = context as? o_2
        activity?.let { ProgressQueryDelegate(it, this, this) }
    }
    private var gestureHelper: PlayerGestureListener? = null
    private var isAttached: Boolean = false
    private var seeking = false
    var showed = false
        private set
    /**
     * Built once, on the first animated show or hide, from five Slide transitions for the listed
     * views.
     */
    private val controlTransition: TransitionSet by lazy {
        val transition = TransitionSet()
        val slide = Slide()
        slide.c(R.id.position_label)
        transition.p0(slide)

        val slide1 = Slide()
        slide1.c(R.id.duration_label)
        transition.p0(slide1)

        val slide2 = Slide()
        slide2.c(R.id.progress_seek)
        transition.p0(slide2)

        val slide3 = Slide()
        slide3.c(R.id.img_scale)
        transition.p0(slide3)

        val slide4 = Slide()
        slide4.c(R.id.mask_view)
        transition.p0(slide4)
        transition.v0(500)
        val set = transition.g0(AccelerateDecelerateInterpolator())
        set.x0(0)
        set
    }
    private val volumeHelper = VolumeController(context)
    private val brightnessHelper = BrightnessHelper(context)
    var controlViewVisibilityListener: ControlViewVisibilityListener? = null
    /**
     * The setter writes the label only while detached in state 1, because once attached onProgress
     * owns it; the value is also the fallback range in onProgress and the seek range for gestures.
     */
    var durationMs: Long = 0L //视频总时长
        set(value) {
            field = value
            if (!isAttached && currentState == 1) {
                durationLabel.text = formatTime(value)
            }
        }

    var onFullscreenClickListener: OnClickListener? = null
    var onSeekListener: PositionListener? = null
    var onStartButtonClickListener: OnClickListener? = null

    /**
     * The setter redraws only on a real change; when set to null, updateStartButtonIcon picks the
     * icon from currentState.
     */
    var startButtonIcon: Int? = R.drawable.icon_play_video
        set(value) {
            if (field != value) {
                field = value
                updateStartButtonIcon()
            }
        }

    inner class SeekListener : SeekBar.OnSeekBarChangeListener {
        private var seekPosition: Long = 0L
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags are handled: progress written by onProgress arrives with fromUser
            // false, so it never loops back to onSeekListener.
            if (fromUser) {
                seekPosition = tensToMs(progress)
                positionLabel.text = formatTime(seekPosition)
                onSeekListener?.onDurationChanged(seekPosition)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // While seeking is set, onProgress leaves the thumb alone, and the pending hide is
            // cancelled so the controls stay up during the drag.
            seeking = true
            removeCallbacks(hideTask)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seeking = false
            // When detached the final position is not reported; in state 3 the auto-hide is
            // re-armed after 3000 ms.
            if (isAttached) {
                if (currentState == 3) {
                    postDelayed(hideTask, 3000)
                }
                onSeekListener?.onPositionChanged(seekPosition)
            }
        }
    }

    init {
        // Inflating here lets the lazy findViewById lookups above find the children.
        ViewGroup.inflate(context, R.layout.layout_video_container_control_view, this)
    }

    /**
     * 已绑定且当前状态不在 ignoredStates 中时，才响应点击和滑动手势
     */
    val isControlEnabled get() = isAttached && currentState !in ignoredStates

    override fun onPlayStateChanged(oldPlayState: Int, newPlayState: Int) {
        // Returning before currentState is updated means changes while detached are not recorded;
        // onAttach replays the player's current state instead.
        if (!isAttached) {
            return
        }
        currentState = newPlayState
        gestureHelper?.setScrollEnabled(isControlEnabled)

        // This runs first, and the branches for states 4 and 3 then set the icon themselves.
        updateStartButtonIcon()
        when (currentState) {
            1 -> {
                // Example: onDetach during state 3 arrives here with old state 3, so show is true
                // and the controls reappear; a repeated 1 keeps them hidden.
                resetControls(show = oldPlayState != 1)
            }
            // 视频加载中
            2 -> {
                startButton.hide()
                loadingGroup.show()
                startLoadingAnimation()
                removeCallbacks(hideTask)
                // Controls are hidden without animation only when loading starts from state 1.
                if (oldPlayState == 1) {
                    hideControls(false)
                }
            }
            // 视频播放完成
            5 -> {
                showControls(false)
                loadingGroup.hide()
                removeCallbacks(hideTask)
            }
            // 视频播放暂停
            4 -> {
                startButton.show()
                loadingGroup.hide()
                startButton.setImageResource(R.drawable.icon_play_video)
                removeCallbacks(hideTask)
            }
            // 视频播放中
            3 -> {
                startButton.hide()
                loadingGroup.hide()
                startButton.setImageResource(R.drawable.icon_pause_video)
                // hideControls also cancels any pending hide task.
                if (showed) {
                    hideControls(false)
                }
            }
        }
    }

    override fun onProgress(progress: Long, duration: Long, bufferedPercent: Float) {
        // A non-positive duration or a progress outside 0..duration falls back to durationMs with
        // the position shown as 0.
        if (duration > 0 && progress in 0..duration) {
            durationLabel.text = formatTime(duration)
            progressSeek.max = msToTens(duration)
            bottomProgressBar.max = progressSeek.max
            // During a drag or gesture the maximums still update, but the position fields are left
            // alone so the preview is not overwritten; currentPosition keeps its last value as the
            // base for onSeekScroll.
            if (!seeking) {
                currentPosition = progress
                positionLabel.text = formatTime(progress)
                progressSeek.progress = msToTens(progress)
                bottomProgressBar.progress = msToTens(progress)
                // bufferedPercent is used as a fraction of max: a max of 600 and 0.5 give a
                // secondary progress of 300.
                progressSeek.secondaryProgress = ((progressSeek.max * bufferedPercent).toInt())
            }
        } else {
            durationLabel.text = formatTime(durationMs)
            progressSeek.max = msToTens(durationMs)
            bottomProgressBar.max = msToTens(durationMs)
            if (!seeking) {
                positionLabel.text = formatTime(0L)
                progressSeek.progress = 0
                bottomProgressBar.progress = 0
            }
        }
    }

    override fun onError(e: Exception?) {
    }

    // 滑动模式下，左滑、右滑触发
    override fun onSeekScroll(distanceRatio: Float) {
        seeking = true
        // Example: width 1000, distanceRatio 250 and durationMs 60000 give 250 / 1000 * 2 * 60000
        // = 30000 ms, so a full-width scroll spans twice the duration; the offset is added to
        // currentPosition, which does not move while seeking.
        val gap = (distanceRatio / width * 2 * durationMs).toLong()
        seekTargetPosition = RangeUtils.clamp(currentPosition + gap, 0, durationMs)

        progressSeeking.max = 100
        // A percentage of durationMs; with durationMs 0 the float division gives NaN, which toInt
        // turns into 0.
        progressSeeking.progress = (seekTargetPosition.toFloat() / durationMs * 100).toInt()
        positionLabel.text = formatTime(seekTargetPosition)
        progressSeek.progress = msToTens(seekTargetPosition)
        bottomProgressBar.progress = progressSeek.progress

        val timeStr = formatTime(seekTargetPosition)
        val builder = SpannableStringBuilder()
        builder.append(timeStr)
        builder.append("/")
        builder.append(formatTime(durationMs))
        // Only the target time is colored, since the span covers index 0 up to the length of
        // timeStr.
        builder.setSpan(ForegroundColorSpan(AppResources.getColor(R.color.light_green)), 0, timeStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        txtSeeking.text = SpannedString(builder)
    }

    // 滑动模式下，上滑、下滑触发
    override fun onVolumeScroll(distanceRatio: Float) {
        // Starting volume as a fraction of maxVolume plus scrolled distance over height, passed to
        // a.a with bounds 0F and 1F; for example, start 5 of 15 with 200 px of a 600 px height
        // gives 1/3 + 1/3, about 0.667, before a.a, and the result times maxVolume is truncated to
        // an int.
        val current = a.a(startVolume.toFloat() / volumeHelper.maxVolume + distanceRatio / height, 0F, 1F)
        val volume = (current * volumeHelper.maxVolume).toInt()
        progressBar.max = volumeHelper.maxVolume
        progressBar.progress = volume
        volumeHelper.setVolume(volume)
        if (volume == 0) {
            imgSeekIcon.setImageResource(R.drawable.ic_sound_closed)
        } else {
            imgSeekIcon.setImageResource(R.drawable.ic_sound_open)
        }
    }

    // 滑动模式下，上滑、下滑触发
    override fun onBrightnessScroll(distanceRatio: Float) {
        // Nothing changes when findActivity returns null.
        val activity = ActivityUtils.findActivity(this) ?: return
        // Measured from startBrightness the same way; the progress bar uses a 0..100 scale, so
        // 0.42 shows as 42.
        val brightness = a.a(startBrightness + distanceRatio / (height), 0F, 1F)
        progressBar.max = 100
        progressBar.progress = (brightness * 100).toInt()
        brightnessHelper.setBrightness(brightness, activity)
        imgSeekIcon.setImageResource(R.drawable.ic_brightness)
    }

    override fun onGestureTypeChanged(type: Int) {
        // Baselines are captured when the gesture type changes, so later scroll callbacks measure
        // from the start of the gesture instead of compounding on each event.
        startBrightness = brightnessHelper.getBrightness(ActivityUtils.findActivity(this))
        startVolume = volumeHelper.volume

        applyScreenMode(screenMode = type)
        // Type 0 ends the gesture; clearing seeking lets onProgress resume moving the bars.
        if (type == 0) {
            seeking = false
        }
    }

    override fun onGestureEnd() {
        // Example: currentPosition 10000 and target 10200 differ by 200, so no seek is sent; a
        // target of 10400 would be sent.
        if (seekTargetPosition >= 0 && abs(currentPosition - seekTargetPosition) > 300) {
            onSeekListener?.onPositionChanged(seekTargetPosition)
        }
        // Cleared so a later gesture without seek scrolling cannot resend this target.
        seekTargetPosition = -1
    }

    override fun onClick(view: View) {
        // Ignored while detached or in state 1 or 5.
        if (isControlEnabled) {
            if (showed) {
                hideControls()
            } else {
                showControls()
                // HideControlTask checks again when it runs, so it hides only if still attached,
                // in state 3 and not seeking.
                postDelayed(hideTask, 3000)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        imgFullScreen.setOnClickListener { onFullscreenClickListener?.onClick(it) }
        progressSeek.setOnSeekBarChangeListener(seekChangeListener)
        startButton.setOnClickListener { v -> onStartButtonClickListener?.onClick(v) }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // 防止父布局拦截Touch事件
        parent.requestDisallowInterceptTouchEvent(true)
        // The disallow request is repeated on every intercept pass, so the parent does not take
        // the scroll gestures away from this view.
        return super.onInterceptTouchEvent(event)
    }

    fun obtainGestureHelper(detector: GestureDetector): PlayerGestureListener {
        // One helper is created and reused, and the detector passed on later calls is ignored;
        // createTouchListener and createGestureListener both return it, so touch and gesture
        // callbacks share one object.
        if (gestureHelper == null) {
            gestureHelper = PlayerGestureListener(this, detector, this)
        }
        return gestureHelper!!
    }

    override fun onAttach() {
        // Set first because onPlayStateChanged returns early while not attached.
        isAttached = true
        gestureHelper?.setScrollEnabled(isControlEnabled)
        KeepVideoPlayer.addPlaybackListener(this)
        onPlayStateChanged(currentState, KeepVideoPlayer.playerState)
        queryDelegate?.start()
    }

    override fun onDetach() {
        gestureHelper?.setScrollEnabled(isControlEnabled)
        KeepVideoPlayer.removePlaybackListener(this)
        // Forces the state-1 reset path while isAttached is still true; isAttached is cleared last
        // so this call is not skipped.
        onPlayStateChanged(currentState, 1)
        queryDelegate?.stop()
        isAttached = false
    }

    override fun createTouchListener(detector: GestureDetector): View.OnTouchListener {
        return obtainGestureHelper(detector)
    }

    override fun createGestureListener(detector: GestureDetector): GestureDetector.SimpleOnGestureListener {
        return obtainGestureHelper(detector)
    }

    fun resetControls(show: Boolean) {
        durationLabel.text = formatTime(durationMs)
        positionLabel.text = formatTime(0L)
        startButton.setImageResource(R.drawable.icon_play_video)
        // A max of 0 empties the seek bar until the next onProgress sets a real maximum.
        progressSeek.max = 0
        progressSeek.progress = 0
        progressSeek.secondaryProgress = 0
        progressBar.max = 0
        // setControlsVisible returns early when visibility is unchanged, but the start button and
        // listener below are still updated, so the listener can receive an unchanged value.
        setControlsVisible(show, false)
        startButton.visibility = if (show) View.VISIBLE else View.GONE
        seeking = false
        controlViewVisibilityListener?.onVisibilityChanged(show, false)
    }

    /**
     * screenMode receives the gesture type from onGestureTypeChanged; values other than 0 to 3
     * leave every view as it is.
     */
    fun applyScreenMode(screenMode: Int) {
        when (screenMode) {
            // 音量、亮度调节
            1, 2 -> {
                setBackgroundResource(R.color.transparent)
                brightnessVolumeGroup.show()
                seekingGroup.hide()
                loadingGroup.hide()
                startButton.hide()
            }
            // 拖动进度
            3 -> {
                setBackgroundResource(R.color.black_50)
                brightnessVolumeGroup.hide()
                seekingGroup.show()
                loadingGroup.hide()
                startButton.hide()
            }
            // 无手势
            0 -> {
                setBackgroundResource(R.color.transparent)
                brightnessVolumeGroup.hide()
                seekingGroup.hide()
                // The loading group returns only in state 2, and the start button follows showed.
                loadingGroup.setVisible(currentState == 2, false)
                startButton.setVisible(showed, false)
            }
        }
    }

    fun startLoadingAnimation() {
        (loadingIcon.drawable as? AnimationDrawable)?.start()
    }

    fun updateStartButtonIcon() {
        // A non-null startButtonIcon wins; otherwise states 4 and 5 show the play icon and every
        // other state the pause icon.
        val iconId = startButtonIcon ?: when (currentState) {
            4,
            5 ->
                R.drawable.icon_play_video
            else -> R.drawable.icon_pause_video
        }
        startButton.setImageResource(iconId)
    }

    private inner class HideControlTask : Runnable {
        override fun run() {
            if (isAttached && (currentState == 3) && !seeking) {
                hideControls()
            }
        }
    }

    fun showControls(animate: Boolean = true) {
        setControlsVisible(true, animate)
    }

    fun hideControls(animate: Boolean = true) {
        removeCallbacks(hideTask)
        setControlsVisible(false, animate)
    }

    fun setControlsVisible(visible: Boolean, animate: Boolean) {
        // This guard prevents repeated transitions and duplicate listener calls for the same
        // visibility.
        if (showed == visible) return
        showed = visible
        if (animate) {
            u_2.a(this, controlTransition)
        }
        controlGroup.visibility = if (visible) View.VISIBLE else View.GONE
        startButton.setVisible(visible, false)
        // The thin bottom bar is shown only while the full controls are hidden.
        bottomProgressBar.setVisible(!visible, false)
        controlViewVisibilityListener?.onVisibilityChanged(visible, animate)
    }

    /**
     * Receives the new visibility and whether it was animated; called from setControlsVisible and
     * resetControls.
     */
    interface ControlViewVisibilityListener {
        fun onVisibilityChanged(visible: Boolean, animate: Boolean)
    }

    companion object {
        // 处于这些状态时不响应点击和滑动手势
        private val ignoredStates = setOf(1, 5)
    }
}
