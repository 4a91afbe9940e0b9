/*
 * Maps the older toast calls onto the inherited methods: init passes false as the second argument,
 * and show picks showText or showResText by argument type.
 */
package com.gartetro.keep.common.utils;

import android.content.Context;

/**
 * The older generation's toast calls, shown through app.util4.ToastUtils.
 */
public class ToastUtils extends app.util4.ToastUtils {

    public static void init(Context context) {
        init(context, false);
    }

    public static void show(String text) {
        showText(text);
    }

    public static void show(int textResId) {
        showResText(textResId);
    }
}
