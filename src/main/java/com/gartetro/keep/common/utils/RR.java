package com.gartetro.keep.common.utils;

import app.util4.AppResources;

/**
 * The older generation's resource reader: app.util4.AppResources under its short name.
 */
public class RR extends AppResources {

    public static String getString(int resId, Object... args) {
        return getFormattedString(resId, args);
    }
}
