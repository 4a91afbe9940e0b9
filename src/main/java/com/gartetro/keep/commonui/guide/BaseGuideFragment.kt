/*
 * Base fragment for a guide overlay. Subclasses supply the layout and the view that takes clicks.
 * The fragment inflates that layout, registers with GuideManager under guideId, and passes each
 * reported step index to onGuideStep. Step 0 leads to onDismiss, which by default removes the
 * fragment through router.
 */
package com.gartetro.keep.commonui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import e.k.a.f_2

import base.common.ui.guide.core.GuideManager

import java.util.HashMap

/**
 * 引导页 Fragment 基类
 */
abstract class BaseGuideFragment(val guideId: String) : Fragment() {

    abstract fun getClickTarget() : View

    abstract fun getLayoutId() : Int

    open fun onDismiss() {
        dismissGuide()
    }

    open fun onGuideClick() {

    }

    /**
     * Step indexes other than 0 do nothing here unless a subclass overrides this method.
     */
    open fun onGuideStep(stepIndex: Int) {
        if (stepIndex == 0) {
            onDismiss()
        }
    }

    /**
     * If router was never set, the safe-call chain stops at once and the fragment stays shown.
     */
    fun dismissGuide() {
        // Removes this fragment in a new transaction and commits it
        router?.a()?.d(this)?.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GuideManager.Companion.register(this, guideId) {
            onGuideStep(it)
        }
        // getClickTarget is called only after inflation, so subclasses may return a view from
        // their inflated layout.
        getClickTarget().setOnClickListener{ onGuideClick() }
    }

    var router: f_2? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    private var viewCache: HashMap<Int, View>? = null
}
