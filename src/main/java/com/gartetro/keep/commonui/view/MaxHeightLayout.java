/*
 * A FrameLayout whose height follows the aspect ratio of one child, capped by the height its
 * parent offers. The child's id comes from XML and is resolved after inflation. onMeasure then
 * measures that child at its natural size and scales its height to this layout's width.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gartetro.keep.commonui.R;

/**
 * 宽度固定，高度有最大值
 */
public class MaxHeightLayout extends FrameLayout {

    public int contentViewId;
    public View contentView;

    public MaxHeightLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLayout);
        // 0 means no content view, and onMeasure then behaves like a plain FrameLayout.
        contentViewId = a.getResourceId(R.styleable.MaxHeightLayout_contentView, 0);
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so the lookup cannot happen in the
        // constructor.
        if (contentViewId != 0) {
            contentView = findViewById(contentViewId);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentView != null) {
            // UNSPECIFIED in both directions gives the child's natural size, which is used only to
            // compute the ratio.
            contentView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();
            String s = "onMeasure: " + contentHeight;
            // For example, a 200x100 child in a 400px-wide spec gives 100 / 200 * 400 = 200. With
            // a 150px height spec, the layout is forced to EXACTLY 150. The spec's mode is ignored
            // and only its size is used.
            int ratioHeight = (int)(contentHeight * 1.0f / contentWidth * MeasureSpec.getSize(widthMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), ratioHeight), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
