/*
 * A RelativeLayout for the training pause screen that only holds nullable references to its motto,
 * feedback and button children; nothing here assigns them, so whoever builds the view must set
 * them before use.
 */
package com.gartetro.keep.training.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.gartetro.keep.commonui.image.view.KeepImageView

class PauseView : RelativeLayout {

    /**
     * Generates one- and two-argument constructors for Java and XML inflation, with attrs
     * defaulting to null.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    var mottoPreviewImage: KeepImageView? = null
    var mottoPreviewTitle: TextView? = null
    var mottoPreviewDetail: TextView? = null
    var mottoContent: TextView? = null
    var mottoExplainWrapper: RelativeLayout? = null
    var mottoAuthor: TextView? = null
    var textIconPlus: TextView? = null
    var textFeedback: TextView? = null
    var quitTraining: ImageView? = null
    var pauseToTraining: ImageView? = null
}
