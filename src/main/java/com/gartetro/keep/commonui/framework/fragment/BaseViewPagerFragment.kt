/*
 * Defers a subclass's loadData until the fragment is both visible to the user and past
 * onActivityCreated, and runs it at most once per instance.
 */
package com.gartetro.keep.commonui.framework.fragment

import android.os.Bundle
import android.view.View

abstract class BaseViewPagerFragment : BaseFragment() {
    private val viewCache = mutableMapOf<Int, View>()

    private var needsLazyLoad = true
    private var userVisible = false

    fun dispatchLazyLoad() {
        if (needsLazyLoad && userVisible) {
            // Cleared before loadData runs and never set back here, so later visibility changes do
            // not load again.
            needsLazyLoad = false
            loadData()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dispatchLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisible != isVisibleToUser) {
            // Called before userVisible is updated, so the callback still sees the previous value.
            onUserVisibilityChanged(isVisibleToUser)
            userVisible = isVisibleToUser
            // Posting waits for the view's message queue; with no view yet nothing is posted, and
            // the check in onActivityCreated covers that case.
            this.view?.post {
                postLazyLoad(this)
            }
        }
    }

    open fun onUserVisibilityChanged(visible: Boolean) {}

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    abstract fun loadData()

    companion object {
        private fun postLazyLoad(fragment: BaseViewPagerFragment) {
            fragment.dispatchLazyLoad()
        }
    }
}
