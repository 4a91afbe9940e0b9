/*
 * An image view that renders its drawable as a circle. The drawable is turned into a bitmap,
 * stretched to a square of the current diameter, wrapped in a clamped BitmapShader and painted as
 * a filled circle in onDraw. Each of the three invalidate overrides rebuilds the bitmap and, once
 * a diameter or shader exists, the shader, so drawable changes reach drawing. onDraw takes the
 * diameter from the smaller canvas side and first draws a selector ring while pressed, or
 * otherwise a border ring. dispatchTouchEvent tracks the pressed state in selected and forces a
 * redraw.
 */
package com.gartetro.keep.commonui.uilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gartetro.keep.commonui.R;
import com.gartetro.keep.commonui.image.view.KeepImageView;

public class CircularImageView extends KeepImageView {

    public int borderWidth;
    /**
     * Side of the square the bitmap is scaled to. It is 0 until onDraw sets it from the smaller
     * canvas side.
     */
    public int diameter;
    public Bitmap bitmap;
    public BitmapShader shader;
    public int selectorStrokeWidth;
    /**
     * Pressed state set by dispatchTouchEvent; it only changes drawing when hasSelector is on.
     */
    public boolean selected;
    public boolean hasSelector;
    public boolean hasBorder;
    public boolean showInGray;
    public Paint fillPaint;
    public Paint borderPaint;
    public Paint selectorStrokePaint;
    public ColorFilter selectorColorFilter;
    public ColorFilter grayColorFilter;

    public CircularImageView(Context context) {
        this(context, null);
    }

