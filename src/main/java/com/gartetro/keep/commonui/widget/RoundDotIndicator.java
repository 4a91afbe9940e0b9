/*
 * Draws pageCount filled circles in a row, centred horizontally and vertically. The circle at
 * currentPage uses selectedColor and the rest use dotColor. The setters store values and request a
 * redraw, and the measured size is cached in onMeasure for use in onDraw.
 */
package com.gartetro.keep.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gartetro.keep.commonui.R;

/**
 * 指示圆点的数量以及当前选中的一个
 */
public class RoundDotIndicator extends View {

    public Paint dotPaint;

    public int pageCount = 1;
    public int currentPage = 0;

    public float dotRadius = 12;
    public float dotMargin = 18;
    public int selectedColor = 0xff000000;
    public int dotColor = 0xffffffff;

    public int viewWidth;
    public int viewHeight;

    public RoundDotIndicator(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Radius and margin are read from XML as dimensions. Without them, and in the one-argument
     * constructor, they are 12 and 18 raw pixels.
     */
    public RoundDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.RoundDotIndicator, 0, 0);
        try {
            dotRadius = a.getDimension(R.styleable.RoundDotIndicator_dotRadius, 12);
            dotColor = a.getColor(R.styleable.RoundDotIndicator_dotColor, dotColor);
            dotMargin = a.getDimension(R.styleable.RoundDotIndicator_dotMargin, 18);
            selectedColor = a.getColor(R.styleable.RoundDotIndicator_dotSelectedColor, selectedColor);
        } finally {
            a.recycle();
        }
        initPaint();
    }

    public final void initPaint() {
        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        postInvalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when there are no pages or the current index lies outside 0 to
        // pageCount-1.
        if (pageCount > 0 && currentPage >= 0 && currentPage < pageCount) {
            // Centres the row: width 300, radius 12, margin 18 and 3 pages give (300 - 72 - 36) /
            // 2 = 96, so the centres fall at 108, 150 and 192.
            float initialXOffset = (viewWidth - dotRadius * 2 * pageCount - dotMargin * (pageCount - 1)) / 2;
            for (int i = 0; i < pageCount; i++) {
                if (i == currentPage) {
                    // One Paint is shared by all dots, so its colour is set again for every dot.
                    dotPaint.setColor(selectedColor);
                } else {
                    dotPaint.setColor(dotColor);
                }
                float centerX = initialXOffset + (2 * dotRadius + dotMargin) * i + dotRadius;
                float centerY = viewHeight / 2;
                canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
