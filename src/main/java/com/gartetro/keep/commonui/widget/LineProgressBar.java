/*
 * Draws a horizontal bar: a grey background over the full view, then a green bar over it whose
 * width is the given percentage of the view width. setProgress stores the value and schedules a
 * redraw, and onDraw reads it at draw time.
 */
package com.gartetro.keep.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * 线型进度条
 */

public class LineProgressBar extends View {
    public static final int backgroundColor = Color.parseColor("#D8D8D8");
    public static final int progressColor = Color.parseColor("#24C789");
    public int progress;
    public Paint backgroundPaint;
    public Paint progressPaint;

    public LineProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LineProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * On API 21 and above the corners are rounded with a 4 px radius, using the float-coordinate
     * drawRoundRect added at that level. Older devices get a square rectangle.
     */
    public final void drawBar(Canvas canvas, Paint paint, int w, int h) {
        if (Build.VERSION.SDK_INT >= 21) {
            canvas.drawRoundRect(0, 0, w, h, 4, 4, paint);
        } else {
            canvas.drawRect(0, 0, w, h, paint);
        }
    }

    public final void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        drawBar(canvas, backgroundPaint, w, h);
        // Multiplying before dividing keeps integer precision: a width of 400 at progress 25 gives
        // 400*25/100 = 100 px.
        drawBar(canvas, progressPaint, w * progress / 100, h);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }
}
