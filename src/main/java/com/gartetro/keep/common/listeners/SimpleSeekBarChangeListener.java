package com.gartetro.keep.common.listeners;

import android.widget.SeekBar;

/**
 * A seek bar listener whose callbacks do nothing, for callers to override what they need.
 */
public class SimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
