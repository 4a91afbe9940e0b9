/*
 * Reports a speed reading with its time and a pause flag, all fixed at construction. Receivers
 * read isPause to tell whether the reading was taken while paused.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 更新速度event
 *
 */

public class LocationSpeedUpdateEvent {

    private long time;

    private float speed;

    private boolean isPause;

    public long getTime() {
        return time;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isPause() {
        return isPause;
    }

    public LocationSpeedUpdateEvent(long time, float speed, boolean isPause) {
        this.time = time;
        this.speed = speed;
        this.isPause = isPause;
    }
}
