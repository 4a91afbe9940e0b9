package com.gartetro.androidtv.uilib.scrollable;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Helpers for views whose size is known only after layout.
 */
public final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * Runs the task once, at the view's next global layout.
     */
    public static void addOnGlobalLayoutListener(final View view, final Runnable runnable) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
