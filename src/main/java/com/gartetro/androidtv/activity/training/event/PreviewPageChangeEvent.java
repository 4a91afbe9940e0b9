/*
 * Immutable value pairing an int position with a boolean flag, both fixed at construction and read
 * through getters.
 */
package com.gartetro.androidtv.activity.training.event;

public class PreviewPageChangeEvent {

    private final int currPosition;
    private final boolean inScroll;

    public PreviewPageChangeEvent(int currPosition, boolean scrolled) {
        this.currPosition = currPosition;
        // The scrolled argument is kept as inScroll and returned by isInScroll.
        this.inScroll = scrolled;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public boolean isInScroll() {
        return inScroll;
    }
}
