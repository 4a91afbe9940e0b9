/*
 * Hosts a video surface, a cover image and a debug text line in one FrameLayout, and switches
 * between cover and surface as player callbacks arrive. attach() registers the view with
 * VideoPlayerManager, and detach() unregisters it. The playback, size, first-frame and error
 * callbacks change visibility or size only while attached. So callers must call attach() before
 * playback for the cover to react. The video URI survives instance-state save and restore through
 * SavedState.
 */
package com.gartetro.keep.videoplayer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.audio.priority.ContentViewHolder
import app.core.base.player.VideoPlayerManager
import app.image.loader.ImageLoader
import app.image.options.ImageConfig
import app.player.state.PlayerEvent
import app.player.state.PlayerStateListener
import app.player.state.STATES
import app.util3.invisible
import app.util3.setVisible
import app.util3.show
import app.util4.lazyNone as lazyInit
import keep.player.render.ScaleType
import keep.player.ui.PlayerUtils
import com.gartetro.keep.kplayer.listener.SurfaceContentView
import com.gartetro.keep.notbadplayer.R
import java.lang.ref.WeakReference

class KeepVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr),
    ContentViewHolder,
    PlayerStateListener {

    /**
     * Inflating the stub replaces it in the hierarchy, and the lazy holder keeps that to one
     * inflate. updateDebugView is the only reader, so the debug text never exists until the player
     * manager reports ready.
     */
    private val debugView by lazyInit { debugViewStub.inflate() as TextView }

    private val imgView by lazyInit { findViewById<ImageView>(R.id.cover_view) }

    private val debugViewStub by lazyInit { findViewById<ViewStub>(R.id.debug_view_stub) }

    private val videoView by lazyInit { findViewById<ScalableSurfaceView2>(R.id.content_view) }

    override val contentView: SurfaceContentView?
        get() = videoView

    val coverView: ImageView?
        get() = imgView

    /**
     * The default here writes the field without running the setter. Each later assignment pushes
     * the value to the surface view and, mapped through PlayerUtils, to the cover.
     */
    var scaleType: ScaleType = ScaleType.CENTER_CROP
        set(value) {
            field = value
            videoView.scaleType = value
            imgView.scaleType = PlayerUtils.toScaleType(value)
        }

    private var videoUri: Uri? = null
    private var attached: Boolean = false
    /**
     * Set only in onRenderedFirstFrame and cleared by attach and release. It is read only by state
     * 4 in onPlaybackStateChanged.
     */
    private var paused = false
    private var attachListener: ContentViewHolder.AttachListener? = null
    private var gestureDetectorRef = WeakReference<GestureDetector>(null)
    private var debugInfo: PlayerEvent? = null
    /**
     * When true, the surface is shown on attach and hidden on detach. It is also hidden whenever
     * the cover is shown.
     */
    private var hideSurfaceWhenPause = false
    var videoWidth = 0
        private set
    var videoHeight = 0
        private set

    init {
        // Inflate before reading attributes, because the scaleType setter below reaches videoView
        // and imgView through findViewById, which needs the layout in place.
        inflate(context, R.layout.layout_keep_video_view, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.KeepVideoView)
        hideSurfaceWhenPause = array.getBoolean(R.styleable.KeepVideoView_kvHideSurfaceWhenPause, false)
        // An absent attribute gives ordinal 0.
        scaleType = ScaleType.fromOrdinal(array.getInt(R.styleable.KeepVideoView_kvScaleType, 0))
        array.recycle()
        updateDebugView()
    }

    /**
     * The visibility checks skip redundant calls. With hideSurfaceWhenPause set, the surface
     * always gets the opposite visibility of the cover.
     */
    fun updateCover(showCover: Boolean) {
        if (showCover) {
            if (imgView.visibility != View.VISIBLE) {
                imgView.show()
            }
        } else {
            if (imgView.visibility != View.INVISIBLE) {
                imgView.invisible()
            }
        }
        if (hideSurfaceWhenPause) {
            videoView.setVisible(!showCover)
        }
    }

    /**
     * Callbacks that arrive while detached are dropped.
     */
    override fun onPlaybackStateChanged(what: Int, state: Int) {

        if (!attached) {
            return
        }

        // Cover visibility follows the player's state code
        when (state) {
            // States 1 and 5 show the cover and 3 hides it. State 2 shows it unless what is 3, and
            // state 4 hides it only when paused is true and hideSurfaceWhenPause is false. Any
            // other state leaves it unchanged.
            1 -> updateCover(true)
            2 -> {
                updateCover(what != 3)
            }
            3 -> updateCover(false)
            // For example, after the first frame paused is true; with hideSurfaceWhenPause false,
            // !true || false gives false, so the cover stays hidden.
            4 -> updateCover(!paused || hideSurfaceWhenPause)
            5 -> updateCover(true)
            else -> {
            }
        }
    }

    override fun onStateChanged(debugInfo: PlayerEvent) {
        this.debugInfo = debugInfo
        updateDebugView()
    }

    /**
     * Ignored while detached. The stored size feeds the debug text, and the surface view receives
     * the same values.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        if (attached) {
            videoWidth = width
            videoHeight = height
            videoView.setVideoSize(width, height)
            updateDebugView()
        }
    }

    /**
     * Sets paused so that a later state 4 keeps the cover hidden, and uncovers the surface now
     * that a frame exists.
     */
    override fun onRenderedFirstFrame() {
        if (attached) {
            paused = true
            updateCover(false)
        }
    }

    /**
     * Only reshows the cover; the player listeners stay registered.
     */
    override fun onError(exception: Exception?) {
        if (attached) {
            updateCover(true)
        }
    }

    /**
     * attached is cleared first so any later callback is ignored. Removing the VideoPlayerManager
     * listeners is left to detach.
     */
    fun release() {
        attached = false
        paused = false
        updateCover(true)
        debugInfo = null
    }

    override fun isReady(): Boolean {
        return attached
    }

    /**
     * Registers for both bandwidth and playback callbacks, then notifies the attach listener with
     * true.
     */
    override fun attach() {
        attached = true
        paused = false
        VideoPlayerManager.addBandwidthListener(this)
        VideoPlayerManager.addPlaybackListener(this)
        attachListener?.onAttachChanged(attached)
        if (hideSurfaceWhenPause) {
            videoView.show()
        }
        updateDebugView()
    }

    /**
     * Listeners are removed before release, and the attach listener is notified after release, so
     * it receives false.
     */
    override fun detach() {
        VideoPlayerManager.removePlaybackListener(this)
        VideoPlayerManager.removeBandwidthListener(this)
        release()
        attachListener?.onAttachChanged(attached)
        if (hideSurfaceWhenPause) {
            videoView.invisible()
        }
        updateDebugView()
    }

    /**
     * When the superclass returns no state, nothing is saved, so the URI is not kept either.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()
        return state?.let {
            SavedState(state).apply {
                uri = videoUri
            }
        }
    }

    /**
     * Expects the SavedState that onSaveInstanceState produced.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        videoUri = savedState.uri
    }

    /**
     * While the weakly held gesture detector is still reachable, each event goes to it and is
     * consumed, whatever the detector returns. Otherwise the superclass handles the event.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var shouldHandle = false
        gestureDetectorRef.get()?.let {
            it.onTouchEvent(event)
            shouldHandle = true
        }
        if (!shouldHandle)
            return super.onTouchEvent(event)
        return true
    }

    @SuppressLint("SetTextI18n")
    fun updateDebugView() {
        if (VideoPlayerManager.isReady()) {
            val debugInfo = debugInfo
            val debugInfoText = debugInfo?.let {
                "\nBitrate: ${it.bitrate}, State: ${STATES[it.state]}" +
                        if (it.url.isNullOrEmpty())
                            ""
                        else
                            "\nUrl: ${it.url}"
            }
            debugView.text = "${if (attached) "Attached" else "Detached"}, ${videoWidth} x $videoHeight${if (debugInfoText.isNullOrEmpty()) "" else debugInfoText}"
        }
    }

    /**
     * A listener set while already attached is told at once instead of waiting for the next
     * attach. While detached, nothing is sent.
     */
    override fun setAttachListener(listener: ContentViewHolder.AttachListener?) {
        attachListener = listener
        if (attached && listener != null) {
            listener.onAttachChanged(attached)
        }
    }

    /**
     * Black serves as both placeholder and error image. A target size is passed only when both w
     * and h are non-zero.
     */
    fun setCover(uri: String?, w: Int, h: Int) {
        val config = ImageConfig().also {
            it.setPlaceholderResValue(R.color.black)
            it.setErrorRes(R.color.black)
        }

        if (0 == w || 0 == h) {
            ImageLoader.getInstance().display(uri, imgView, config, null)
        } else {
            ImageLoader.getInstance().display(uri, imgView, config.also { it.setSize(w, h) }, null)
        }
    }


    /**
     * Held weakly, so this view does not keep the detector alive; passing null turns gesture
     * handling off.
     */
    override fun setGestureDetector(gestureDetector: GestureDetector?) {
        gestureDetectorRef = WeakReference(gestureDetector)
    }

    /**
     * Forwards to the content view without updating videoWidth, videoHeight or the debug text.
     */
    fun setVideoSize(right: Int, top: Int) {
        contentView?.setVideoSize(right, top)
    }

    fun setCover(bitmap: Bitmap?) {
        imgView.setImageBitmap(bitmap)
    }

    /**
     * The parcel holds the superclass state followed by the URI as a nullable string. The Parcel
     * constructor must read in the same order that writeToParcel writes.
     */
    class SavedState : BaseSavedState {
        var uri: Uri? = null
        companion object {
            /**
             * Must be a static field named CREATOR so the platform can rebuild the state from a
             * Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(input: Parcel) = SavedState(input)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }

        constructor(superState: Parcelable) : super(superState)

        constructor(input: Parcel) : super(input) {
            val uriString = input.readString()
            uri = if (uriString != null) Uri.parse(uriString) else null
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(uri?.toString())
        }

        override fun describeContents() = 0
    }
}