    /**
     * The shadow goes on borderPaint alone, so it shows only beneath the border ring, and the
     * software layer is set so the shadow layer renders.
     */
    public void setShadow(int shadowColor) {
        setLayerType(LAYER_TYPE_SOFTWARE, borderPaint);
        borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, shadowColor);
    }

    /**
     * Bitmap drawables return their own bitmap. Other drawables are drawn into a new ARGB_8888
     * bitmap at their intrinsic size. Returns null for a null drawable, a non-positive intrinsic
     * width or height, or out of memory.
     */
    public final Bitmap createBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            int height = drawable.getIntrinsicHeight();
            if (height <= 0 || drawable.getIntrinsicWidth() <= 0) {
                return null;
            }

            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds cover the whole new bitmap, so the drawable fills it at its intrinsic size.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Half a density-independent pixel, rounded: density 3 gives (int) 2.0 = 2 px and density 1
     * gives 1 px.
     */
    public final int getDefaultBorderWidth(Context context) {
        return (int) (0.5d + (context.getResources().getDisplayMetrics().density * 0.5d));
    }

    public void invalidate(Rect dirty) {
        super.invalidate(dirty);

        bitmap = createBitmapFromDrawable(getDrawable());
        // Before the first onDraw the diameter is 0 and no shader exists, so updateShader is
        // skipped, since scaling to a 0 by 0 bitmap would throw.
        if (shader != null || diameter > 0) {
            updateShader();
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.circularImageViewStyle);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        selectorStrokePaint = new Paint();
        selectorStrokePaint.setAntiAlias(true);


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyle, 0);

        hasBorder = a.getBoolean(R.styleable.CircularImageView_border, true);
        hasSelector = a.getBoolean(R.styleable.CircularImageView_selector, false);

        // Border and selector values are read and applied only when their flag is on. Otherwise
        // their paints keep default colours, selectorColorFilter stays null, and onDraw never uses
        // them.
        if (hasBorder) {
            int defaultBorderWidth = getDefaultBorderWidth(context);

            setBorderWidth(a.getDimensionPixelOffset(R.styleable.CircularImageView_border_width, defaultBorderWidth));
            setBorderColor(a.getColor(R.styleable.CircularImageView_border_color, 0xffc5c6cc));
        }

        if (hasSelector) {
            // 2 dp rounded: density 3 gives (int) 6.5 = 6 px. The default selector colour has zero
            // alpha, which under SRC_ATOP leaves the image unchanged.
            int defaultSelectorStrokeWidth = (int) (0.5f + (context.getResources().getDisplayMetrics().density * 2.0f));

            setSelectorColor(a.getColor(R.styleable.CircularImageView_selector_color, 0x00000000));
            setSelectorStrokeWidth(a.getDimensionPixelOffset(R.styleable.CircularImageView_selector_stroke_width, defaultSelectorStrokeWidth));
            setSelectorStrokeColor(a.getColor(R.styleable.CircularImageView_selector_stroke_color, 0xff0000ff));
        }

        boolean hasShadow = a.getBoolean(R.styleable.CircularImageView_shadow, false);

        if (hasShadow) {
            setShadow(a.getColor(R.styleable.CircularImageView_shadow_color, Color.BLACK));
        }

        a.recycle();
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        // A non-clickable view clears the pressed state and passes the event to onTouchEvent
        // instead of super.dispatchTouchEvent, with no redraw.
        if (!isClickable()) {
            selected = false;
            return super.onTouchEvent(event);
        }

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                selected = true;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_SCROLL:
                selected = false;
                break;
        }

        // Every event redraws, and through the overridden invalidate() also rebuilds the bitmap
        // from the drawable.
        invalidate();

        return super.dispatchTouchEvent(event);
    }

    public final int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result;
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = diameter;
        }

        // Height gains 2 px in every mode, unlike width: AT_MOST 300 gives 302, and UNSPECIFIED
        // before the first draw gives 2.
        result += 2;

        return result;
    }

    public final int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        return specMode != MeasureSpec.EXACTLY && specMode != MeasureSpec.AT_MOST ? diameter : specSize;
    }

    public void invalidate(int l, int t, int r, int b) {
        super.invalidate(l, t, r, b);

        bitmap = createBitmapFromDrawable(getDrawable());
        if (shader != null || diameter > 0) {
            updateShader();
        }
    }

    public void invalidate() {
        super.invalidate();

        bitmap = createBitmapFromDrawable(getDrawable());
        if (shader != null || diameter > 0) {
            updateShader();
        }
    }

    public final void updateShader() {
        if (bitmap == null) {
            return;
        }

        try {
            // The bitmap is stretched to a diameter-sized square without filtering, so non-square
            // images lose their aspect ratio. On OutOfMemoryError the previous shader is kept.
            Bitmap b = Bitmap.createScaledBitmap(bitmap, diameter, diameter, false);
            shader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } catch (OutOfMemoryError e) {
        }
    }

    /**
     * super.onDraw is not called, so the drawable is never drawn directly. Nothing is drawn until
     * a non-empty bitmap exists.
     */
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        if (bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
            return;
        }

        int diameterOld = diameter;

        // The diameter is the smaller canvas side, and the shader is rebuilt only when that value
        // changes.
        diameter = canvas.getWidth();
        if (canvas.getHeight() < canvas.getWidth()) {
            diameter = canvas.getHeight();
        }

        if (diameterOld != diameter) {
            updateShader();
        }

        fillPaint.setShader(shader);

        int topleftOffset = 0;
        int r = diameter / 2;

        // For diameter 100 and a 6 px stroke: r = 44, both circles centre at (50, 50), the ring
        // has radius 44 + 6 - 4 = 46 and the image 40, leaving a 6 px band. The ring paints keep
        // the default FILL style, so each ring is a disc behind the image. While this branch runs
        // the selector tint replaces any gray filter.
        if (hasSelector && selected) {
            topleftOffset = selectorStrokeWidth;
            r = (diameter - 2 * topleftOffset) / 2;

            fillPaint.setColorFilter(selectorColorFilter);
            canvas.drawCircle(r + topleftOffset, r + topleftOffset, (diameter - 2 * topleftOffset) / 2 + topleftOffset - 4.0f, selectorStrokePaint);
        } else if (hasBorder) {
            topleftOffset = borderWidth;
            r = (diameter - 2 * topleftOffset) / 2;

            fillPaint.setColorFilter(showInGray ? grayColorFilter : null);
            canvas.drawCircle(r + topleftOffset, r + topleftOffset, (diameter - 2 * topleftOffset) / 2 + topleftOffset - 4.0f, borderPaint);
        } else {
            fillPaint.setColorFilter(showInGray ? grayColorFilter : null);
        }

        // With neither selector nor border the offset stays 0 and the image radius is diameter / 2
        // - 4.
        canvas.drawCircle(r + topleftOffset, r + topleftOffset, (diameter - topleftOffset * 2) / 2 - 4.0f, fillPaint);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setBorderColor(int borderColor) {
        if (borderPaint != null) {
            borderPaint.setColor(borderColor);
        }

        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        requestLayout();
        invalidate();
    }

    public void setSelectorColor(int selectorColor) {
        // SRC_ATOP recolours only where the image has pixels, keeping their alpha.
        selectorColorFilter = new PorterDuffColorFilter(selectorColor, PorterDuff.Mode.SRC_ATOP);
        invalidate();
    }

    public void setSelectorStrokeColor(int borderColor) {
        if (selectorStrokePaint != null) {
            selectorStrokePaint.setColor(borderColor);
        }

        invalidate();
    }

    public void setSelectorStrokeWidth(int selectorStrokeWidth) {
        this.selectorStrokeWidth = selectorStrokeWidth;
        requestLayout();
        invalidate();
    }

    /**
     * The gray filter is rebuilt on each call, but no redraw is requested, so the change shows on
     * the next invalidate.
     */
    public void setShowInGray(boolean showInGray) {
        this.showInGray = showInGray;

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayColorFilter = new ColorMatrixColorFilter(cm);
    }

}
