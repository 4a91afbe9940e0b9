/*
 * Backs a list adapter with a public items list; a null list counts as empty, getItem returns null
 * past the end, and each item's id is its position.
 */
package com.gartetro.keep.commonui.framework.adapter;

import java.util.List;

public abstract class DataAdapter<T> extends android.widget.BaseAdapter{

    public List<T> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        if (getCount() <= position) return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
