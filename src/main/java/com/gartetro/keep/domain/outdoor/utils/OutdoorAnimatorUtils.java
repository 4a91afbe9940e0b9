/*
 * Static helpers that run Android property animations on views for the outdoor screens: a pulsing
 * alpha effect, button press feedback, and slide, fade and scale transitions. Pulsing animators
 * are kept in one shared static list so that a later clearBreathAnimator call can cancel all of
 * them, and no other method touches that list. The two-stage button effect chains a forward scale
 * set into a reverse set started from its end callback. Several helpers report completion through
 * OnAnimatorEndListener and skip the call when the listener is null.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.gartetro.keep.common.listeners.SimpleAnimationListener;

import java.util.ArrayList;

public class OutdoorAnimatorUtils {

    /**
     * Shared by all callers; it grows by one on each startBreathAnimator call and is emptied only
     * by clearBreathAnimator.
     */
    private static final ArrayList<ObjectAnimator> breathAnimators = new ArrayList();
    private static final long BREATH_ANIMATION_DURATION = 1000;
    private static final long MAP_VIEW_ANIMATION_DURATION = 500;
    private static final long BUTTON_ANIMATION_DURATION = 150;

    public static final long ALPHA_AND_SCALE_ANIMATION_DURATION = 150;
    public static final long EMPTY_BACKGROUND_DURATION = 300;
    public static final long ANIMATION_DELAY_TIME = 500;
    public static final long RUN_MAP_GUIDE_ANIMATION_DURATION = 1000;

    /**
     * Fades alpha from 1 to 0.5 and back, one second each way, repeating until cancelled; adding
     * the animator to the shared list is the only way clearBreathAnimator can reach it later.
     */
    public static void startBreathAnimator(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA.getName(), 1f, 0.5f);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(BREATH_ANIMATION_DURATION);
        breathAnimators.add(animator);
        animator.start();
    }

    public static void clearBreathAnimator() {
        // Cancel stops the infinite repeat, and clearing afterwards drops the references, so a
        // second call finds nothing to cancel.
        for (ObjectAnimator animator : breathAnimators) animator.cancel();
        breathAnimators.clear();
    }

    /**
     * Touch handler for a zoom button: it grows the sibling with id android.R.id.background to
     * 1.1x on press and returns it to 1x on release or cancel. It always returns false, so the
     * event is not consumed and the view's own click handling still runs. The parent must be a
     * RelativeLayout, or the cast throws ClassCastException.
     */
    public static boolean handleWithTouchOnZoomButton(View view, MotionEvent motionEvent) {
        View circle = ((RelativeLayout) view.getParent()).findViewById(android.R.id.background);
        if (circle != null) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // This removes only a view Animation; ObjectAnimators already running on the
                // circle are not affected.
                circle.clearAnimation();
                final ObjectAnimator animatorZoomOut = ObjectAnimator.ofPropertyValuesHolder(circle,
                        PropertyValuesHolder.ofFloat(View.SCALE_X.getName(), 1.1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y.getName(), 1.1f));
                animatorZoomOut.setDuration(BUTTON_ANIMATION_DURATION);
                animatorZoomOut.start();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                    || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                final ObjectAnimator animatorZoomIn = ObjectAnimator.ofPropertyValuesHolder(circle,
                        PropertyValuesHolder.ofFloat(View.SCALE_X.getName(), 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y.getName(), 1f));
                animatorZoomIn.setDuration(BUTTON_ANIMATION_DURATION);
                // If a view Animation is still attached, the shrink waits for its end callback,
                // and this setter replaces any listener that Animation already had.
                if (circle.getAnimation() != null) {
                    circle.getAnimation().setAnimationListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            animatorZoomIn.start();
                        }
                    });
                } else {
                    animatorZoomIn.start();
                }
            }
        }
        return false;
    }

    /**
     * Press effect: over 150 ms the background scales from 1.0 to 1.1 while the circular view
     * shrinks from 1.0 to 0.8. When that set ends, reverseAnimator restores both views in another
     * 150 ms, so the listener fires about 300 ms after this call.
     */
    public static void handleButtonScaleAnimator(final View background, final View circular,
                                                 final OnAnimatorEndListener listener) {

        ObjectAnimator bAnimatorX = ObjectAnimator.ofFloat(background, View.SCALE_X, 1.0f, 1.1f);
        ObjectAnimator bAnimatorY = ObjectAnimator.ofFloat(background, View.SCALE_Y, 1.0f, 1.1f);

        ObjectAnimator cAnimatorX = ObjectAnimator.ofFloat(circular, View.SCALE_X, 1.0f, 0.8f);
        ObjectAnimator cAnimatorY = ObjectAnimator.ofFloat(circular, View.SCALE_Y, 1.0f, 0.8f);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(150);
        animatorSet.playTogether(bAnimatorX, bAnimatorY, cAnimatorX, cAnimatorY);
        animatorSet.start();
        // The listener is added after start(), but it still gets the end callback because the set
        // finishes on a later frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                reverseAnimator(background, circular, listener);
            }
        });
    }

    /**
     * Mirrors the forward set and starts from the exact values it ends on, 1.1 and 0.8, so the
     * views do not jump.
     */
    private static void reverseAnimator(View background, View circular, final OnAnimatorEndListener listener) {
        ObjectAnimator bAnimatorX = ObjectAnimator.ofFloat(background, View.SCALE_X, 1.1f, 1f);
        ObjectAnimator bAnimatorY = ObjectAnimator.ofFloat(background, View.SCALE_Y, 1.1f, 1f);

        ObjectAnimator cAnimatorX = ObjectAnimator.ofFloat(circular, View.SCALE_X, 0.8f, 1f);
        ObjectAnimator cAnimatorY = ObjectAnimator.ofFloat(circular, View.SCALE_Y, 0.8f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(150);
        animatorSet.playTogether(bAnimatorX, bAnimatorY, cAnimatorX, cAnimatorY);
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.onEnd();
            }
        });
    }

    /**
     * Slides the view down from its current y by height + top + bottom over 500 ms; for example, y
     * 100, height 50, top 100 and bottom 150 give an end y of 400.
     */
    public static void startButtonTranslateYAnimator(View buttonAnimator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(buttonAnimator, View.Y.getName(),
                buttonAnimator.getY(),
                buttonAnimator.getY() + buttonAnimator.getHeight() + buttonAnimator.getTop() + buttonAnimator.getBottom());
        animator.setDuration(MAP_VIEW_ANIMATION_DURATION);
        animator.start();
    }

    /**
     * Reverse of startButtonTranslateYAnimator: the view starts at the same offset below its
     * current y, fully transparent, and moves back up to that y while fading in at a constant
     * rate.
     */
    public static void viewMoveUpAnimator(View buttonAnimator, long duration, final OnAnimatorEndListener listener) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(View.Y.getName(),
                buttonAnimator.getY() + buttonAnimator.getHeight() + buttonAnimator.getTop() + buttonAnimator.getBottom(),
                buttonAnimator.getY());

        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(buttonAnimator, holder, alpha);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.onEnd();
            }

        });
        animator.setDuration(duration).start();
    }

    /**
     * Fades the view out while shrinking it to zero scale; it stays invisible and at zero scale
     * until alphaAndScaleInAnimator or another animation changes it.
     */
    public static void alphaAndScaleOutAnimator(View animateView, long duration, final OnAnimatorEndListener listener) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA.getName(), 1.0f, 0.0f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(animateView, alpha, scaleX, scaleY);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.onEnd();
            }
        });
        animator.start();
    }

    /**
     * Counterpart of alphaAndScaleOutAnimator, running from zero to full; it has no end callback.
     */
    public static void alphaAndScaleInAnimator(View animateView, long duration) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA.getName(), 0.0f, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(animateView, alpha, scaleX, scaleY);
        animator.setDuration(duration);
        animator.start();
    }

    public static void alphaInAnimator(View animateView, long duration) {
        // Starts from alpha 0 whatever the current alpha is, so a view that is already visible
        // blinks to transparent first.
        ObjectAnimator animator = ObjectAnimator.ofFloat(animateView, View.ALPHA.getName(), 0, 1f);
        animator.setDuration(duration).start();
    }

    /**
     * Completion callback for the animators above; callers may pass null when they need no notice.
     */
    public interface OnAnimatorEndListener {
        void onEnd();
    }

}
