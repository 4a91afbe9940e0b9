/*
 * Static access to one Context and its Resources for looking up colors, drawables, dimensions and
 * strings from anywhere. init must run before any getter, since every method reads appContext or
 * resources and would throw NullPointerException while they are null.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class AppResources {
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;
    public static Resources resources;

    public static int getColor(int i) {
        return ContextCompat.getColor(appContext, i);
    }

    public static ColorStateList getColorStateList(int i) {
        return ContextCompat.getColorStateList(appContext, i);
    }

    public static int getDimensionPixelSize(int i) {
        return resources.getDimensionPixelSize(i);
    }

    public static Drawable getDrawable(int i) {
        return ContextCompat.getDrawable(appContext, i);
    }

    /**
     * Sets bounds to the drawable's minimum size so it can be drawn without the caller sizing it;
     * a drawable with no intrinsic size gets empty bounds.
     */
    public static Drawable getDrawableWithBounds(int i) {
        Drawable d = ContextCompat.getDrawable(appContext, i);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }

    public static Resources getResources() {
        return resources;
    }

    public static String getString(int i) {
        return appContext.getString(i);
    }

    public static String getFormattedString(int i, Object... args) {
        return appContext.getString(i, args);
    }

    public static String[] getStringArray(int i) {
        return resources.getStringArray(i);
    }

    /**
     * The given context stays referenced by a static field until init is called again.
     */
    public static void init(Context context) {
        appContext = context;
        resources = context.getResources();
    }
}
