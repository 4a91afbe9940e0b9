/*
 * Wraps the shared view pager so that swipe paging can be turned off. While pagingEnabled is
 * false, both touch hooks return false without calling the pager, so a swipe is neither
 * intercepted nor able to change the page.
 */
package com.gartetro.keep.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.recycler.presenter.HasView

/**
 * 可以制定是否禁用滑动翻页的 ViewPager
 * 默认值 true
 */
class CustomNoSwipeViewPager : CommonViewPager, HasView {

    var pagingEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Anything the pager's intercept logic throws is swallowed and treated as not
        // intercepting.
        try {
            return pagingEnabled && super.onInterceptTouchEvent(event)
        } catch (t: Throwable) {
            //ignore
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    override fun getView(): CustomNoSwipeViewPager {
        return this
    }

}
