/*
 * Carries an error text that is set once in the constructor and has no setter.
 */
package com.gartetro.keep.data.event;

public class ReLoginEvent {
    private String errorText;

    public ReLoginEvent(String errorText) {
        this.errorText = errorText;
    }

    public String getErrorText() {
        return errorText;
    }
}
