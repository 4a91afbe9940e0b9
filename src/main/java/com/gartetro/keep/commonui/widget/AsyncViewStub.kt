/*
 * A placeholder view that, during construction, reads a layout resource from its view_stub_layout
 * attribute and hands inflation of that layout to TaskUtils.executeRunnable instead of inflating
 * inline. The inflated view is stored only as a weak reference in inflatedView. Callers must
 * therefore expect null both before inflation finishes and after nothing else holds the view. The
 * stub itself never adds the inflated view to any parent.
 */
package com.gartetro.keep.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.task.TaskUtils
import app.log.Logger
import com.gartetro.keep.commonui.R
import java.lang.ref.WeakReference

class AsyncViewStub @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    /**
     * Stays null until inflateInternal assigns it while holding the stub's monitor.
     */
    var inflatedView: WeakReference<View>? = null
    /**
     * Is 0 when the attribute is missing, and createView passes that value straight to the
     * inflater.
     */
    private val layoutRes: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AsyncViewStub, defStyleAttr, 0)
        layoutRes = typedArray.getResourceId(
                R.styleable.AsyncViewStub_view_stub_layout, 0)
        typedArray.recycle()
        // Inflation starts from init, so parent may still be null when createView runs.
        inflateAsync()
    }

    private fun inflateAsync() {
        TaskUtils.executeRunnable {
            inflateInternal(this@AsyncViewStub)
        }
    }

    private fun createView(): View {
        // attachToRoot is false, so a parent only supplies layout params and the view is not added
        // to it.
        return LayoutInflater.from(context).inflate(layoutRes, parent as? ViewGroup, false)
    }

    companion object {
        private fun inflateInternal(stub: AsyncViewStub) {
            val logger = Logger.common
            logger.log("AsyncViewStub", "inflateInternal start:" + stub.layoutRes)
            synchronized(stub) {
                val inflatedView = stub.createView()
                stub.inflatedView = WeakReference(inflatedView)
                logger.log("AsyncViewStub", "inflateInternal end:" + stub.layoutRes)
            }
        }
    }
}
