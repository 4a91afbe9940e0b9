/*
 * Stands in for a ViewPager by showing one page of a FragmentTabAdapter at a time inside a plain
 * FrameLayout, with no swiping. setCurrentItem swaps the page through selectItem, which drives the
 * adapter's update cycle, and then notifies the registered page-change listeners on a later pass.
 * The adapter must be set before any page is selected.
 */
package com.gartetro.keep.commonui.widget.tab.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.tab.pager.FragmentTabAdapter;
import lib.shared.core.ui.widget.pager.PagerContainer;
import lib.shared.core.ui.widget.pager.listener.OnPageChangeListener;

import java.util.HashSet;
import java.util.Set;

/**
 * 没有viewPager的pagerContainer
 */

public class FakePagerContainer extends FrameLayout implements PagerContainer<OnPageChangeListener> {

    /**
     * A set, so a listener added twice is kept and notified once; it is locked while changed and
     * while iterated.
     */
    public final Set<OnPageChangeListener> listeners = new HashSet<>();
    public FragmentTabAdapter adapter;
    /**
     * Starts at 0 with no fragment, so the first setCurrentItem(0) still builds the page, because
     * the guard also requires a fragment.
     */
    public int currentItem = 0;
    public Fragment fragment;

    public FakePagerContainer(Context context) {
        super(context);
    }

    public FakePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void dispatchPageSelected(int position) {
        synchronized (listeners) {
            for (OnPageChangeListener listener : listeners) {
                listener.onPageSelected(position);
            }
        }
    }

    /**
     * The new page is instantiated before the old one is destroyed, all inside one
     * startUpdate/finishUpdate pair; switching from 0 to 2 creates item 2, destroys the item 0
     * fragment and makes item 2 primary. A null adapter throws here.
     */
    public final void selectItem(int position) {
        Fragment oldFragment = fragment;
        int oldPosition = currentItem;
        adapter.startUpdate(this);
        currentItem = position;
        fragment = (Fragment) adapter.instantiateItem(this, position);
        if (oldFragment != null) {
            adapter.destroyItem(this, oldPosition, oldFragment);
        }
        adapter.setPrimaryItem(this, currentItem, fragment);
        adapter.finishUpdate(this);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public FragmentTabAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = (FragmentTabAdapter) adapter;
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        // smoothScroll is ignored, because there is no scrolling page to animate.
        setCurrentItem(position);
    }

    @Override
    public void setCurrentItem(int position) {
        // Re-selecting the shown page does nothing and notifies no listener.
        if (fragment != null && currentItem == position) {
            return;
        }
        selectItem(position);
        // Listeners run on a later message-loop pass rather than during the adapter update; the
        // lambda keeps the requested position.
        postDelayed(() -> dispatchPageSelected(position), 1);
    }
}
