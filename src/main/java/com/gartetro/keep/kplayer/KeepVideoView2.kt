/*
 * Wraps a KeepVideoPlayer in a FrameLayout that holds a SurfaceContentView for video and an
 * ImageView cover, and switches the cover on and off as playback state changes.
 * onContentViewAttached and onContentViewDetached set isAttached, and most player callbacks change
 * the UI only while it is true. startPlayback and pauseAndPlay build a SingleSource and pass it to
 * the player along with a VideoTarget created in init. The PlayerStateListener callbacks then
 * report size, first-frame and state changes back into the cover and the debug overlay. Only the
 * uri survives an instance-state save.
 */
package com.gartetro.keep.kplayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gartetro.keep.kplayer.listener.SurfaceContentView
import com.gartetro.keep.notbadplayer.R
import app.util3.invisible
import app.util3.orFalse
import app.util3.orZeroLong
import app.util3.setVisible
import app.util3.show
import app.util3.updateVisibility
import app.util4.lazyNone as lazyFast
import app.player.KeepVideoPlayer
import app.player.PlayerCore
import app.log.Logger
import app.audio.priority.ContentViewHolder
import app.core.base.player.PlayerDebugSwitch
import app.audio.priority.PlayerEventListener
import app.audio.priority.VideoTarget
import app.player.state.PlayerEvent
import app.player.state.PlayerStateListener
import app.player.state.STATES
import keep.player.render.ScaleType
import keep.player.source.SingleSource
import keep.player.ui.TagLogger
import keep.player.ui.PlayerUtils.toScaleType as toImageScaleType
import java.lang.ref.WeakReference

/**
 * 视频播放视图，支持软解
 */
class KeepVideoView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ContentViewHolder, PlayerStateListener {

    /**
     * Inflated from the stub on first access. Only updateDebugText touches it, and only while
     * PlayerDebugSwitch is enabled, so otherwise the stub is never inflated.
     */
    private val debugView: TextView by lazyFast { debugViewStub.inflate() as TextView }
    private val imgView: ImageView by lazyFast { findViewById(R.id.cover_view) }
    private val debugViewStub: ViewStub by lazyFast { findViewById(R.id.debug_view_stub) }
    /**
     * Both layouts chosen in init must contain this id, because either one may be inflated.
     */
    private val videoView: SurfaceContentView by lazyFast { findViewById(R.id.content_view) }

    // width of video
    var videoWidth = 0
        private set

    // height of video
    var videoHeight = 0
        private set

    /**
     * check if use TextureView or SurfaceView.
     */
    private val useTextureView: Boolean

    /**
     * The setter pushes the value to the video view and, converted, to the cover, so both crop
     * alike. It looks up views, so it only works after the layout is inflated.
     */
    var scaleType: ScaleType = ScaleType.CENTER_CROP
        set(value) {
            field = value
            videoView.scaleType = value
            imgView.scaleType = toImageScaleType(value)
        }

    /**
     * Every use goes through ?., so if a caller sets this to null, all player calls here become
     * no-ops.
     */
    var player: KeepVideoPlayer? = KeepVideoPlayer(context)

    private var attachListener: ContentViewHolder.AttachListener? = null

    private var isAttached = false

    /**
     * When true, the surface's visibility follows attach state and is always the opposite of the
     * cover's.
     */
    private var hideSurfaceWhenPause2 = false

    private var lastPosition = 0L

    private var uri: Uri? = null

    private var eventHandler: VideoTarget? = null

    private var debugInfo: PlayerEvent? = null

    /**
     * Set only while attached and cleared on every attach and detach. State 4 reads it to decide
     * whether to keep the cover.
     */
    private var firstFrameRendered = false

    var useSoftDecode = false
        set(value) {
            field = value
            player?.setSoftDecode(value)
        }

    private var currentUrl: String? = null
    /**
     * Stays 0 until the first startPlayback, which makes getElapsedMillis return -1.
     */
    private var startTime = 0L
    /**
     * Ensures the first-frame cost is logged once per startPlayback, even if onRenderedFirstFrame
     * fires again.
     */
    private var firstFrameReported = false

    var kDownloaderScene: String? = null
        set(value) {
            field = value
            player?.setQuality(value)
        }

    init {
        // Render mode 1 forces SurfaceView and 2 forces TextureView. Any other value falls back to
        // the model blacklist.
        useTextureView = when (PlayerCore.getRenderMode()) {
            1 -> false
            2 -> true
            else -> shouldUseTextureView()
        }

        player?.setSoftDecode(useSoftDecode)
        player?.setVolume(1f)

        // Inflation must come before the styled attributes are read, because assigning scaleType
        // below looks up the inflated views.
        when (useTextureView) {
            true -> inflate(context, R.layout.layout_keep_video_view_texture, this)
            false -> inflate(context, R.layout.layout_keep_video_view, this)
        }
        Logger.logger.info("kplayer", "[KeepVideoView2] render view:${if (useTextureView) "TextureView" else "SurfaceView"} model:${Build.MODEL}")

        context.obtainStyledAttributes(attrs, R.styleable.KeepVideoView2).apply {
            hideSurfaceWhenPause2 = getBoolean(R.styleable.KeepVideoView2_kvHideSurfaceWhenPause2, false)
            // Falls back to ordinal 0 when the attribute is absent.
            scaleType = ScaleType.fromOrdinal(getInt(R.styleable.KeepVideoView2_kvScaleType, 0))
            recycle()
        }

        updateDebugText()

        // Created last; the same handler is passed to every prepareAndPlay call.
        eventHandler = VideoTarget(context, this, null)

    }

