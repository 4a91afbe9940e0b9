/*
 * GradientDrawable set up with an optional fill, an optional stroke and rounded corners in one
 * constructor call.
 */
package h.l.b.e.widget;

import android.graphics.drawable.GradientDrawable;

/**
 * 边框背景
 */
public class RoundDrawable extends GradientDrawable {

    public RoundDrawable(int backgroundColor, int strokeWidth, int strokeColor, float cornerRadius){
        // A value of 0 means no fill, and the stroke is set only when both its color and its width
        // are non-zero.
        if(backgroundColor != 0) setColor(backgroundColor);
        if(strokeColor != 0 && strokeWidth != 0)
            setStroke(strokeWidth, strokeColor);
        setCornerRadius(cornerRadius);
    }

    public void setRadii(float tl, float tr, float br, float bl){
        // The corners go in the order top-left, top-right, bottom-right, bottom-left.
        applyCornerRadii(new float[]{ tl, tr, br, bl });
    }

    public final void applyCornerRadii(float[] radii){
        if(radii.length >= 4){
            // Each radius is written as an x and y pair so every corner is circular; for example,
            // 4, 8, 0, 0 becomes 4, 4, 8, 8, 0, 0, 0, 0. Arrays shorter than 4 are ignored.
            float[] radii8 = new float[8];
            for(int i = 0; i < 4; i++){
                radii8[i * 2] = radii[i];
                radii8[i * 2 + 1] = radii[i];
            }

            setCornerRadii(radii8);
        }
    }
}
