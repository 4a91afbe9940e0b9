/*
 * A FrameLayout that shows an ImageView child with a small red dot drawn over it. Each size change
 * rebuilds the dot, and its margin depends on the new width. The last requested visibility is kept
 * in showRedPoint, so a rebuilt dot matches it. Both public setters run their work through
 * TvTrainingUtils.runOnMainThread.
 */
package com.gartetro.androidtv.business.obvetor.mvp.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.recycler.presenter.HasView
import app.tv.training.tracking.TvTrainingUtils
import app.util3.forEachChild
import app.util3.setVisible
import app.util4.AppResources
import com.gartetro.androidtv.R

class TvObvetorStatusView : FrameLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Holds the latest requested visibility so that addRedPoint can apply it to a dot created
     * later.
     */
    private var showRedPoint = false

    fun setRedPointVisible(visible: Boolean) {
        TvTrainingUtils.runOnMainThread(
                Runnable {
                    showRedPoint = visible
                    forEachChild(this) {
                        child ->
                        if (child.tag == "tag_red_point") {
                            child.setVisible(visible)
                        }
                    }
                }
        )
    }

    /**
     * Any existing dot is removed first, so repeated size changes leave only one.
     */
    private fun addRedPoint(width: Int) {
        forEachChild(this) {
            child ->
            if (child.tag == "tag_red_point") {
                removeView(child)
            }
        }
        val view = View(context)
        view.background = AppResources.getDrawable(R.drawable.tv_bg_red_point)
        view.tag = "tag_red_point"
        view.setVisible(showRedPoint)

        val size = AppResources.getDimensionPixelSize(R.dimen.tv_size_3)
        val params = LayoutParams(size, size).apply {
            gravity = Gravity.END
            // For example, a width of 200 with a size of 6 gives 41.4 minus 3, which truncates to
            // 38.
            marginEnd = (width * 0.20700002f - size * 0.5f).toInt()
            marginStart = marginEnd
        }
        addView(view, params)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posting runs addRedPoint after this callback returns, using the width from this change.
        this.post {
            addRedPoint(w)
        }
    }

    override fun getView(): TvObvetorStatusView {
        return this
    }

    fun setImageDrawable(drawable: Drawable?) {
        TvTrainingUtils.runOnMainThread(
                Runnable {
                    // Every ImageView child gets the same drawable, and a null drawable clears
                    // them.
                    forEachChild(this) {
                        child ->
                        if (child is ImageView) {
                            child.setImageDrawable(drawable)
                        }
                    }
                }
        )
    }
}
