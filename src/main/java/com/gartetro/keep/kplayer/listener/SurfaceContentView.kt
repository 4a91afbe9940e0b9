/*
 * Base for player render views: subclasses expose a Surface, a scale mode and a surface listener,
 * and report readiness and the video size.
 */
package com.gartetro.keep.kplayer.listener

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.widget.FrameLayout
import h.l.b.i.surface.SurfaceCallback
import keep.player.render.ScaleType

/**
 * 播放器 渲染的view
 */
abstract class SurfaceContentView : FrameLayout {

    /**
     * Delegates with null attributes and a zero default style attribute.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 渲染的surface
     */
    var surface: Surface? = null


    /**
     * 缩放模式
     */
    open var scaleType: ScaleType? = null

    /**
     * Callback for surface events; this class only stores it, and subclasses decide when it fires.
     */
    var surfaceListener: SurfaceCallback? = null

    /**
     * 是否准备好渲染内容
     */
    abstract fun isReady(): Boolean

    /**
     * Gives the decoded video dimensions to the subclass, which can use them with scaleType to lay
     * out its content.
     */
    abstract fun setVideoSize(videoWidth: Int, videoHeight: Int)

}
