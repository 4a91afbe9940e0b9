/*
 * Unchecked error that AnalyticsAPI throws when a call comes before init.
 */
package com.gartetro.keep.analytics;

public class AnalyticsInitializedException extends RuntimeException {
    public AnalyticsInitializedException() {
        super("analytics lib has not been initialized!call init method first!");
    }
}
