/*
 * Replaces a ViewPager's internal scroller, through reflection, with one whose page scrolls always
 * last a fixed duration.
 */
package app.pager.scroll;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller {

    public static void applyScroller(Context context, ViewPager viewPager) {
        try {
            // Writes the private field declared as j. Any failure, such as a missing field or an
            // incompatible type, is only printed and leaves the pager as it was.
            Field Field_mScroller = ViewPager.class.getDeclaredField("j");
            Field_mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(context, new AccelerateDecelerateInterpolator());
            Field_mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class FixedDurationScroller extends Scroller {
        /**
         * Milliseconds used for every scroll; both startScroll overloads ignore any duration the
         * caller passes.
         */
        public int duration = 800;

        public FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
