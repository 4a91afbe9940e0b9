package com.gartetro.keep.data.event.outdoor.player;

/**
 * Run the start and the end point notification sound events
 */

public class PlayRouteStartEndPointSoundEvent {

    /**
     * True selects the start point sound; false selects the end point.
     */
    private boolean isStartPointPlay;

    public boolean isStartPointPlay() {
        return isStartPointPlay;
    }

    public PlayRouteStartEndPointSoundEvent(boolean isStartPointPlay) {
        this.isStartPointPlay = isStartPointPlay;
    }
}
