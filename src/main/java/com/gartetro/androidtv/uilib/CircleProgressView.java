/*
 * Draws a ring track, a progress arc that starts at the top, and a number readout in the centre.
 * Colours, widths, max and style are read once from XML attributes in the constructor and cannot
 * change afterwards. The setters for progress, current text, total text and short countdown call
 * postInvalidate so that onDraw repaints. onDraw switches between one large countdown number and a
 * "current/total" readout, and shifts the text upward when the density scale is 3 or more.
 */
package com.gartetro.androidtv.uilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.utils.ui.DensityUtil;

/**
 * 自定义仿IOS环形进度条
 */
public class CircleProgressView extends View {

    /**
     * One Paint is reused for every part of onDraw, so each part sets its own style, width and
     * colour, because earlier settings carry over.
     */
    private final Paint paint = new Paint();

    private final int roundColor;
    private final int roundProgressColor;
    private int textColor;
    private float textSize;
    private final float roundWidth;
    private final int max;
    private final int style;

    private int currentText;

    private boolean isTimeCountMode;

    public void setIsTimeCountMode(boolean isTimeCountMode) {
        this.isTimeCountMode = isTimeCountMode;
    }

    /**
     * These values are matched against the style attribute, and any other value draws no arc at
     * all.
     */
    private static final int STROKE = 0;
    private static final int FILL = 1;

    /**
     * Kept within 0..max by setProgress.
     */
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The TypedArray must be recycled once all attributes are read.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        //获取自定义属性和默认值
        roundColor = mTypedArray.getColor(R.styleable.CircleProgressView_roundColor, Color.RED);
        roundProgressColor = mTypedArray.getColor(R.styleable.CircleProgressView_roundProgressColor, Color.GREEN);
        textColor = mTypedArray.getColor(R.styleable.CircleProgressView_textColor, Color.GREEN);
        textSize = mTypedArray.getDimension(R.styleable.CircleProgressView_textSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.CircleProgressView_roundWidth, 5);
        // onDraw divides by max, so the max attribute must be positive.
        max = mTypedArray.getInteger(R.styleable.CircleProgressView_max, 100);
        style = mTypedArray.getInt(R.styleable.CircleProgressView_style, 0);

        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both x and y of the centre come from the width, so the ring is only centred vertically
        // when the height equals the width.
        int centre = getWidth() / 2; // 获取圆心的x坐标
        // Subtracting half the stroke keeps the ring inside the view: with width 200 and
        // roundWidth 10, centre is 100 and radius is 95, so the stroke spans 90..100 from the
        // centre and touches the edges.
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径
        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        // A stroke width of 0 draws the text as a hairline instead of outlining it with the ring
        // width.
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        int percent = (int) (((float) progress / (float) max) * 100); // 中间的进度百分比，先转换成float在进行除法运算，不然都为0
        // Measured at textSize before any later size change and used to right-align the current
        // value so that it ends at the centre.
        float textWidth = paint.measureText(currentText + ""); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // Draws only the countdown number at a fixed 60 px, but its vertical position still
        // depends on textSize.
        if (isShortCountdown) {
            //高密度屏幕下调整倒计时文字位置
            int limitDensity = 3;
            // The scale from DensityUtil is truncated to int, so only a scale of 3 or more raises
            // the baseline by a further 10 px.
            if ((int) DensityUtil.getScale(getContext()) >= limitDensity) {
                paint.setTextSize(60);
                canvas.drawText(shortCountdownText + "", centre - 20, centre + textSize / 2 - 10, paint);
            } else {
                paint.setTextSize(60);
                canvas.drawText(shortCountdownText + "", centre - 20, centre + textSize / 2, paint);
            }
        } else {
            int limitDensity = 3;
            if ((int) DensityUtil.getScale(getContext()) >= limitDensity) {
                paint.setTextSize(textSize);
                // The current value ends at x = centre, and its baseline sits at centre +
                // textSize/2 - 10, e.g. 110 for centre 100 and textSize 40.
                canvas.drawText(currentText + "", centre - textWidth, centre + textSize / 2 - 10, paint);
                // The "/total" part is drawn at 25 px, starting just right of the centre and
                // slightly higher than the current value.
                paint.setTextSize(25);
                // Time-count mode appends a double quote, e.g. "/30\"" instead of "/30".
                if (isTimeCountMode)//如果是计时状态
                    canvas.drawText("/" + totalText + "\"", centre + 5, centre + textSize / 2 - 20, paint);
                else
                    canvas.drawText("/" + totalText, centre + 5, centre + textSize / 2 - 20, paint);
            } else {
                paint.setTextSize(textSize);
                canvas.drawText(currentText + "", centre - textWidth, centre + textSize / 2 - 8, paint);
                paint.setTextSize(25);
                if (isTimeCountMode)//如果是计时状态
                    canvas.drawText("/" + totalText + "\"", centre, centre + textSize / 2 - 10, paint);
                else
                    canvas.drawText("/" + totalText, centre, centre + textSize / 2 - 10, paint);
            }

        }

        // Restores the ring width and switches to the progress colour after the text changed both.
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(roundProgressColor); // 设置进度的颜色
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

        switch (style) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // 270 degrees is twelve o'clock in Canvas's clockwise-from-three-o'clock angles,
                // and the sweep uses integer math, e.g. progress 25 of 100 gives 360*25/100 = 90,
                // and 1 of 7 gives 51.
                canvas.drawArc(oval, 270, 360 * progress / max, false, paint); // 根据进度画圆弧
                break;
            }

            case FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The pie slice includes the centre, and nothing is drawn while progress is zero.
                if (progress != 0)
                    canvas.drawArc(oval, 270, 360 * progress / max, true, paint); // 根据进度画圆弧
                break;
            }
        }
    }

    /**
     * Negative values throw, and values above max are clamped to max. postInvalidate lets this be
     * called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public int getProgress() {
        return progress;
    }


    public int getTextColor() {
        return textColor;
    }

    /**
     * Unlike the other setters, this does not invalidate, so the change shows only on the next
     * redraw.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Also does not invalidate, and it changes the readout's vertical offsets as well as the
     * current value's size.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    private int totalText;

    /**
     * Shown after the slash, with no check against max.
     */
    public void setTotalText(int totalText) {
        this.totalText = totalText;
        postInvalidate();
    }

    public int getCurrentText() {
        return currentText;
    }

    public void setCurrentText(int currentText) {
        this.currentText = currentText;
        postInvalidate();
    }

    private boolean isShortCountdown;//是否是短暂准备倒计时
    private int shortCountdownText;

    public boolean isShortCountdown() {
        return isShortCountdown;
    }

    public void setShortCountdown(boolean shortCountdown) {
        isShortCountdown = shortCountdown;
        postInvalidate();
    }

    public int getShortCountdownText() {
        return shortCountdownText;
    }

    public void setShortCountdownText(int shortCountdownText) {
        this.shortCountdownText = shortCountdownText;
        postInvalidate();
    }
}
