/*
 * A ViewPager that ignores touch entirely and returns D-pad keys unhandled, so those keys reach
 * neither the pager nor its pages. Back, while focus is inside, clears that focus and is consumed.
 */
package com.gartetro.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.input.keys.isBackKey
import app.input.keys.isDpadKey

class TvViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean = when {
        isDpadKey(event) -> false
        isBackKey(event) && hasFocus() -> run { clearFocus();true }
        else -> super.dispatchKeyEvent(event)
    }

    override fun onInterceptTouchEvent(evt: MotionEvent?): Boolean = false
    override fun onTouchEvent(eVent: MotionEvent?): Boolean = false
}
