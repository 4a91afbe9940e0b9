/*
 * Container that inflates a video view and its control view from one layout and exposes both
 * through id lookups.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.priority.VideoTarget
import com.gartetro.keep.notbadplayer.R

class KeepVideoContainerView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Looked up on first access, which comes after init has inflated the layout.
     */
    val videoView by lazy { findViewById<KeepVideoView>(R.id.videoView) }

    val controlView by lazy { findViewById<KeepVideoContainerControlView>(R.id.controlView) }

    init {
        // Inflates into this view, so the lazy lookups find their children here.
        inflate(context, R.layout.layout_video_container_view, this)
    }

    private val videoTarget by lazy {
        VideoTarget(context, videoView, controlView)
    }
}
