/*
 * Shows video in a TextureView whose transform comes from a ScaleMatrixHelper. Layout size, video
 * size, rotation, a user matrix and the scale type all go into the helper, which calls
 * onMatrixChanged with the result, and that matrix is applied to the TextureView. The
 * SurfaceTexture lifecycle is handled separately: each texture is wrapped in a Surface and
 * reported to the inherited surfaceListener. The starting scale type is read from the kvScaleType
 * XML attribute, with ordinal 0 when the attribute is absent.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import keep.player.render.ScaleMatrixHelper
import keep.player.render.ScaleType
import app.util3.orFalse
import com.gartetro.keep.kplayer.listener.SurfaceContentView
import com.gartetro.keep.notbadplayer.R

class ScalableTextureView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : SurfaceContentView(context, attrs, defStyleAttr), ScaleMatrixHelper.OnMatrixChangedListener,
  TextureView.SurfaceTextureListener {
  var textureView: TextureView? = null

  private val matrixManager: ScaleMatrixHelper

  override fun onMatrixChanged(matrix: Matrix) {
    textureView?.setTransform(matrix)
    textureView?.invalidate()
  }

  val videoMatrix: Matrix?
    get() = textureView?.getTransform(null)

  val scaleMatrix: Matrix
    get() = matrixManager.getDisplayMatrix()

  override var scaleType: ScaleType?
    get() = matrixManager.getScaleType()
    set(scaleType) {
      matrixManager.setScaleType(scaleType)
    }

  override fun isReady() = textureView?.isAvailable.orFalse()

  init {
    inflate(context, R.layout.layout_keep_video_scalable_texture_layout, this)
    textureView = findViewById(R.id.textureView)

    val ta = context.obtainStyledAttributes(
      attrs,
      R.styleable.ScalableTextureView
    )
    val ord = ta.getInt(
      R.styleable.ScalableTextureView_kvScaleType,
      0
    )
    ta.recycle()

    // Built after textureView is found, with this view as the listener, so matrix callbacks can
    // reach the TextureView.
    matrixManager = ScaleMatrixHelper(ScaleType.fromOrdinal(ord), this)
    textureView?.surfaceTextureListener = this
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    matrixManager.setViewSize(w, h)
  }

  override fun onSurfaceTextureAvailable(
    surface: SurfaceTexture?,
    width: Int,
    height: Int
  ) {
    // The wrapping Surface is owned here and released in onSurfaceTextureDestroyed.
    this.surface = if (surface != null) Surface(surface) else null
    surfaceListener?.surfaceCreated(this.surface)
  }

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?):
      Boolean {
    val surf: Surface? = this.surface
    surfaceListener?.surfaceDestroyed(surf)
    // The listener is notified before the release so it can stop rendering into the surface first.
    // Returning true lets the TextureView release the SurfaceTexture itself.
    surf?.release()
    this.surface = null
    return true
  }

  override fun onSurfaceTextureSizeChanged(
    surface: SurfaceTexture?,
    width: Int,
    height: Int
  ) {
    val surf: Surface? = this.surface
    surfaceListener?.surfaceChanged(surf, width, height)
  }

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
  }

  fun setVideoRotation(degree: Int) {
    matrixManager.setRotation(degree)
  }

  fun setVideoMatrix(matrix: Matrix?) {
    matrixManager.setUserMatrix(matrix)
  }

  override fun setVideoSize(width: Int, height: Int) {
    // Rotation is reset to 0 on every new video size, so setVideoRotation has to be called again
    // after this.
    matrixManager.setRotation(0)
    matrixManager.setImageSize(width, height)
  }

  companion object {
    private val TAG = ScalableTextureView::class.java.simpleName
  }

}
