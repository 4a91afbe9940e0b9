/*
 * Wraps one float fixed at construction, with no setter. The value is stored unchecked, so
 * negative or NaN values pass through.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class RemainDistanceTargetEvent {
    public float getRemainDistance() {
        return remainDistance;
    }

    private float remainDistance;

    public RemainDistanceTargetEvent(float remainDistance) {
        this.remainDistance = remainDistance;
    }

}
