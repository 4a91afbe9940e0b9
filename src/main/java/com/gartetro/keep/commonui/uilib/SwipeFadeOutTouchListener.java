/*
 * One gesture is tracked at a time through downX and swiping: ACTION_DOWN records the start, a
 * move past the touch slop starts a swipe if canDismiss allows it, and UP or CANCEL either
 * animates the view out and calls onDismiss or springs it back. Returning false until a swipe
 * starts leaves taps and clicks to the view.
 */
package com.gartetro.keep.commonui.uilib;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a view be swiped away sideways: it follows the finger and fades, and once dragged past a
 * third of its width it slides out and the callbacks are told. A shorter drag brings it back.
 */
public class SwipeFadeOutTouchListener implements View.OnTouchListener {

    private static final long ANIMATION_TIME = 200;

    private final View view;
    private final Object token;
    private final DismissCallbacks callbacks;
    private final int slop;
    private float downX;
    private boolean swiping;

    public SwipeFadeOutTouchListener(View view, Object token, DismissCallbacks callbacks) {
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
        slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Computed before the switch; for ACTION_DOWN it uses the previous downX and goes unused.
        float deltaX = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once set, swiping stays set until the gesture ends, so the view keeps following
                // even back inside the slop; canDismiss is asked on each move past the slop until
                // it agrees.
                if (Math.abs(deltaX) > slop && callbacks.canDismiss(token)) {
                    swiping = true;
                }
                if (swiping) {
                    view.setTranslationX(deltaX);
                    // Alpha falls linearly with distance: on a 300 px wide view a 150 px drag
                    // gives 0.5, and 300 px or more gives 0.
                    view.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / view.getWidth()));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                // Only a lift past a third of the width dismisses, and CANCEL always springs back:
                // on a 300 px view a 101 px drag dismisses, 100 px does not.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(deltaX) > view.getWidth() / 3f) {
                    view.animate().translationX(Math.signum(deltaX) * view.getWidth()).alpha(0f)
                            .setDuration(ANIMATION_TIME)
                            .withEndAction(() -> {
                                callbacks.onDismiss(view, token);
                                // The view is reset after onDismiss, so it is back in place and
                                // opaque if it is shown again.
                                view.setTranslationX(0f);
                                view.setAlpha(1f);
                            });
                } else {
                    view.animate().translationX(0f).alpha(1f).setDuration(ANIMATION_TIME);
                }
                return true;
            default:
                return false;
        }
    }

    public interface DismissCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }
}
