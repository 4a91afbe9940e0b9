package com.gartetro.keep.data.event.outdoor.player;

/**
 * Count down sound event when running
 */
public class CountdownAndGoSoundEvent {

    /**
     * Holds the countdown value as given; no range is checked here.
     */
    private int countDown;

    public int getCountDown() {
        return countDown;
    }

    public CountdownAndGoSoundEvent(int countDown) {
        this.countDown = countDown;
    }
}