    /**
     * Held weakly so this view does not keep the detector alive. Once it is collected, touches
     * fall back to FrameLayout handling.
     */
    private var gestureDetectorRef = WeakReference<GestureDetector>(null)
    override fun setGestureDetector(detector: GestureDetector?) {
        gestureDetectorRef = WeakReference(detector)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val detector = gestureDetectorRef.get()
        // While a detector is present, every event is consumed whatever the detector returns, so
        // this view keeps receiving the rest of the gesture.
        return if (detector != null) {
            detector.onTouchEvent(event)
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun isReady(): Boolean {
        return isAttached
    }


    /**
     * A listener set while attached is told true at once. One set while detached hears nothing
     * until the next attach change.
     */
    override fun setAttachListener(l: ContentViewHolder.AttachListener?) {
        attachListener = l
        if (isAttached) {
            l?.onAttachChanged(isAttached)
        }
    }

    /**
     * Reapplies the cached size, because onVideoSizeChanged does not forward it to the view while
     * detached.
     */
    override fun onContentViewAttached() {
        isAttached = true
        if (videoWidth > 0 && videoHeight > 0) {
            videoView.setVideoSize(videoWidth, videoHeight)
        }

        // Reset so the cover stays up until a frame renders on this newly attached surface.
        firstFrameRendered = false
        attachListener?.onAttachChanged(isAttached)

        if (hideSurfaceWhenPause2) {
            videoView.show()
        }

        updateDebugText()
    }

    override fun onContentViewDetached() {
        // detach() clears isAttached first, so the listener below receives false.
        detach()
        attachListener?.onAttachChanged(isAttached)

        if (hideSurfaceWhenPause2) {
            videoView.invisible()
        }

        updateDebugText()
    }

    override fun getContentView(): SurfaceContentView {
        return videoView
    }

    val coverView: ImageView
        get() = imgView

    fun addPlayerListener(listener: PlayerEventListener) {
        player?.addEventListener(listener)
    }

    fun removePlayerListener(listener: PlayerEventListener) {
        player?.removeEventListener(listener)
    }

    /**
     * Sends the size straight to the content view without storing it. A later attach reapplies the
     * size last cached by onVideoSizeChanged instead.
     */
    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        getContentView().setVideoSize(videoWidth, videoHeight)
    }

    fun shouldUseTextureView(): Boolean {
        // The blacklist is split on commas without trimming and must match Build.MODEL exactly.
        // For example, "A,B" with model "B" gives true, and a null anywhere in the chain gives
        // false.
        return PlayerCore.commonConfigProvider?.config?.data?.generalConfigs?.kPlayerSurfaceBlackList?.split(",")?.contains(Build.MODEL).orFalse()
    }

    fun releasePlayer() {
        player?.releaseAsync()
    }

    fun stopPlayer() {
        player?.stopAndClear()
    }

    fun startPlayback(url: String?, seekTime: Long = 0) {
        // A null url is ignored, so any current playback continues untouched.
        if (url == null) {
            return
        }
        val source = SingleSource(url, url, url, streamType = 2, streamSource = 3)
        // seekTime is already passed by value, so clearing lastPosition here does not affect a
        // resume started by pauseAndPlay.
        lastPosition = 0
        if (currentUrl != null) {
            Logger.logger.debug("kplayer", "[KeepVideoView2] switch away, prev rendered:$firstFrameReported elapsed:${getElapsedMillis()}ms prev url:$currentUrl")
        }
        currentUrl = url
        startTime = SystemClock.elapsedRealtime()
        firstFrameReported = false
        Logger.logger.debug("kplayer", "[KeepVideoView2] play seek:${seekTime}ms attached:$isAttached url:$url")
        player?.prepareAndPlay(
            source,
            eventHandler,
            position = seekTime
        )
    }

    fun setLooping(isLooping: Boolean) {
        player?.setLooping(isLooping)
    }

    fun setCover(bitmap: Bitmap?) {
        imgView.setImageBitmap(bitmap)
    }

    fun setVolume(sound: Float) {
        player?.setVolume(sound)
    }

    fun pausePlayer() {
        player?.pausePlayback()
    }

    fun resumePlayer() {
        player?.resume()
    }

    fun seekTo(position: Long) {
        player?.seekInternal(position)
    }

    fun pauseAndPlay(videoUrl: String) {
        // Keeps the current position across a source switch. If the player is at 12,500 ms, the
        // new url starts at 12,500 ms; with a null player it starts at 0.
        lastPosition = player?.currentPosition.orZeroLong()
        player?.stopAndClear(false, true)
        startPlayback(videoUrl, lastPosition)
    }

    fun getElapsedMillis(): Long {
        // For example, a start at 1,000 ms and a call at 1,350 ms give 350.
        return if (startTime > 0) SystemClock.elapsedRealtime() - startTime else -1
    }

    fun setCoverVisible(visible: Boolean) {
        imgView.setVisible(visible)
        TagLogger.logSection("KVP", "showCover($visible)")
        Logger.logger.debug("kplayer", "[KeepVideoView2] showCover($visible) elapsed:${getElapsedMillis()}ms")
        // With the flag set, the surface is shown exactly when the cover is hidden.
        if (hideSurfaceWhenPause2) {
            videoView.updateVisibility(!visible)
        }
    }

    fun getCurrentPosition(): Long {
        return player?.currentPosition.orZeroLong()
    }

    fun getDuration(): Long {
        return player?.duration.orZeroLong()
    }

    @SuppressLint("SetTextI18n")
    fun updateDebugText() {
        // Returning early keeps the debug stub uninflated.
        if (PlayerDebugSwitch.isEnabled().not()) {
            return
        }

        // Produces, for example, "Attached, 1920 x 1080", followed by bitrate, state and url lines
        // once a PlayerEvent has arrived. The state number indexes STATES directly.
        debugView.text = (if (isAttached) "Attached" else "Detached") + ", " + videoWidth + " x " + videoHeight +
                debugInfo?.let {
                    "\nBitrate: " + it.bitrate + ", " +
                            "State: " + STATES[it.state] +
                            if (it.url.isNullOrEmpty()) "" else ("\nUrl: " + it.url)
                }.orEmpty()
    }

    override fun onStateChanged(debugInfo: PlayerEvent) {
        this.debugInfo = debugInfo
        updateDebugText()
    }

    /**
     * The size is always cached, even while detached, so the next attach can apply it. Rotation
     * and pixel ratio are ignored.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unAppliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        videoWidth = width
        videoHeight = height
        if (isAttached) {
            videoView.setVideoSize(videoWidth, videoHeight)
            updateDebugText()
        }
    }

    override fun onRenderedFirstFrame() {
        TagLogger.logSection("KVP", "rendered first frame(attached: $isAttached)")

        // The cost is logged even when detached, but the cover below is hidden only while
        // attached.
        if (!firstFrameReported) {
            firstFrameReported = true
            Logger.logger.debug("kplayer", "[KeepVideoView2] first frame cost:${getElapsedMillis()}ms attached:$isAttached url:$currentUrl")
        }

        if (isAttached) {
            firstFrameRendered = true
            setCoverVisible(false)
        }
    }

    override fun onError(e: Exception?) {
        // Errors reveal the cover only while attached; otherwise detach has already shown it.
        if (isAttached) {
            setCoverVisible(true)
        }
    }

    /**
     * Shows the cover and drops the stale PlayerEvent so the debug text falls back to the basic
     * line.
     */
    fun detach() {
        isAttached = false
        firstFrameRendered = false
        setCoverVisible(true)
        debugInfo = null
    }

    /**
     * The change is always logged but only acts while attached. States 1 and 5 show the cover, 3
     * hides it, and 4 keeps it unless a frame has rendered and the flag is false. State 2 shows it
     * unless the previous state was 3, so 3→2 keeps the last frame visible. Any other state leaves
     * the cover as it is.
     */
    override fun onSizeChanged(oldState: Int, state: Int) {
        Logger.logger.debug("kplayer", "[KeepVideoView2] state:${STATES[oldState]}->${STATES[state]} attached:$isAttached elapsed:${getElapsedMillis()}ms")

        if (!isAttached) {
            return
        }

        when (state) {
            1, 5 -> {
                setCoverVisible(true)
            }
            4 -> {
                setCoverVisible(firstFrameRendered.not() || hideSurfaceWhenPause2)
            }
            3 -> {
                setCoverVisible(false)
            }
            2 -> {
                setCoverVisible(oldState != 3)
            }
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // Restores the uri from the SavedState produced by onSaveInstanceState.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        uri = ss.uri
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // When the superclass returns null, nothing is saved, including the uri.
        return superState?.let { SavedState(it) }?.apply {
            this@apply.uri = this@KeepVideoView2.uri
        }
    }

    /**
     * Stores the uri as a string. A null uri is written as a null string and read back as null.
     */
    class SavedState : View.BaseSavedState {
        var uri: Uri? = null

        constructor(superState: Parcelable) : super(superState)
        constructor(source: Parcel) : super(source) {
            uri = source.readString()?.let { Uri.parse(it) }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(uri?.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
