/*
 * An edit text that draws with the font asset font/Keep.ttf, which is loaded once into a static
 * Typeface shared by every instance of this class.
 */
package com.gartetro.keep.commonui.uilib;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class KeepFontEditText extends AppCompatEditText {
    public static Typeface typeface;

    public KeepFontEditText(Context context) {
        super(context);
        applyFont(context);
    }

    public KeepFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public KeepFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    public final void applyFont(Context context) {
        try {
            // Any failure, such as a missing asset, is swallowed and the default font stays;
            // typeface then remains null, so the next instance tries the load again.
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "font/Keep.ttf");
            }
            // The flags are ORed in, so flags already on the paint are kept.
            setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            setTypeface(typeface);
        } catch (Throwable ignored) {
        }
    }
}
