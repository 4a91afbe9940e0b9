/*
 * Static helpers that turn dp and sp into pixels, read screen size and device class from the
 * configuration, inflate layouts and adjust views. Each size helper goes through metrics, which
 * falls back to the system display metrics when no context is given.
 */
package com.gartetro.keep.common.utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes in pixels, screen facts and view inflation. The context-free conversions use the system
 * display metrics.
 */
public class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by the density and Math.round gives the nearest pixel: 10
        // dp at density 1.5 is 15.0, so 15; 3 dp at 2.75 is 8.25, so 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    /**
     * There is no context variant, so sp sizes always come from the system metrics.
     */
    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(null)));
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context selects Resources.getSystem(), so the screen size getters also accept
        // null.
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimension, and the method then
        // returns 0 instead of failing.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isTv(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager counts as not a TV.
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isTablet(Context context) {
        // The smallest width does not change with orientation; exactly 600 dp counts as a tablet.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isSmallScreen(Context context) {
        // The current width changes with orientation: 359 dp is small, 360 is not.
        return context.getResources().getConfiguration().screenWidthDp < 360;
    }

    public static View newInstance(ViewGroup parent, int layoutId) {
        return newInstance(parent, layoutId, false);
    }

    public static View newInstance(ViewGroup parent, int layoutId, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params and the new view comes
        // back unattached; with true, inflate returns the parent instead.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToParent);
    }

    public static View newInstance(Context context, int layoutId) {
        // With no parent, the root's layout_ attributes have nothing to build params from.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** setBackgroundResource resets the padding to the drawable's; this keeps the view's own. */
    public static void setBackgroundResourceAndKeepPadding(View view, int resId) {
        // Padding is read before the background is set, because setBackgroundResource can replace
        // it.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(left, top, right, bottom);
    }

    /** Where the image is drawn inside the ImageView, in the view's coordinates; null without one. */
    public static Rect getImageViewInsideSize(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = imageView.getImageMatrix();
        if (matrix != null) {
            // The image matrix holds the scale type's scaling and offset; under fitCenter a 100x50
            // drawable in a 200x200 content area maps to 200x100 starting 50 px down.
            matrix.mapRect(bounds);
        }
        Rect rect = new Rect();
        bounds.round(rect);
        // mapRect works in the content area, so the padding is added to reach the view's
        // coordinates.
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect;
    }

    /**
     * The Mate X folding phone reports the folded configuration after unfolding; its sizes are
     * set again from the display the activity now has.
     */
    public static void fixMateXConfiguration(Activity activity, Configuration configuration) {
        // Only one manufacturer and model prefix go further; every other device returns with the
        // configuration unchanged.
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || !Build.MODEL.startsWith("TAH-")) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by density give dp, truncated: 2200 px at density 2.75 is 800 dp.
        configuration.screenWidthDp = (int) (metrics.widthPixels / metrics.density);
        configuration.screenHeightDp = (int) (metrics.heightPixels / metrics.density);
        // The smallest width is the lesser of the two new sizes, so it stays consistent with them.
        configuration.smallestScreenWidthDp = Math.min(configuration.screenWidthDp, configuration.screenHeightDp);
    }
}
