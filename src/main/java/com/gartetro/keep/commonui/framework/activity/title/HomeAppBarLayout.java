/*
 * App bar that shrinks an attached custom title bar as it collapses. Each offset change from
 * AppBarLayout reduces the title bar's height by the scrolled distance and scales its title text
 * down by up to a quarter across the scroll range. The title's pivot is set at its left edge and
 * vertical middle, so it shrinks toward the start. setTitleBar must be called before any scaling
 * happens.
 */
package com.gartetro.keep.commonui.framework.activity.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.material.appbar.AppBarLayout;
import com.gartetro.keep.commonui.R;

import app.util4.AppResources;
import app.recycler.presenter.HasView;

public class HomeAppBarLayout extends AppBarLayout implements HasView {
    private int scrollRange;
    private int titleBarHeight;
    private CustomTitleBarItem titleBar;
    /**
     * Last offset applied. It starts at 0, so an initial offset of 0 causes no update.
     */
    private int currentOffset;

    public HomeAppBarLayout(Context context) {
        this(context, null);
    }

    public HomeAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindOffsetListener();
        // Both values are resource defaults in pixels. setScrollRangeOffset can replace the scroll
        // range later.
        scrollRange = AppResources.getDimensionPixelSize(R.dimen.home_title_bar_scroll_range_offset);
        titleBarHeight = AppResources.getDimensionPixelSize(R.dimen.home_title_bar_height);
    }

    private void bindOffsetListener() {
        addOnOffsetChangedListener((appBarLayout, verticalOffset) -> updateTitleScale(appBarLayout, verticalOffset));
    }

    public void setScrollRangeOffset(int scrollRangeOffset) {
        scrollRange = scrollRangeOffset;
    }

    public void setTitleBar(CustomTitleBarItem titleBar) {
        if (titleBar == null) {
            return;
        }
        this.titleBar = titleBar;
        // The pivot depends on the title's measured height, so it is set after the next layout and
        // only once.
        titleBar.getTitleTextView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                titleBar.getTitleTextView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A left-edge, vertically centred pivot keeps the scaled title anchored to its
                // start.
                titleBar.getTitleTextView().setPivotX(0);
                titleBar.getTitleTextView().setPivotY(titleBar.getTitleTextView().getMeasuredHeight() / 2);
            }
        });
    }

    /**
     * Does nothing until setTitleBar is called or when the offset repeats. Repeats are common
     * because AppBarLayout reports offsets often.
     */
    private void updateTitleScale(AppBarLayout appBarLayout, int verticalOffset) {
        if (titleBar == null) {
            return;
        }
        if (currentOffset == verticalOffset) {
            return;
        }
        currentOffset = verticalOffset;

        // 调整标题高度
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        // The offset is zero or negative while collapsing. For example, with a titleBarHeight of
        // 100px, an offset of -30 gives a height of 70.
        layoutParams.height = titleBarHeight - Math.abs(verticalOffset);
        titleBar.setLayoutParams(layoutParams);

        // 调整标题字号大小
        double ratio = Math.abs(verticalOffset) * 1.0 / scrollRange;
        // Scale runs from 1 at offset 0 to 0.75 when the absolute offset reaches scrollRange.
        // Halfway through the range it is 0.875.
        final float scale = 1 - (float) (0.25 * ratio);
        titleBar.getTitleTextView().setScaleX(scale);
        titleBar.getTitleTextView().setScaleY(scale);
    }

    @Override public View getView() {
        return this;
    }
}
