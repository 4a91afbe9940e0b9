/*
 * Holds one immutable string, fixed by the constructor and read back unchanged through getUri.
 */
package com.gartetro.androidtv.activity.training.core.event;

public class UpdateTrainDetailBackgroundEvent {

    private final String uri;

    public UpdateTrainDetailBackgroundEvent(String src) {
        this.uri = src;
    }

    public String getUri() {
        return uri;
    }
}
