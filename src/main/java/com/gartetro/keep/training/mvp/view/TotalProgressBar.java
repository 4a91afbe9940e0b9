/*
 * Wraps a ProgressBar for total training progress and can recolour itself and its segment children
 * for a paused state. The bar is bound in onFinishInflate, so getMax, setMax and
 * getProgressPercentage need inflation to have finished.
 */
package com.gartetro.keep.training.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.voice.data.VideoSegment;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.training.R;

import java.util.HashMap;

public class TotalProgressBar extends FrameLayout {

    public ProgressBar progressBar;
    public VideoSegment segmentManager;

    public TotalProgressBar(Context context) {
        this(context, null);
    }

    public TotalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TotalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new HashMap<>();
        new HashMap<>();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(R.id.progressBar);
    }

    public int getMax() {
        return progressBar.getMax();
    }

    public float getProgressPercentage() {
        // Divides raw progress by a fixed 1000, independent of getMax(); progress 250 gives 0.25,
        // and with a max of 2000, full progress gives 2.0.
        return ((float) progressBar.getProgress()) / 1000;
    }

    /**
     * Inner view whose background switches between two colour resources according to the pause
     * state.
     */
    public class ProgressSegment extends View {
        public ProgressSegment(Context context) {
            super(context);
        }

        public void setPaused(boolean paused) {
            setBackgroundResource(paused ? R.color.black_10 : R.color.white_40);
        }
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setPauseUi(boolean pauseUi) {
        setBackgroundResource(pauseUi ? R.color.dark_brown_purple_20 : R.color.black_10);
        // Only ProgressSegment children are updated; the progress bar and any other children keep
        // their look.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ProgressSegment) {
                ((ProgressSegment) getChildAt(i)).setPaused(pauseUi);
            }
        }
    }

    public void setSegment() {
        // Removes children from the front until one remains, keeping the last; with four children,
        // three are removed.
        while (getChildCount() > 1) {
            removeViewAt(0);
        }
        ViewUtils.getScreenWidthPx(getContext());
        segmentManager.getIndex();
        // Segment layout is not implemented; this always fails.
        throw null;
    }
}
