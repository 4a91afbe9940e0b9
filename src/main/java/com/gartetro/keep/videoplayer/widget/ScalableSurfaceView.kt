/*
 * Sizes and places a SurfaceView inside its container so the video keeps its aspect ratio under
 * the chosen scale type, and relays surface lifecycle callbacks to surfaceListener. setVideoSize
 * computes both the layout params and explicit child bounds, which it keeps in surfaceLeft through
 * surfaceBottom. onLayout then re-lays the SurfaceView at those bounds after the normal pass,
 * which lets a cropped surface extend past the container edges. onSizeChanged records the
 * container size and reapplies the last video size, so a size given before the first layout is
 * recomputed once real dimensions exist.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import app.log.Logger
import app.util3.orFalse
import com.gartetro.keep.kplayer.listener.SurfaceContentView
import com.gartetro.keep.notbadplayer.R
import keep.player.render.ScaleType

class ScalableSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SurfaceContentView(context, attrs, defStyleAttr) {
    var surfaceView: SurfaceView? = null
    /**
     * Last applied video size; zero means none has been applied yet.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Container size from onSizeChanged. It is zero until the first layout, and a video size
     * applied before then yields all-zero bounds.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * SurfaceView bounds in this container's coordinates, which may be negative or extend past the
     * container when cropping. All four at zero means nothing has been computed, and onLayout then
     * keeps the default placement.
     */
    private var surfaceLeft: Int = 0
    private var surfaceTop: Int = 0
    private var surfaceRight: Int = 0
    private var surfaceBottom: Int = 0

    init {
        View.inflate(context, R.layout.layout_keep_video_scalable_surface_layout, this)
        surfaceView = findViewById(R.id.surfaceView)
        // Each callback forwards the holder's Surface to surfaceListener when one is set.
        surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
                Logger.d("kplayer", "[ScalableSurfaceView] onSurfaceChange:$surface")
                surfaceListener?.surfaceChanged(holder?.surface, width, height)
            }

            // Only creation stores the Surface. The other two callbacks pass the holder's Surface
            // straight through, so the field keeps the last created one.
            override fun surfaceCreated(surfaceHolder: SurfaceHolder?) {
                surface = surfaceHolder?.surface
                Logger.d("kplayer", "[ScalableSurfaceView] onSurfaceCreated:$surface")
                surfaceListener?.surfaceCreated(surface)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder?) {
                Logger.d("kplayer", "[ScalableSurfaceView] onSurfaceDestroyed::$surface")
                surfaceListener?.surfaceDestroyed(holder?.surface)
            }
        })
    }

    /**
     * Readiness follows the stored Surface's own validity, since the field is not cleared when the
     * surface is destroyed.
     */
    override fun isReady(): Boolean {
        return surface?.isValid.orFalse()
    }

    /**
     * Runs after the superclass layout so the computed bounds override the placement it chose.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (surfaceLeft != 0 || surfaceTop != 0 || surfaceRight != 0 || surfaceBottom != 0) {
            surfaceView?.layout(surfaceLeft, surfaceTop, surfaceRight, surfaceBottom)
        }
    }

    /**
     * Zeroing the stored size defeats setVideoSize's same-size check, so the bounds are recomputed
     * for the new container size. When no video size was ever set, there is nothing to recompute.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        if (videoWidth > 0 && videoHeight > 0) {
            val vw = videoWidth
            val vh = videoHeight
            videoWidth = 0
            videoHeight = 0
            setVideoSize(vw, vh)
        }
    }

    override fun setVideoSize(width: Int, height: Int) {
        // Repeating the same size is a no-op. A later change of scaleType alone does not
        // recompute the bounds.
        if (videoWidth == width && videoHeight == height)
            return
        this.videoWidth = width
        this.videoHeight = height
        // The ratio branches divide by width and height, so both must be non-zero. Every branch
        // except MATRIX sets the layout params and the bounds and then requests a layout.
        surfaceView?.let {
            val p = it.layoutParams
            when (scaleType) {
                ScaleType.CENTER_CROP -> {
                    // Compares aspect ratios without dividing: the video is wider than the
                    // container when width/height exceeds viewWidth/viewHeight. Crop then fills
                    // the height and overflows sideways. E.g. a 1920x1080 video in a 1080x1920
                    // view gives 3686400 > 1166400, so the surface is 3413x1920 with left 540-1706
                    // = -1166 and right 2246.
                    if (width * viewHeight > viewWidth * height) {
                        p.height = viewHeight
                        p.width = viewHeight * width / height
                        surfaceTop = 0
                        surfaceBottom = viewHeight
                        surfaceLeft = viewWidth / 2 - width * viewHeight / height / 2
                        surfaceRight = viewWidth / 2 + width * viewHeight / height / 2
                    } else {
                        p.width = viewWidth
                        p.height = height * viewWidth / width
                        surfaceTop = viewHeight / 2 - viewWidth * height / width / 2
                        surfaceBottom = viewHeight / 2 + height * viewWidth / width / 2
                        surfaceLeft = 0
                        surfaceRight = viewWidth
                    }
                    it.layoutParams = p
                    requestLayout()
                }
                // Native size, centered. Integer halving can drop a pixel: a width of 101 in a
                // 200-wide view spans 50 to 150.
                ScaleType.CENTER -> {
                    p.width = width
                    p.height = height
                    it.layoutParams = p
                    surfaceLeft = viewWidth / 2 - width / 2
                    surfaceTop = viewHeight / 2 - height / 2
                    surfaceRight = viewWidth / 2 + width / 2
                    surfaceBottom = viewHeight / 2 + height / 2
                    requestLayout()
                }
                ScaleType.FIT_CENTER -> {
                    // The opposite of crop: a wider video fills the width and leaves bars above
                    // and below. The same 1920x1080 video in 1080x1920 gives 1080x607, with top
                    // 960-303 = 657 and bottom 1263.
                    if (width * viewHeight > viewWidth * height) {
                        p.width = viewWidth
                        p.height = viewWidth * height / width
                        surfaceLeft = 0
                        surfaceRight = viewWidth
                        surfaceTop = viewHeight / 2 - viewWidth * height / width / 2
                        surfaceBottom = viewHeight / 2 + viewWidth * height / width / 2
                    } else {
                        p.width = viewHeight * width / height
                        p.height = viewHeight
                        surfaceTop = 0
                        surfaceBottom = viewHeight
                        surfaceLeft = viewWidth / 2 - viewHeight * width / height / 2
                        surfaceRight = viewWidth / 2 + viewHeight * width / height / 2
                    }
                    it.layoutParams = p
                    requestLayout()
                }
                // Stretches to the container and ignores the aspect ratio.
                ScaleType.FIT_XY -> {
                    p.width = viewWidth
                    p.height = viewHeight
                    it.layoutParams = p
                    surfaceLeft = 0
                    surfaceTop = 0
                    surfaceRight = viewWidth
                    surfaceBottom = viewHeight
                    requestLayout()
                }
                ScaleType.CENTER_INSIDE -> {
                    // When either dimension reaches the container's, the video is scaled down as
                    // in FIT_CENTER. Otherwise it keeps its native size and is centered as in
                    // CENTER, so this mode never upscales.
                    if (width >= viewWidth || height >= viewHeight) {
                        if (width * viewHeight > viewWidth * height) {
                            p.width = viewWidth
                            p.height = viewWidth * height / width
                            surfaceLeft = 0
                            surfaceRight = viewWidth
                            surfaceTop = viewHeight / 2 - viewWidth * height / width / 2
                            surfaceBottom = viewHeight / 2 + viewWidth * height / width / 2
                        } else {
                            p.width = viewHeight * width / height
                            p.height = viewHeight
                            surfaceTop = 0
                            surfaceBottom = viewHeight
                            surfaceLeft = viewWidth / 2 - viewHeight * width / height / 2
                            surfaceRight = viewWidth / 2 + viewHeight * width / height / 2
                        }
                    } else {
                        p.width = width
                        p.height = height
                        surfaceLeft = viewWidth / 2 - width / 2
                        surfaceTop = viewHeight / 2 - height / 2
                        surfaceRight = viewWidth / 2 + width / 2
                        surfaceBottom = viewHeight / 2 + height / 2
                    }
                    it.layoutParams = p

                    requestLayout()
                }
                // Only the layout params change. The stored bounds keep their earlier values, and
                // onLayout still applies them when any is non-zero.
                ScaleType.MATRIX -> {
                    p.width = width
                    p.height = height
                    it.layoutParams = p
                }
                else -> {
                    if (width * viewHeight > viewWidth * height) {
                        p.height = viewHeight
                        p.width = viewHeight * width / height
                        surfaceTop = 0
                        surfaceBottom = viewHeight
                        surfaceLeft = viewWidth / 2 - width * viewHeight / height / 2
                        surfaceRight = viewWidth / 2 + width * viewHeight / height / 2
                    } else {
                        p.width = viewWidth
                        p.height = height * viewWidth / width
                        surfaceTop = viewHeight / 2 - viewWidth * height / width / 2
                        surfaceBottom = viewHeight / 2 + height * viewWidth / width / 2
                        surfaceLeft = 0
                        surfaceRight = viewWidth
                    }
                    it.layoutParams = p
                    requestLayout()
                }
            }
        }
    }
}
