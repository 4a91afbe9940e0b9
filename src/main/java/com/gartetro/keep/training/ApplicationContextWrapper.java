/*
 * Shares one Android Context across the app through a static field with get and set methods.
 */
package com.gartetro.keep.training;

import android.content.Context;

public class ApplicationContextWrapper {

    private static Context context;

    /**
     * Returns null until setContext has been called.
     */
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ApplicationContextWrapper.context = context;
    }
}
