/*
 * Wraps a CustomSurfaceView inflated from a layout and relays its SurfaceHolder lifecycle to the
 * inherited surfaceListener. It keeps the inherited surface field in step, so isReady follows it.
 * Scale type and video size are passed on to the inner view rather than handled here.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import app.log.Logger
import keep.player.render.ScaleType
import app.util3.orFalse
import com.gartetro.keep.kplayer.listener.SurfaceContentView
import com.gartetro.keep.notbadplayer.R

class ScalableSurfaceView2 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  SurfaceContentView(context, attrs, defStyleAttr) {

  var surfaceView: CustomSurfaceView? = null

  init {
    inflate(context, R.layout.layout_keep_video_scalable_surface2_layout, this)
    surfaceView = findViewById(R.id.surfaceView)

    // Registered once at construction. The surface is set on create and cleared on destroy, so the
    // listener sees create, then any number of changes, then destroy.
    surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback {
      override fun surfaceCreated(holder: SurfaceHolder?) {
        surface = holder?.surface
        Logger.info("kplayer", "[ScalableSurfaceView2] onSurfaceCreated:$surface")
        surfaceListener?.surfaceCreated(surface)
      }

      override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
        Logger.debug(
          "kplayer",
          "[ScalableSurfaceView2] surfaceChanged: ${width}x$height fmt=$format surface=${surface}"
        )
        surfaceListener?.surfaceChanged(holder?.surface, width, height)
      }

      override fun surfaceDestroyed(holder: SurfaceHolder?) {
        Logger.info("kplayer", "[ScalableSurfaceView2] onSurfaceDestroyed::$surface")
        surfaceListener?.surfaceDestroyed(holder?.surface)
        // Cleared only after the listener has been told, so the listener can still stop using the
        // surface that is being torn down.
        surface = null
      }
    })
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
  }

  override var scaleType: ScaleType?
    get() = super.scaleType
    set(scaleType) {
      Logger.info("kplayer", "[ScalableSurfaceView2] scaleType:$scaleType")
      super.scaleType = scaleType
      // A null type is still kept in super but is not pushed down, so the inner view keeps its
      // previous scale.
      scaleType?.let {
        surfaceView?.setScaleType(it)
      }
    }

  override fun setVideoSize(width: Int, height: Int) {
    surfaceView?.setVideoSize(width, height)
  }

  override fun isReady() = surface?.isValid.orFalse()
}
