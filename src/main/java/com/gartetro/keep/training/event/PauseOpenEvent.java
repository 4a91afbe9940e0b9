/*
 * Immutable flag holder: the no-argument constructor sets showMotto to true, the other constructor
 * takes it explicitly.
 */
package com.gartetro.keep.training.event;

public class PauseOpenEvent {
    private final boolean showMotto;

    public PauseOpenEvent(boolean showMotto) {
        this.showMotto = showMotto;
    }

    public PauseOpenEvent() {
        this.showMotto = true;
    }

    public boolean isShowMotto() {
        return showMotto;
    }
}
