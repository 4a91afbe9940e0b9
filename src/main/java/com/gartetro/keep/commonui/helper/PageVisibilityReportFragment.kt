/*
 * Turns tab visibility callbacks and resume/pause into a single active flag, reports each change
 * to an optional listener, and signals destruction separately.
 */
package com.gartetro.keep.commonui.helper

import android.view.View
import androidx.fragment.app.Fragment
import app.tab.callback.VisibilityListener
import app.log.Logger

class PageVisibilityReportFragment : Fragment(), VisibilityListener {

    var listener: PageVisibilityListener? = null
    private var isPageActive = false
    private var isVisibleToUser = true // 初始为可见，将被 onVisibilityChanged 回调更新
    private val viewCache = mutableMapOf<Int, View>()

    interface PageVisibilityListener {
        /** 页面激活状态发生变化 */
        fun onActiveChanged(isActive: Boolean)

        /** 页面销毁时调用 (onDestroy) */
        fun onPageDestroyed()
    }

    private fun updateActiveState(wantedActive: Boolean) {
        // Requests for the state already held are dropped, so the listener and the log see only
        // real transitions.
        if (isPageActive == wantedActive) return
        isPageActive = wantedActive
        listener?.onActiveChanged(wantedActive)
        Logger.log("ExposureReportFragment", "Exposure page active state: $wantedActive")
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Stored so that the pause and resume callbacks below know whether to react.
        isVisibleToUser = visible
        updateActiveState(visible)
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume only move the active state while the page is visible, so a hidden tab
        // that resumes stays inactive until onVisibilityChanged(true).
        if (isVisibleToUser) updateActiveState(false)
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) updateActiveState(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener?.onPageDestroyed()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
