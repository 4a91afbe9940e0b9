/*
 * Wraps a page's content view so that every draw pass reports the page as visible. wrap moves the
 * child's layout params onto the wrapper and makes the child fill it. Each dispatchDraw then
 * forwards the stored page name and host to PageMonitor.
 */
package com.gartetro.keep.pagemonitor

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.log.Logger

/**
 *  把内容视图包装在这里，以精确检测可见时机
 */
open class MonitorRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var pageName: String = ""

    /**
     * Views not built through wrap keep an empty name and a fresh object as their page key.
     */
    private var pageClass: Any = Object()

    companion object {

        fun wrap(pageName: String, pageClass: Any, child: View): View {
            val view = MonitorRecordView(child.context)
            view.pageName = pageName
            view.pageClass = pageClass
            // The wrapper takes the child's params, so it occupies the slot in the parent that the
            // child would have had.
            child.layoutParams?.let { view.layoutParams = it }
            view.addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return view
        }
    }


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        Logger.instance.log("page_monitor", "dispatchDraw")
        // Runs after the children draw, on every draw pass and not only the first.
        PageMonitor.onPageVisible(pageName,pageClass)
    }

}
