/*
 * A View that paints a base circle, a centred integer and a progress arc or pie over it, reusing
 * one Paint for all three steps in onDraw. Colours, widths, max, arc style and typeface are read
 * from the CircleProgressView styleable in the three-argument constructor, and the final ones stay
 * fixed afterwards. setProgress and setCurrentText store their value and call postInvalidate. The
 * colour and text-size setters only store theirs, so those changes show on the next redraw.
 */
package com.gartetro.keep.commonui.uilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;

public class CircleRestView extends View {


    public Typeface textTypeface = Typeface.DEFAULT_BOLD;
    //绘制
    public final Paint paint = new Paint();

    /**
     * 圆 颜色
     */
    public final int roundColor;
    /**
     * 圆环进度颜色
     */
    public int roundProgressColor;
    /**
     * 中间数字的颜色
     */
    public int textColor;
    /**
     * 中间数字的大小
     */
    public float textSize;
    /**
     * 圆环的宽度
     */
    public final float roundWidth;
    /**
     * 圆环进度的宽度
     */
    public final float roundProgressWidth;
    /**
     * 最大进度
     */
    public final int max;

    /**
     * 当前进度
     */
    public int progress;

    /**
     * 当前字符
     */
    public int currentText;


    /**
     * 圆弧绘制范围
     */
    public RectF arcRect = new RectF();

    /**
     * 进度的风格，实心或者空心
     */
    public final int style;


    public final int roundStyle;
    public final boolean useRoundPaint;


    public CircleRestView(Context context) {
        this(context, null);
    }

    public int getCurrentText() {
        return currentText;
    }

    public int getProgress() {
        return progress;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both centre coordinates come from the width alone, so a 200-pixel-wide view draws around
        // (100, 100) whatever its height.
        int centre = getWidth() / 2; // 获取圆心的x坐标
        int radius; // 圆环半径
        // The stroke is centred on the path, so half the stroke width is taken off: half of
        // roundProgressWidth when it is set, otherwise half of roundWidth. Width 200 with
        // roundProgressWidth 20 gives radius 90.
        if (roundProgressWidth != 0) {
            radius = (int) (centre - roundProgressWidth / 2); // 圆环半径
        } else {
            radius = (int) (centre - roundWidth / 2); // 圆环半径
        }
        paint.setColor(roundColor); // 设置圆环颜色
        // 0 strokes the base circle and 1 fills it. Any other value keeps the paint's current
        // style, which is the arc step's style from the previous draw, or FILL on a fresh Paint.
        if (roundStyle == 0) {
            paint.setStyle(Paint.Style.STROKE); // 设置空心
        } else if (roundStyle == 1) {
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setStrokeWidth(roundWidth); // 设置圆环宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        /**
         * 画中间数字
         */
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        // Values of 100 or more switch to a fixed 50dp size, and the baseline below follows the
        // paint's text size.
        if (currentText >= 100) {
            paint.setTextSize(ViewUtils.dpToPx(getContext(), 50.0F));
        } else {
            paint.setTextSize(textSize);
        }
        paint.setTextAlign(Paint.Align.CENTER); // 居中
        paint.setTypeface(textTypeface);
        // Density is truncated, so 2.75 counts as 2 and takes the 15-pixel lift, while 3.0 and
        // above take 30 pixels.
        int screenDensity = (int) getContext().getResources().getDisplayMetrics().density;
        if (screenDensity >= 3) {
            // The baseline sits half the text size below the centre, minus a fixed pixel lift.
            // Centre 100 and text size 60 at density 3 give a baseline of 100.
            canvas.drawText(currentText + "", centre, centre + paint.getTextSize() / 2 - 30, paint); // 画出当前数字
        } else {
            canvas.drawText(currentText + "", centre, centre + paint.getTextSize() / 2 - 15, paint); // 画出当前数字
        }

        /**
         * 画圆弧 ，画圆环的进度
         */
        if (roundProgressWidth == 0) {
            // The arc stroke follows the same choice as the radius, falling back to roundWidth
            // when roundProgressWidth is 0.
            paint.setStrokeWidth(roundWidth);
        } else {
            paint.setStrokeWidth(roundProgressWidth);
        }
        paint.setColor(roundProgressColor);
        if (useRoundPaint) {
            paint.setStrokeCap(Paint.Cap.ROUND);  //设置笔刷为圆，用于画圆角
        }
        arcRect.set(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

        // 0 draws an open stroked arc and 1 draws a filled wedge joined to the centre, which is
        // skipped at progress 0. Other values draw no arc.
        switch (style) {
            case 0: {


                paint.setStyle(Paint.Style.STROKE);
                // The sweep uses integer maths and starts at 270 degrees, the top, running
                // clockwise. Progress 37 of max 100 gives 13320 / 100 = 133 degrees.
                canvas.drawArc(arcRect, 270, 360 * progress / max, false, paint); // 根据进度画圆弧
                break;
            }
            case 1: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0)
                    canvas.drawArc(arcRect, 270, 360 * progress / max, true, paint); // 根据进度画圆弧
                break;
            }
        }


    }

    public void setCurrentText(int currentText) {
        this.currentText = currentText;
        postInvalidate();
    }

    /**
     * The value is clamped into 0..max before storing, so -5 becomes 0 and 150 with max 100
     * becomes 100. postInvalidate lets this be called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
    }

    public void setShortcountdown(boolean shortcountdown) {
        postInvalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }


    public CircleRestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // Unset attributes fall back to a red ring, green progress and text, 15 px text, a 5 px
        // ring, no separate progress width, max 100, a stroked arc and a stroked ring.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        roundColor = mTypedArray.getColor(R.styleable.CircleProgressView_roundColor, Color.RED);
        roundProgressColor = mTypedArray.getColor(R.styleable.CircleProgressView_roundProgressColor, Color.GREEN);
        textColor = mTypedArray.getColor(R.styleable.CircleProgressView_textColor, Color.GREEN);
        textSize = mTypedArray.getDimension(R.styleable.CircleProgressView_textSize, 15);

        roundWidth = mTypedArray.getDimension(R.styleable.CircleProgressView_roundWidth, 5);
        roundProgressWidth = mTypedArray.getDimension(R.styleable.CircleProgressView_roundProgressWidth, 0);
        max = mTypedArray.getInteger(R.styleable.CircleProgressView_max, 100);
        mTypedArray.getBoolean(R.styleable.CircleProgressView_textIsDisplayable, true);

        style = mTypedArray.getInt(R.styleable.CircleProgressView_style, 0);
        roundStyle = mTypedArray.getInt(R.styleable.CircleProgressView_roundStyle, 0);
        useRoundPaint = mTypedArray.getBoolean(R.styleable.CircleProgressView_useRoundPaint, false);
        String typefaceName = mTypedArray.getString(R.styleable.CircleProgressView_textTypeface);
        if (!TextUtils.isEmpty(typefaceName)) {
            textTypeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
        }
        mTypedArray.recycle();
    }
}
