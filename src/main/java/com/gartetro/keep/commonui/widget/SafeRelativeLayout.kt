/*
 * A RelativeLayout that catches a NullPointerException thrown while dispatching a configuration
 * change or a window-focus change. It passes the exception to CrashReporter along with the
 * context's string form and does not rethrow it. After a catch it searches the whole child tree
 * for null children. For each null child it sends CrashReporter the chain of ancestors and the
 * list of non-null siblings.
 */
package com.gartetro.keep.commonui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.util4.CrashReporter

open class SafeRelativeLayout : RelativeLayout {

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    override fun dispatchConfigurationChanged(newConfig: Configuration?) {
        try {
            super.dispatchConfigurationChanged(newConfig)
        } catch (e: NullPointerException) {
            CrashReporter.reportDetail(e, SafeRelativeLayout::class.java, "dispatchConfigurationChanged", context.toString())
            // The tree scan runs only after a failed dispatch, so a normal dispatch does no extra
            // work.
            checkNullChildren(this)
        }
    }

    override fun dispatchWindowFocusChanged(hasFocus: Boolean) {
        try {
            super.dispatchWindowFocusChanged(hasFocus)
        } catch (e: NullPointerException) {
            CrashReporter.reportDetail(e, SafeRelativeLayout::class.java, "dispatchWindowFocusChanged", context.toString())
            checkNullChildren(this)
        }
    }

    /**
     * Searches depth-first and recurses into nested ViewGroups. A null slot triggers both logs for
     * its parent, so several null slots in one group produce repeated reports.
     */
    private fun checkNullChildren(parentView: ViewGroup?) {
        if (parentView == null) {
            return
        }
        val count = parentView.childCount
        for (i in 0 until count) {
            val child = parentView.getChildAt(i)
            if (child == null) {
                logParents(parentView)
                logChildren(parentView)
            } else if (child is ViewGroup) {
                checkNullChildren(child)
            }
        }
    }

    private fun logChildren(parentView: ViewGroup) {
        val count = parentView.childCount
        val builder = StringBuilder()
        (0 until count).forEach { index ->
            val child = parentView.getChildAt(index)
            if (child != null) {
                builder.append(child)
                builder.append(" | ")
            }
        }
        val childrenStr = builder.toString()
        CrashReporter.reportCrash(SafeRelativeLayout::class.java,
                "logChildren", "children expect null:$childrenStr")
    }

    private fun logParents(parentView: ViewGroup) {
        val builder = StringBuilder(parentView.toString())
        var parent = parentView.parent
        // The walk stops at this layout or at the root. Example: a null slot in group G inside
        // child C of this layout gives "G -> C". If the slot sits directly in this layout, the
        // walk starts above it and runs up to the root.
        while (parent != this && parent != null) {
            builder.append(" -> ")
            builder.append(parent.toString())
            parent = parent.parent
        }
        val parentStr = builder.toString()
        CrashReporter.reportCrash(SafeRelativeLayout::class.java,
                "logParents", "parents:$parentStr")
    }
}
