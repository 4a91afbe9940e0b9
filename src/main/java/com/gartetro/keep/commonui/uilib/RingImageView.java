/*
 * Draws the view's drawable as a filled circle with an optional transparent centre, so it appears
 * as a ring. Every invalidate converts the drawable to a bitmap, and updateShader scales that
 * bitmap into a size-by-size BitmapShader. onDraw sets size from the smaller canvas side and
 * rebuilds the shader when size changes. The hole is drawn with a CLEAR paint inside a saved
 * layer. Its radius comes from innerRadiusRate, which is set by the inner_radius_rate attribute or
 * by setInnerRadiusRate.
 */
package com.gartetro.keep.commonui.uilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.gartetro.keep.commonui.R$attr;
import com.gartetro.keep.commonui.R$styleable;
import com.gartetro.keep.commonui.image.view.KeepImageView;

/**
 * 圆环的RingImageView
 */
public class RingImageView extends KeepImageView {
    public Paint imagePaint;
    public Paint clearPaint;
    public BitmapShader shader;

    /**
     * Side of the square drawing area in pixels; it stays 0 until the first onDraw, and it gates
     * shader rebuilds in invalidate.
     */
    public int size;
    public Bitmap bitmap;

    public double innerRadiusRate = 0; //内圆半径相对于外圆半径的比例

    public RingImageView(Context context) {
        this(context, null);
    }

    public RingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R$attr.circularImageViewStyle);
    }

    public RingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setColorFilter(null);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(Color.TRANSPARENT);
        // CLEAR makes every pixel it covers fully transparent, which cuts the hole in the ring.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setAntiAlias(true);

        // Reads the rate from XML or the default style; 0 means no hole, giving a full disc.
        TypedArray ta = context.obtainStyledAttributes(attrs, R$styleable.RingImageView, defStyle, 0);
        innerRadiusRate = ta.getFloat(R$styleable.RingImageView_inner_radius_rate, 0.0f);
        ta.recycle();
    }

    /**
     * Returns the drawable's own bitmap when it has one, and otherwise renders it at its intrinsic
     * size; it returns null for a null drawable, for one without an intrinsic size, or when
     * allocation runs out of memory.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable.getIntrinsicHeight() <= 0 || drawable.getIntrinsicWidth() <= 0) {
                return null;
            }

            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    @Override
    public void invalidate(int left, int top, int right, int bottom) {
        super.invalidate(left, top, right, bottom);
        this.bitmap = toBitmap(getDrawable());
        // Before the first onDraw both are unset, so the shader is built only once size is known.
        if (shader != null || size > 0) {
            updateShader();
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        this.bitmap = toBitmap(getDrawable());
        if (shader != null || size > 0) {
            updateShader();
        }
    }

    @Override
    public void invalidate(Rect rect) {
        super.invalidate(rect);
        this.bitmap = toBitmap(getDrawable());
        if (shader != null || size > 0) {
            updateShader();
        }
    }

    public final void updateShader() {
        if (this.bitmap == null) {
            return;
        }

        try {
            // Stretches the bitmap to a square without keeping its aspect ratio, and without
            // filtering; on out of memory the previous shader is kept.
            Bitmap newBitmap = Bitmap.createScaledBitmap(this.bitmap, size, size, false);
            shader = new BitmapShader(newBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } catch (OutOfMemoryError ignored) {
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base image drawing is never called, so nothing appears until a bitmap exists.
        if (bitmap == null) {
            return;
        }

        if (bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
            return;
        }

        int oldSize = size;
        // Takes the smaller canvas side: a 200 by 150 canvas gives size 150.
        size = canvas.getWidth();
        if (canvas.getHeight() < size) {
            size = canvas.getHeight();
        }
        if (oldSize != size) {
            updateShader();
        }

        imagePaint.setShader(shader);
        // The layer keeps the CLEAR circle from erasing anything beyond this drawing, so whatever
        // lies under the view shows through the hole.
        int saveCount = canvas.saveLayer(0, 0, size, size, null);
        // Uses integer division: size 150 gives centre and radius 75, and with rate 0.6 the hole
        // radius is 45, leaving a 30-pixel ring. Size 151 also gives 75.
        canvas.drawCircle(size / 2, size / 2, size / 2, imagePaint);
        // Clear the inner circle to leave a ring
        canvas.drawCircle(size / 2, size / 2, (float) ((size / 2) * innerRadiusRate), clearPaint);
        canvas.restoreToCount(saveCount);
    }

    /**
     * EXACTLY and AT_MOST both take the spec size; only UNSPECIFIED falls back to size, which is 0
     * before the first draw.
     */
    public final int measureWidth(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = size;
        }

        return result;
    }

    public final int measureHeight(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = size;
        }

        // Height gets 2 extra pixels, so an EXACTLY spec of 100 measures 102.
        return result + 2;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 设置圆内空白范围
     */
    public void setInnerRadiusRate(int innerRadiusRate) {
        // The rate scales half of size into the hole radius, so 0 removes the hole; the layout
        // pass and redraw apply the change.
        this.innerRadiusRate = innerRadiusRate;
        this.requestLayout();
        this.invalidate();
    }
}
