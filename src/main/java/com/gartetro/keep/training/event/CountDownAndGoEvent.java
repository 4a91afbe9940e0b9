/*
 * Immutable holder of one int, set in the constructor and returned unchanged by getNumToShow.
 */
package com.gartetro.keep.training.event;

public class CountDownAndGoEvent {
    private final int numToShow;

    public CountDownAndGoEvent(int num) {
        this.numToShow = num;
    }

    public int getNumToShow() {
        return numToShow;
    }


}
