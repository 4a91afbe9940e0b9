/*
 * Tracks the current drawable through a weak reference only when it is Animatable, and drives
 * start and stop from window focus callbacks.
 */
package com.gartetro.keep.commonui.image.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import java.lang.ref.WeakReference

/**
 * gif view that stops its animation while the window has no focus
 * and resumes it when focus comes back
 */
class KeepGifImageView : KeepImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var animatableRef: WeakReference<Animatable>? = null

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A null or non-animatable drawable clears the reference, so later focus changes do
        // nothing.
        animatableRef = (drawable as? Animatable)?.let { WeakReference(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropped on detach, so focus changes are ignored until the next setImageDrawable.
        animatableRef = null
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        animatableRef?.get()?.run {
            when {
                hasWindowFocus -> {
                    // Checked so that an animation already running is not restarted.
                    if (!isRunning) {
                        start()
                    }
                }
                else -> {
                    stop()
                }
            }
        }
    }
}
