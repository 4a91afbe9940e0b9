/*
 * Portrait flavor of the training controls: it uses the same gray for the countdown before and
 * after start, and hides its whole wrapper while the device is in landscape.
 */
package com.gartetro.keep.training.core.ui;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.gartetro.keep.training.R;
import com.gartetro.keep.training.core.BaseData;

public class TrainingControlViewPortrait extends TrainingControlViewImpl {

    private final RelativeLayout wrapper;

    public TrainingControlViewPortrait(RelativeLayout wrapper, boolean isFromRunningAssistant, BaseData baseData) {
        super(wrapper, isFromRunningAssistant, baseData);
        this.wrapper = wrapper;
    }

    @Override
    protected int getCountDownColorResIdBeforeStart() {
        return R.color.gray_99;
    }

    @Override
    protected int getCountDownColorAfterStart() {
        return R.color.gray_99;
    }

    /**
     * Reads the current configuration on each call, so any orientation other than landscape,
     * including undefined, leaves the wrapper visible.
     */
    @Override
    public void updateViewWhenOrientationChange() {
        wrapper.setVisibility(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? View.GONE
                : View.VISIBLE);
    }

}
