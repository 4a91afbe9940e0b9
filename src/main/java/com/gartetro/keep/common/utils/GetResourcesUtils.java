/*
 * Reads a color resource through ContextCompat, which uses the call that fits the device's API
 * level.
 */
package com.gartetro.keep.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class GetResourcesUtils {

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
