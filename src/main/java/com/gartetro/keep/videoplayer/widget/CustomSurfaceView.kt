/*
 * Sizes a SurfaceView to the video's pixel dimensions after rotation, so the surface buffer and
 * the view's measured size follow the video rather than the container alone. setVideoSize and
 * setVideoRotation update shared state, resize the surface buffer through the holder and request a
 * new layout. onMeasure then takes the rotated size, subtracts padding and asks computeDisplaySize
 * for the content size under the current scaleType. Until both video dimensions are positive,
 * measurement falls back to the default SurfaceView behaviour. Subclasses can hook scale and size
 * changes and override computeDisplaySize.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.log.Logger
import keep.player.render.ScaleType
import com.gartetro.keep.notbadplayer.R
import kotlin.math.roundToInt

/**
 * 1. 自动调整画面比例：让画面根据视频本身的宽高比进行等比缩放，确保画面不会被压扁或拉伸，同时尽量撑满容器
 * 2. 自定义缩放模式
 * 3. 设置旋转角度
 * 4. 设置视频大小
 * 5. 预设子类扩展接口（备用）
 */
open class CustomSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until setVideoSize is called, and onMeasure uses default measuring while either
     * dimension is 0 or less.
     */
    var currentVideoWidth = 0
        private set
    var currentVideoHeight = 0
        private set
    /**
     * Always a multiple of 90 in 0..270, because setVideoRotation normalises its input before
     * storing it.
     */
    var currentRotation = 0
        private set
    var scaleType = ScaleType.FIT_CENTER
        set(value) {
            // Assigning the same value does nothing, so repeated assignments trigger neither the
            // hook nor a relayout.
            if (field != value) {
                field = value
                onScaleTypeChanged(value)
                requestLayout()
            }
        }

    init {
        // Once the surface exists, size its buffer to the (rotated) video size.
        holder.addCallback(object : SurfaceHolder.Callback {
            // Applies the stored size once the surface exists, so a size set before creation still
            // reaches the buffer.
            override fun surfaceCreated(holder: SurfaceHolder) = applyFixedSize(holder)
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CustomSurfaceView, defStyleAttr, 0).run {
                // A default of -1 marks the attribute as absent, so only non-negative values are
                // mapped through fromOrdinal, and the setter runs even during construction.
                getInt(R.styleable.CustomSurfaceView_kvScaleType, -1).takeIf { it >= 0 }?.let { raw ->
                    scaleType = ScaleType.fromOrdinal(raw)
                }
                recycle()
            }
        }
        Logger.instance.log("kplayer", "[CustomSurfaceView] scaleType:${scaleType}")
    }

    private fun applyFixedSize(h: SurfaceHolder) {
        val (w, hgt) = getRotatedVideoSize()
        // With no video size yet, the buffer keeps its current size.
        if (w > 0 && hgt > 0) h.setFixedSize(w, hgt)
    }

    open fun onScaleTypeChanged(scaleType: ScaleType) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (currentVideoWidth <= 0 || currentVideoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val (rotW, rotH) = getRotatedVideoSize()
        val padH = paddingLeft + paddingRight
        val padV = paddingTop + paddingBottom
        // Padding is removed before scaling and added back afterwards, and coerceAtLeast keeps
        // large padding from giving negative space.
        val availW = (MeasureSpec.getSize(widthMeasureSpec) - padH).coerceAtLeast(0)
        val availH = (MeasureSpec.getSize(heightMeasureSpec) - padV).coerceAtLeast(0)
        val (dispW, dispH) = computeDisplaySize(availW, availH, rotW, rotH)
        // The spec mode is not checked, so CENTER_CROP or native-size types can measure larger
        // than the parent offered.
        setMeasuredDimension(dispW + padH, dispH + padV)
    }

    /**
     * Sets the rotation angle (0, 90, 180, or 270 degrees).
     * Normalises negative / multi-turn values automatically.
     */
    fun setVideoRotation(degrees: Int) {
        // Example: -90 gives (-90 + 360) % 360 = 270, and 450 gives 90, while 45 fails the require
        // with IllegalArgumentException.
        val normalized = ((degrees % 360) + 360) % 360
        require(normalized % 90 == 0) { "Only 0/90/180/270 supported, got $degrees" }
        if (currentRotation == normalized) return
        currentRotation = normalized
        applyFixedSize(holder)
        requestLayout()
    }

    /**
     * Sets the video's native pixel dimensions.
     */
    fun setVideoSize(width: Int, height: Int) {
        // No validation is done, so 0 or negative sizes are stored and make onMeasure fall back to
        // default measuring.
        if (currentVideoWidth == width && currentVideoHeight == height) return
        currentVideoWidth = width
        currentVideoHeight = height
        applyFixedSize(holder)
        onVideoSizeChanged(width, height)
        requestLayout()
    }

    open fun onVideoSizeChanged(width: Int, height: Int) {}

    /**
     * Returns video dimensions after applying rotation. For 90°/270° rotations
     * width and height are swapped so that measurement reflects the visual result.
     */
    fun getRotatedVideoSize(): Pair<Int, Int> {
        // True only for 90 and 270, the rotations that swap the axes.
        val rotated = currentRotation % 180 == 90
        return if (rotated) currentVideoHeight to currentVideoWidth else currentVideoWidth to currentVideoHeight
    }

    open fun computeDisplaySize(
        availW: Int, availH: Int,
        contentW: Int, contentH: Int
    ): Pair<Int, Int> {
        // A spec size of 0 leaves nothing to scale against, so the native content size is returned
        // instead.
        if (availW == 0 || availH == 0) return contentW to contentH

        val scale = when (scaleType) {
            // Stretch to fill container, may distort aspect ratio
            ScaleType.FIT_XY -> return availW to availH

            // Scale up/down to fit inside, preserving aspect ratio
            ScaleType.FIT_CENTER -> computeScaledDimensions(
                fit = true,
                viewWidth = availW,
                viewHeight = availH,
                frameWidth = contentW,
                frameHeight = contentH
            )

            // Scale to fill, crop overflow, preserving aspect ratio
            ScaleType.CENTER_CROP -> computeScaledDimensions(
                fit = false,
                viewWidth = availW,
                viewHeight = availH,
                frameWidth = contentW,
                frameHeight = contentH
            )

            // Only scale down if larger, never up
            ScaleType.CENTER_INSIDE -> {
                // Example: 640x360 content in 1080x1920 space is returned unchanged, while
                // 3840x2160 content is scaled down to fit.
                if (contentW <= availW && contentH <= availH) return contentW to contentH
                computeScaledDimensions(
                    fit = true,
                    viewWidth = availW,
                    viewHeight = availH,
                    frameWidth = contentW,
                    frameHeight = contentH
                )
            }

            // Native size
            ScaleType.MATRIX, ScaleType.NONE, ScaleType.CENTER -> return contentW to contentH
        }

        return scale
    }

    // Uniform scale factor: the smaller ratio fits the view, the larger one fills it
    fun computeScaledDimensions(
        fit: Boolean,
        viewWidth: Int,
        viewHeight: Int,
        frameWidth: Int,
        frameHeight: Int
    ): Pair<Int, Int> {
        // Example: view 1080x1920, frame 1920x1080 gives ratios 0.5625 and about 1.778, so fit
        // yields 1080x608 (607.5 rounded) and crop yields 3413x1920. Inside this class, callers
        // only reach this point with positive frame sizes.
        val widthRatio = viewWidth.toFloat() / frameWidth
        val heightRatio = viewHeight.toFloat() / frameHeight
        val scale = if (fit) minOf(widthRatio, heightRatio) else maxOf(widthRatio, heightRatio)
        return (frameWidth * scale).roundToInt() to (frameHeight * scale).roundToInt()
    }

}
