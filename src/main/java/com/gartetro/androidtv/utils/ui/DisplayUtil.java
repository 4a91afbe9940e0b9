package com.gartetro.androidtv.utils.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display size in pixels and dp to px conversion, from the context's display metrics.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * DensityUtil.getScale(context) + 0.5f);
    }

    public static int getDisplayWidthPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getDisplayheightPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
