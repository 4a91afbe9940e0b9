/*
 * A RecyclerView whose height is capped by maxHeight, set from XML or setMaxHeight. When the cap
 * is non-zero, onMeasure replaces the parent's height spec with an AT_MOST spec of the cap.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.keep.commonui.R;

public class MaxHeightRecyclerView extends RecyclerView {
    public float maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            // The value is in pixels. The default 0 means no cap, and constructing without
            // attributes also leaves it 0.
            maxHeight = a.getDimension(R.styleable.MaxHeightRecyclerView_maxHeight, 0);
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = heightSpec;
        if (maxHeight != 0) {
            // The parent's height spec is dropped entirely. For example, with a cap of 300px and a
            // parent offering EXACTLY 500, the list is measured AT_MOST 300, so short content
            // makes it shorter than 300.
            newHeightSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, newHeightSpec);
    }

    public void setMaxHeight(float height) {
        // The new cap is only read by onMeasure, on the next measure pass.
        maxHeight = height;
        invalidate();
    }
}
