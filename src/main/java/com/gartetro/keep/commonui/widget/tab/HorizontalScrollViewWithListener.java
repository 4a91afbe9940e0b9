/*
 * A horizontal scroller that tells one listener about each position change and about the end of a
 * scroll. It tracks whether a finger is down and whether a fling is running, and uses the two
 * flags to choose where to report the end. A drag with no fling is reported from a delayed check
 * after the finger lifts. A fling is reported from onScrollChanged once its step shrinks below 2
 * px or it reaches either edge.
 */
package com.gartetro.keep.commonui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.log.Logger;

public class HorizontalScrollViewWithListener extends HorizontalScrollView {

    /**
     * Set by fling and cleared when onScrollChanged sees the fling settle or a touch stops it.
     */
    public boolean flinging;
    /**
     * True from a down event until the up or cancel event, which blocks the fling-end check in
     * onScrollChanged while a finger is on the view.
     */
    public boolean touching;
    /**
     * Only one listener is held; setScrollViewListener replaces any previous one.
     */
    public ScrollListener scrollListener = null;

    public HorizontalScrollViewWithListener(Context context) {
        super(context);
    }

    public HorizontalScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewWithListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The flag is set after super starts the fling, so it marks every fling, including ones
     * started from outside a touch.
     */
    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
        this.flinging = true;
    }

    /**
     * Down is caught here as well because a child that consumes the down event keeps it from
     * reaching onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                flinging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // super.onTouchEvent below may start a fling on this up event; the 50 ms delay
                // lets fling set the flag first, so notifyEndScroll stays silent and the fling end
                // is reported once from onScrollChanged instead.
                postDelayed(this::notifyEndScroll, 50);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Covers a drag that ends without a fling; when a fling is running, onScrollChanged reports
     * the end instead.
     */
    private void notifyEndScroll() {
        if (!flinging && scrollListener != null) {
            Logger.log("SCROLL_WITH_LISTENER", "onTouchEvent -- OnEndScroll");
            scrollListener.onEndScroll();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every position change is forwarded before the end check, so the listener sees the final
        // offset before onEndScroll.
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
        //判断惯性滚动是否结束
        int space = Math.abs(l - oldl);
        // A fling counts as finished when a step moves less than 2 px, as in 300 to 301, or when l
        // reaches 0 or the right end of the content.
        if (!touching && flinging && (space < 2 || l >= getChildAt(0).getMeasuredWidth()
                - getMeasuredWidth() + getPaddingLeft() + getPaddingRight() || l == 0)) {
            if (scrollListener != null) {
                Logger.log("SCROLL_WITH_LISTENER", "onScrollChanged -- OnEndScroll");
                scrollListener.onEndScroll();
            }
            // Clearing the flag makes each fling report its end at most once.
            flinging = false;
        }
    }

    public void setScrollViewListener(ScrollListener scrollViewListener) {
        scrollListener = scrollViewListener;
    }

    public interface ScrollListener {
        /**
         * 滚动结束
         */
        void onEndScroll();

        /**
         * 滚动位置变化
         */
        void onScrolled(HorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
