package com.gartetro.androidtv.utils;

import android.util.SparseArray;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Remembers the child views found in each root view, so binding the same view again skips the
 * lookup.
 */
public class ResourceCache {

    private final WeakHashMap<View, SparseArray<View>> cache = new WeakHashMap<>();

    public View getViewById(View view, int resId) {
        SparseArray<View> views = cache.get(view);
        if (views == null) {
            views = new SparseArray<>();
            cache.put(view, views);
        }
        View child = views.get(resId);
        if (child == null) {
            child = view.findViewById(resId);
            views.put(resId, child);
        }
        return child;
    }
}
