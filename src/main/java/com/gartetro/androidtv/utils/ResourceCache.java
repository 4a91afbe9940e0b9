package com.gartetro.androidtv.utils;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Remembers the child views found in each root view, so binding the same view again skips the
 * lookup.
 */
public class ResourceCache {

    private final WeakHashMap<View, SparseArray<WeakReference<View>>> cache = new WeakHashMap<>();

    public View getViewById(View view, int resId) {
        SparseArray<WeakReference<View>> views = cache.get(view);
        if (views == null) {
            views = new SparseArray<>();
            cache.put(view, views);
        }
        WeakReference<View> ref = views.get(resId);
        View child = ref != null ? ref.get() : null;
        if (child == null) {
            child = view.findViewById(resId);
            views.put(resId, new WeakReference<>(child));
        }
        return child;
    }
}
