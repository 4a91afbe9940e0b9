// Stand-in for SwitchButton's look settings (the library is not served here): the thumb drawable
// and its margins.
package com.kyleduo.switchbutton;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class Configuration {

    Drawable thumbDrawable;
    final Rect thumbMargin = new Rect();

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
    }

    public void setThumbMarginInPixel(int left, int top, int right, int bottom) {
        thumbMargin.set(left, top, right, bottom);
    }
}
