/*
 * A horizontal RecyclerView that settles touch conflicts with its nearest ViewPager or
 * CustomScrollView ancestor. On each gesture it compares movement from the down point and tells
 * that ancestor to either allow or block interception. The ancestor is found on first need and
 * cached. The view always reports that it cannot scroll vertically.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerSlider extends RecyclerView{

    public int lastX;
    public int lastY;
    public int touchSlop;

    /**
     * Cached after the first successful search and not searched again; it stays null, and is
     * searched again, while no matching ancestor exists.
     */
    public ViewParent scrollParent;
    public boolean verticalScrolling;

    public RecyclerSlider(Context context) {
        super(context);
        initLayout();
    }

    public RecyclerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public RecyclerSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Starts at this view and walks up. It returns null when no ancestor of either type exists.
     */
    public final ViewParent findScrollParent() {
        ViewParent parent = RecyclerSlider.this;
        while (parent != null && !(parent instanceof ViewPager) && !(parent instanceof CustomScrollView)) {
            parent = parent.getParent();
        }
        return parent;
    }

    public final void initLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.P2(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        // The device's scaled touch slop is the minimum movement in pixels before a direction
        // counts.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Does nothing when there is no scrolling ancestor.
     */
    public final void requestParentDisallowIntercept(boolean disallow) {
        if (scrollParent == null) {
            scrollParent = findScrollParent();
        }
        if (scrollParent != null) {
            scrollParent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Always false, so anything that asks sees no vertical scrolling in either direction.
        return false;
    }

    /**
     * Deltas are measured from the down point, not from the previous event. Once a vertical step
     * is seen, the parent may intercept until the next DOWN. Positions are stored after the switch
     * on DOWN only, so later events compare against the down point.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts undecided, and the parent may intercept until a horizontal
                // drag is seen.
                verticalScrolling = false;
                requestParentDisallowIntercept(false);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int tranX = (int) Math.abs(ev.getX() - lastX);
                int tranY = (int) Math.abs(ev.getY() - lastY);
                // With a slop of 16 and a down point at (100,100): a move to (110,130) gives 10
                // and 30, which counts as vertical; a move to (140,105) gives 40 and 5, which
                // blocks the parent unless a vertical step came earlier.
                if (tranY > touchSlop && tranX < tranY) {
                    verticalScrolling = true;
                    requestParentDisallowIntercept(false);
                } else if (!verticalScrolling && tranX > touchSlop && tranX > tranY) {
                    requestParentDisallowIntercept(true);
                }
                break;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            lastX = (int) ev.getX();
            lastY = (int) ev.getY();
        }
        // Every event still reaches the normal RecyclerView handling; this method only adjusts the
        // parent.
        return super.dispatchTouchEvent(ev);
    }
}
