/*
 * A FrameLayout wrapping a ProgressBar and a segment container found by id in its inflated layout;
 * setMax forwards the maximum to the inner bar, and setSegment first clears the segment container.
 */
package com.gartetro.keep.training.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.gartetro.keep.common.utils.ViewUtils
import com.gartetro.keep.training.R
import app.voice.data.VideoSegment

class MultiVideoProgressBar : FrameLayout {

    /**
     * Both shorter constructors chain to the three-argument one with null attrs and a defStyleAttr
     * of 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Looks the bar up on every call, so R.id.progressBar must exist once inflated.
     */
    fun setMax(max: Int) {
        findViewById<ProgressBar>(R.id.progressBar).max = max
    }

    fun setSegment(trainingData: VideoSegment) {
        findViewById<FrameLayout>(R.id.segmentLayout).removeAllViews()
        ViewUtils.getScreenHeightPx(context)
        trainingData.video
        // No segment views are built; this call always fails
        throw NullPointerException()
    }
}
