/*
 * Shows a horizontal row of fixed-width segment views, each with a drawable resource as
 * background. setSelectCount gives the first N segments the selected drawable and the rest the
 * normal one. Sizes, count and drawables come from XML attributes, or from fixed defaults when
 * none are given. buildSegments turns these values into child views in the constructor.
 */
package com.gartetro.keep.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;

public class SegmentProgressView extends LinearLayout {
    public int segmentColor;
    public int selectedSegmentColor;
    public int segmentWidth;
    public int segmentDividerWidth;
    public int segmentCount;

    public SegmentProgressView(Context context) {
        this(context, null);
    }

    public SegmentProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SegmentProgressView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        readAttributes(attributeSet);
        buildSegments();
    }

    /**
     * Clears the existing children first, so calling it again rebuilds the row rather than
     * appending to it. Each segment is segmentWidth wide and as tall as the layout. All but the
     * first get segmentDividerWidth of left margin, so the defaults of 5 × 15 dp plus 4 × 3 dp
     * give 87 dp.
     */
    public final void buildSegments() {
        removeAllViews();
        for (int i = 0; i < segmentCount; i++) {
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(segmentWidth, LayoutParams.MATCH_PARENT);
            // segmentColor holds a drawable resource id, not a colour value.
            view.setBackgroundResource(segmentColor);
            if (i != 0) {
                layoutParams.setMargins(segmentDividerWidth, 0, 0, 0);
            }
            addView(view, layoutParams);
        }
    }

    public final void readAttributes(AttributeSet attributeSet) {
        // Views created in code get 5 segments of 15 dp with 3 dp gaps, the same defaults the
        // attribute path falls back to.
        if (attributeSet == null) {
            segmentColor = R.drawable.bg_black4_corner2_shape;
            selectedSegmentColor = R.drawable.bg_sea_green_corner2_shape;
            segmentCount = 5;
            segmentDividerWidth = ViewUtils.dpToPx(getContext(), 3.0F);
            segmentWidth = ViewUtils.dpToPx(getContext(), 15.0F);
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SegmentProgressView);
        if (typedArray != null) {
            segmentColor = typedArray.getResourceId(R.styleable.SegmentProgressView_segment_color, R.drawable.bg_black4_corner2_shape);
            selectedSegmentColor = typedArray.getResourceId(R.styleable.SegmentProgressView_selected_segment_color, R.drawable.bg_sea_green_corner2_shape);
            segmentWidth = (int) typedArray.getDimension(R.styleable.SegmentProgressView_segment_width, ViewUtils.dpToPx(getContext(), 15.0F));
            segmentCount = typedArray.getInt(R.styleable.SegmentProgressView_segment_count, 5);
            segmentDividerWidth = (int) typedArray.getDimension(R.styleable.SegmentProgressView_segment_divider, ViewUtils.dpToPx(getContext(), 3.0F));
            typedArray.recycle();
        }
    }

    /**
     * The setters only store a value. Segments already built keep their size and background until
     * buildSegments runs again, and the selected drawable is applied at the next setSelectCount.
     */
    public void setSegmentColor(int color) {
        segmentColor = color;
    }

    public void setSegmentCount(int count) {
        segmentCount = count;
    }

    public void setSegmentDividerWidth(int width) {
        segmentDividerWidth = width;
    }

    public void setSegmentWidth(int width) {
        segmentWidth = width;
    }

    /**
     * Selects the first selectCount segments. A value of zero or less clears them all, and a value
     * at or above the child count selects them all.
     */
    public void setSelectCount(int selectCount) {
        for (int i = 0; i < getChildCount(); i++) {
            View segment = getChildAt(i);
            if (i < selectCount) {
                segment.setBackgroundResource(selectedSegmentColor);
            } else {
                segment.setBackgroundResource(segmentColor);
            }
        }
    }

    public void setSelectedSegmentColor(int color) {
        selectedSegmentColor = color;
    }
}
