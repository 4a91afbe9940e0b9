/*
 * Fills itself with the lock-mask layout inflated from resources and sets a drawable background;
 * the only constructor takes attributes, so it is built from XML or with explicit attrs.
 */
package com.gartetro.keep.training.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.gartetro.keep.commonui.uilib.shimmer.ShimmerTextView;
import com.gartetro.keep.training.R;

public class LockView extends RelativeLayout {

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lock_mask_in_training, this);
        setBackgroundResource(R.drawable.bg_lock_view);
        ShimmerTextView swipeTextToUnlock = findViewById(R.id.swipe_text_to_unlock);
    }
}
