/*
 * Defines a Scroller whose startScroll multiplies each requested duration by durationScale.
 * LoopViewPager installs one in place of the pager's own scroller and passes it a static
 * interpolator read from ViewPager.
 */
package com.gartetro.keep.commonui.widget.loopviewpager

import android.content.Context
import android.os.Build
import android.view.animation.Interpolator
import android.widget.Scroller

class SmoothScroller(context: Context,
                           interpolator: Interpolator? = null,
                           flywheel: Boolean =  context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB) : Scroller(context, interpolator, flywheel ) {

    /**
     * Multiplies startScroll durations. At 1.0 they are unchanged; at 2.0 a 250 ms scroll runs for
     * 500 ms.
     */
    var durationScale: Double = 1.0

    // Scroller Overrides
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, (duration * durationScale).toInt())
    }

}
