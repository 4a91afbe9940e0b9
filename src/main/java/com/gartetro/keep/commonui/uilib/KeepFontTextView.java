/*
 * A text view that draws with font/Keep.ttf, loaded once into a static Typeface that all instances
 * of this class share.
 */
package com.gartetro.keep.commonui.uilib;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class KeepFontTextView extends AppCompatTextView {
  public static Typeface typeface;

  public KeepFontTextView(Context context) {
    super(context);
    applyFont(context);
  }

  public KeepFontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFont(context);
  }

  public KeepFontTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyFont(context);
  }

  public final void applyFont(Context context) {
    try {
      // If loading throws, the error is dropped, the default font stays and a later instance
      // retries, because typeface is still null.
      if (typeface == null) {
        typeface = Typeface.createFromAsset(context.getAssets(), "font/Keep.ttf");
      }
      // ORing keeps any paint flags that were already set.
      setPaintFlags(getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      setTypeface(typeface);
    } catch (Throwable ignored) {
    }
  }
}
