/*
 * Bundles a screen point and the kind of outdoor training, all set once in the constructor and
 * read back through getters, with no setters to change them.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;

/**
 * 倒计时开始
 *
 */

public class CountDownStartEvent {
    private int centerX;
    private int centerY;
    private OutdoorTrainType outdoorTrainType;

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public OutdoorTrainType getOutdoorTrainType() {
        return outdoorTrainType;
    }

    /**
     * Coordinates are stored exactly as given, with no range check, so negative or off-screen
     * values reach receivers unchanged.
     */
    public CountDownStartEvent(int centerX, int centerY, OutdoorTrainType outdoorTrainType) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.outdoorTrainType = outdoorTrainType;
    }
}
