/*
 * Full-screen lock mask that inflates its own layout. A swipe handled by SwipeFadeOutTouchListener
 * hides the mask and posts LockDismissEvent. open() sets the mask background, shows the view,
 * sizes it to the screen and runs a shimmer on the swipe hint. reLayout() can be called on its own
 * to resize the mask to the current screen.
 */
package com.gartetro.keep.training.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.uilib.SwipeFadeOutTouchListener;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.event.LockDismissEvent;

import de.greenrobot.event.EventBus;

public class LockView extends RelativeLayout {

    private final ShimmerTextView swipeTextToUnlock;

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lock_mask_in_training, this);
        swipeTextToUnlock = (ShimmerTextView) findViewById(R.id.swipe_text_to_unlock);
        setOnTouchListener(new SwipeFadeOutTouchListener(this, null,
                new SwipeFadeOutTouchListener.DismissCallbacks() {

                    @Override
                    public boolean canDismiss(Object token) {
                        // Any swipe may dismiss the mask; no condition is checked.
                        return true;
                    }

                    @Override
                    public void onDismiss(View view, Object token) {
                        // The view only becomes GONE here; a later open() makes it visible again.
                        setVisibility(GONE);
                        EventBus.getDefault().post(new LockDismissEvent());
                    }
                }));
        setClickable(true);
    }

    public void open() {
        setBackgroundResource(R.drawable.lock_mask);
        setVisibility(VISIBLE);
        reLayout();
        // Each open starts a new shimmer of 2000 ms repeated 5 times, and no earlier shimmer is
        // stopped here.
        new Shimmer().setDuration(2000).setRepeatCount(5).start(swipeTextToUnlock);
    }

    public void reLayout() {
        // Overrides the layout size with the screen size in pixels and requests a layout so the
        // new size takes effect.
        getLayoutParams().height = ViewUtils.getScreenHeightPx(getContext());
        getLayoutParams().width = ViewUtils.getScreenWidthPx(getContext());
        requestLayout();
    }

}
