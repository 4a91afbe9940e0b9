/*
 * Event object carrying one long start time, set once in the constructor and read back through its
 * getter.
 */
package com.gartetro.keep.data.event.outdoor;

import java.beans.ConstructorProperties;

public class IntervalRunStopEvent {

    private long startRealmTime;

    /**
     * ConstructorProperties maps the single argument to the startRealmTime property for bean-aware
     * tools.
     */
    @ConstructorProperties({ "startRealmTime" })
    public IntervalRunStopEvent(long startRealmTime) {
        this.startRealmTime = startRealmTime;
    }

    public long getStartRealmTime() {
        return startRealmTime;
    }
}
