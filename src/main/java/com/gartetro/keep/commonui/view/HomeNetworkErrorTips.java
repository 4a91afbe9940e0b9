/*
 * Slides a tips bar up out of view when the user flings vertically on it. Every touch event goes
 * to a GestureDetector. A fling whose vertical speed exceeds 1500 pixels per second in either
 * direction calls hideTips, and slideOut then animates translationY to minus the tips height over
 * slideDuration ms, clearing isShown and isHiding when it finishes.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.gartetro.keep.commonui.R;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class HomeNetworkErrorTips extends FrameLayout {
    /**
     * Slide distance in pixels, read from the tips height dimension in the constructor.
     */
    public int tipsHeight = 0;
    public GestureDetector gestureDetector;
    public int slideDuration = 250;
    public boolean isShown;
    public boolean isHiding;

    public HomeNetworkErrorTips(Context context) {
        this(context, null);
    }

    public HomeNetworkErrorTips(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNetworkErrorTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        tipsHeight = resources.getDimensionPixelSize(R.dimen.home_network_tips_height);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Compared by absolute value, so an upward or a downward fling both hide the tips;
                // the event then goes on to the default listener.
                if (Math.abs(velocityY) > 1500) {
                    hideTips();
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public final synchronized void hideTips() {
        // isHiding stays true until the slide ends, so another fling during the slide starts no
        // new animation.
        if (!isHiding) {
            slideOut();
        }
    }

    public final void slideOut() {
        isHiding = true;
        ViewPropertyAnimatorCompat animatorCompat = ViewCompat.animate(this);
        // Moves up by exactly the bar's height in pixels.
        animatorCompat.translationY(-tipsHeight);
        animatorCompat.setInterpolator(new LinearInterpolator());
        animatorCompat.setDuration(slideDuration);
        animatorCompat.setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
            }

            // Called when the slide-out animation ends
            @Override
            public void onAnimationEnd(View view) {
                isShown = false;
                isHiding = false;
            }

            @Override
            public void onAnimationCancel(View view) {
            }
        });
        animatorCompat.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
