/*
 * Frame layout that only inflates the retry control layout into itself. Both constructors do the
 * same inflation, so creating it from code or from XML gives the same children.
 */
package com.gartetro.keep.videoplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gartetro.keep.notbadplayer.R

class VideoControlRetryView : FrameLayout {

  constructor(context: Context) : super(context) {
    LayoutInflater.from(context).inflate(R.layout.layout_view_control_retry_view, this)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    LayoutInflater.from(context).inflate(R.layout.layout_view_control_retry_view, this)
  }

}
