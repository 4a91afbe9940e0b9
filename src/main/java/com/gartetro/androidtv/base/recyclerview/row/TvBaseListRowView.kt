/*
 * Row container that inflates a recycler layout into itself and returns itself as the view
 * required by HasView.
 */
package com.gartetro.androidtv.base.recyclerview.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView
import com.gartetro.androidtv.R
import kotlinx.android.synthetic.main.view_tv_base_recycler_view.view.*

/**
 * Package：com.gartetro.androidtv.base.recyclerview.row
 * Description：列表行容器 V
 */
class TvBaseListRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HasView {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tv_base_recycler_view, this)
        // The row list is not treated as fixed size, so it is measured again whenever its content
        // changes.
        viewRowContent.setHasFixedSize(false)
        // Rows take their content's height, which works with the container's
        // FOCUS_AFTER_DESCENDANTS rule: the row takes focus only when no child does.
        viewRowContent.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

        // 仅当子节点不获取焦点时自身才获取焦点
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    // getView returns this container itself.
    override fun getView(): TvBaseListRowView = this
}
