/*
 * Custom ConstraintLayout whose constructors all inflate the same layout resource into itself, so
 * it shows the same child views whether it is created from code or from XML.
 */
package com.gartetro.keep.commonui.widget.comment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartetro.keep.commonui.R

class DummyCommentInputView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.ui_common_dummy_comment_input_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.ui_common_dummy_comment_input_view, this)
    }

    /**
     * Inflating with this view as root attaches the inflated views directly as its children.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.ui_common_dummy_comment_input_view, this)
    }
}
