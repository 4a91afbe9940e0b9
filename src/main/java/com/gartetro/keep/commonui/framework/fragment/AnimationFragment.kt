/*
 * Base fragment holding a per-instance map of views keyed by int, which is emptied whenever the
 * fragment's view is destroyed.
 */
package com.gartetro.keep.commonui.framework.fragment

import android.view.View
import androidx.fragment.app.Fragment

abstract class AnimationFragment : Fragment() {
    private val viewCache = mutableMapOf<Int, View>()

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
