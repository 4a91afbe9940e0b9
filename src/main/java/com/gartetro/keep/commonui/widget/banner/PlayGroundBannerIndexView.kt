/*
 * Draws a horizontal row of small views, one per banner page. The view at selectedIndex gets the
 * selected drawable and the rest get the normal one. Item count, size, spacing and drawables come
 * from styled attributes. setTotal rebuilds the whole row, while setSelected only swaps the
 * drawables on two existing views.
 */
package com.gartetro.keep.commonui.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.gartetro.keep.common.utils.ViewUtils
import com.gartetro.keep.commonui.R

/**
 * 横向排列的轮播图页码指示器
 */
class PlayGroundBannerIndexView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attributes, defStyleAttr) {
    var selectedIndex = 0
    var selectedResId: Int = R.drawable.tc_bg_white_50dp_corner
    var normalResId: Int = R.drawable.tc_bg_white50_50dp_corner
    var itemCount = 0
    var itemWidth = 0
    var itemHeight = 0
    /**
     * Assigning the item fields directly does not redraw the row; new values take effect on the
     * next setTotal.
     */
    var itemMargin = 0

    init {
        orientation = HORIZONTAL
        val attrs = context.obtainStyledAttributes(attributes, R.styleable.PlayGroundBannerIndexView)
        selectedResId = attrs.getResourceId(R.styleable.PlayGroundBannerIndexView_srcSelected, selectedResId)
        normalResId = attrs.getResourceId(R.styleable.PlayGroundBannerIndexView_srcNormal, normalResId)
        itemCount = attrs.getInt(R.styleable.PlayGroundBannerIndexView_itemCount, 0)
        // Default items are 6dp by 6dp and 4dp apart, so three items span 3 × 6 + 2 × 4 = 26dp.
        itemWidth = attrs.getDimensionPixelSize(R.styleable.PlayGroundBannerIndexView_itemWidth, ViewUtils.dpToPx(context, 6F))
        itemHeight = attrs.getDimensionPixelSize(R.styleable.PlayGroundBannerIndexView_itemHeight, ViewUtils.dpToPx(context, 6F))
        itemMargin = attrs.getDimensionPixelSize(R.styleable.PlayGroundBannerIndexView_itemMargin, ViewUtils.dpToPx(context, 4F))
        attrs.recycle()
        rebuildItems()
    }

    private fun rebuildItems() {
        removeAllViews()
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val child = View(context)
                val layoutParams = LayoutParams(itemWidth, itemHeight)
                // The margin goes only between items, never before the first one.
                if (i != 0) {
                    layoutParams.leftMargin = itemMargin
                }
                child.setBackgroundResource(if (i == selectedIndex) selectedResId else normalResId)
                addView(child, layoutParams)
            }
        }
    }

    fun setSelected(index: Int) {
        if (index >= childCount) {
            return
        }
        // The ?. call covers a selectedIndex left past the end after setTotal shrank the row; in
        // that case only the new index is highlighted.
        getChildAt(selectedIndex)?.setBackgroundResource(normalResId)
        getChildAt(index).setBackgroundResource(selectedResId)
        selectedIndex = index
    }

    /**
     * selectedIndex is kept across rebuilds. If it is not below the new total, no item is
     * highlighted.
     */
    fun setTotal(total: Int) {
        this.itemCount = total
        rebuildItems()
    }
}
