package com.gartetro.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.math.DrawableHelper
import app.util4.AppResources
import app.util3.hide
import app.util3.setVisible
import com.gartetro.androidtv.R
import kotlinx.android.synthetic.main.tv_layout_empty.view.*

class TvKeepEmptyView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    // Passes defStyleAttr 0, so no default style from the theme is applied when the view is built
    // from XML.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initView()
    }

    // Inflates tv_layout_empty straight into this view (a root is given, so it is attached), which
    // provides textEmptyTip, then hides itself so nothing shows until showState is called.
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.tv_layout_empty, this)
        hide(this)
    }

    // Sets the tip text and top icon for the given state, then shows or hides the view. Several
    // states share ico_empty_profile and differ only in their text, so changing that drawable
    // changes all of them.
    fun showState(state: State) {
        // NORMAL falls into the empty else branch, which leaves the last text and icon in place
        // while the view is hidden; an enum value without its own branch also keeps the old text
        // but is still shown.
        when (state) {
            State.UN_LOGIN -> {
                textEmptyTip.text = AppResources.getString(R.string.tv_profile_tip)
                DrawableHelper.setTopDrawable(textEmptyTip, R.drawable.ico_empty_profile)
            }
            State.NO_NETWORK -> {
                textEmptyTip.text = AppResources.getString(R.string.tv_network_error)
                DrawableHelper.setTopDrawable(textEmptyTip, R.drawable.ico_network_error)
            }
            State.EMPTY_COURSE -> {
                textEmptyTip.text = AppResources.getString(R.string.tv_empty_course)
                DrawableHelper.setTopDrawable(textEmptyTip, R.drawable.ico_empty_profile)
            }
            State.EMPTY_COLLECTION_COURSE -> {
                textEmptyTip.text = AppResources.getString(R.string.tv_empty_collection_course)
                DrawableHelper.setTopDrawable(textEmptyTip, R.drawable.ico_empty_profile)
            }
            State.EMPTY_MY_COURSE -> {
                textEmptyTip.text = AppResources.getString(R.string.tv_empty_my_course)
                DrawableHelper.setTopDrawable(textEmptyTip, R.drawable.ico_empty_profile)
            }
            State.EMPTY_SPORTS_DATA -> {
                textEmptyTip.text = AppResources.getString(R.string.tv_empty_sports_data)
                DrawableHelper.setTopDrawable(textEmptyTip, R.drawable.ico_empty_training)
            }
            State.EMPTY_SUIT_COURSE -> {
                textEmptyTip.text = AppResources.getString(R.string.tv_no_course)
                DrawableHelper.setTopDrawable(textEmptyTip, R.drawable.ico_empty_order)
            }
            State.EMPTY_SEARCH_INIT -> {
                textEmptyTip.text = AppResources.getString(R.string.tv_please_search)
                DrawableHelper.setTopDrawable(textEmptyTip, R.drawable.ico_empty_profile)
            }
            State.EMPTY_SEARCH -> {
                textEmptyTip.text = AppResources.getString(R.string.tv_empty_search_course)
                DrawableHelper.setTopDrawable(textEmptyTip, R.drawable.ico_empty_profile)
            }
            else -> {
            }
        }
        // Only NORMAL hides the view; for example, showState(EMPTY_SEARCH) sets the search text
        // and makes the view visible.
        setVisible(state != State.NORMAL)
    }

    // NORMAL is the only value that means content is present and the empty view should be hidden.
    enum class State {
        NORMAL,
        UN_LOGIN,
        NO_NETWORK,
        EMPTY_COURSE,
        EMPTY_COLLECTION_COURSE,
        EMPTY_MY_COURSE,
        EMPTY_SPORTS_DATA,
        EMPTY_SUIT_COURSE,
        EMPTY_SEARCH_INIT,
        EMPTY_SEARCH
    }
}
