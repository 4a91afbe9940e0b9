/*
 * Event object holding a single boolean, passed in at construction and read back through
 * isFromRoute.
 */
package com.gartetro.keep.data.event.outdoor;

public class CountDownEndEvent {

    private boolean isFromRoute;

    public boolean isFromRoute() {
        return isFromRoute;
    }

    public CountDownEndEvent(boolean isFromRoute) {
        this.isFromRoute = isFromRoute;
    }
}
