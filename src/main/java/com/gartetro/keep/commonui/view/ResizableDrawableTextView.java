/*
 * A text view that resizes each compound drawable to a width and height per side read from XML.
 * The setCompoundDrawables override resizes whatever it is given, and applyDrawableSizes sends the
 * current drawables back through it once the sizes are known. When one dimension is 0, it is
 * derived from the drawable's intrinsic aspect ratio; when both are 0, that drawable's bounds are
 * left as they were.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.gartetro.keep.commonui.R;

public class ResizableDrawableTextView extends AppCompatTextView {

    /**
     * Pixel sizes where 0 means unset. The one-argument constructor leaves all eight at 0, so no
     * drawable is resized.
     */
    public int drawableLeftWidth;
    public int drawableLeftHeight;
    public int drawableTopWidth;
    public int drawableTopHeight;
    public int drawableRightWidth;
    public int drawableRightHeight;
    public int drawableBottomWidth;
    public int drawableBottomHeight;

    public ResizableDrawableTextView(Context context) {
        super(context);
    }

    public ResizableDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ResizableDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        // This runs after the superclass constructor. Any drawables set during that construction
        // went through setCompoundDrawables while every size was still 0, which is why
        // applyDrawableSizes runs at the end.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ResizableDrawableTextView);

        // getDimensionPixelOffset truncates the dimension to whole pixels.
        drawableLeftWidth = a.getDimensionPixelOffset(R.styleable.ResizableDrawableTextView_drawableLeftWidth, 0);
        drawableLeftHeight = a.getDimensionPixelOffset(R.styleable.ResizableDrawableTextView_drawableLeftHeight, 0);
        drawableTopWidth = a.getDimensionPixelOffset(R.styleable.ResizableDrawableTextView_drawableTopWidth, 0);
        drawableTopHeight = a.getDimensionPixelOffset(R.styleable.ResizableDrawableTextView_drawableTopHeight, 0);
        drawableRightWidth = a.getDimensionPixelOffset(R.styleable.ResizableDrawableTextView_drawableRightWidth, 0);
        drawableRightHeight = a.getDimensionPixelOffset(R.styleable.ResizableDrawableTextView_drawableRightHeight, 0);
        drawableBottomWidth = a.getDimensionPixelOffset(R.styleable.ResizableDrawableTextView_drawableBottomWidth, 0);
        drawableBottomHeight = a.getDimensionPixelOffset(R.styleable.ResizableDrawableTextView_drawableBottomHeight, 0);

        a.recycle();

        applyDrawableSizes();
    }

    //resize of the drawable
    public final void resizeDrawable(Drawable drawable, int width, int height) {
        if (drawable != null && (width != 0 || height != 0)) {
            // The ratio is height over width from the intrinsic size, and it is taken before
            // setBounds. For example, 48x24 gives 0.5.
            double aspectRatio = (double) drawable.getIntrinsicHeight() / (double) drawable.getIntrinsicWidth();
            drawable.setBounds(0, 0, width, height);

            Rect boundsRect = drawable.getBounds();
            //If 0's set on both of them then dont resize anything
            //because we got what we wanted
            if (boundsRect.right != 0 || boundsRect.bottom != 0) {
                // At this point at most one of the two sides is 0. With a ratio of 0.5 and a
                // height of 20, the width becomes 20 / 0.5 = 40.
                if (boundsRect.right == 0) {
                    //If one of them is 0 then hold the aspectratio
                    boundsRect.right = (int) (boundsRect.bottom / aspectRatio);
                    drawable.setBounds(boundsRect);
                }
                // With a ratio of 0.5 and a width of 30, the height becomes 15.
                if (boundsRect.bottom == 0) {
                    //If one of them is 0 then hold the aspectratio
                    boundsRect.bottom = (int) (boundsRect.right * aspectRatio);
                    drawable.setBounds(boundsRect);
                }
            }
        }
    }

    //Set the drawable bounds to the updated drawables
    public final void applyDrawableSizes() {
        // The array order is left, top, right, bottom, which matches the override's parameters.
        Drawable drawables[] = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Every call resizes each side with that side's own pair, so these sizes replace any
        // bounds a caller set on the drawables.
        resizeDrawable(left, drawableLeftWidth, drawableLeftHeight);
        resizeDrawable(top, drawableTopWidth, drawableTopHeight);
        resizeDrawable(right, drawableRightWidth, drawableRightHeight);
        resizeDrawable(bottom, drawableBottomWidth, drawableBottomHeight);
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
