/*
 * An image view that passes View's animation start and end callbacks to an optional
 * Animation.AnimationListener, handing it the view's current animation.
 */
package com.gartetro.keep.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

public class KeepAnimationView extends AppCompatImageView {
    /**
     * May be null, in which case no callback is forwarded. Repeat events are never passed on.
     */
    public Animation.AnimationListener listener;

    public KeepAnimationView(Context context) {
        super(context);
    }

    public KeepAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeepAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // The superclass runs first; the listener is read at call time, so the listener present
        // then is the one that gets the event.
        if (listener != null) {
            listener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (listener != null) {
            listener.onAnimationStart(getAnimation());
        }
    }

    /**
     * Replaces any earlier listener, and null stops forwarding.
     */
    public void setAnimationListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }
}
