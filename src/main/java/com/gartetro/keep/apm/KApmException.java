package com.gartetro.keep.apm;

/**
 * Thrown by the APM manager when it is asked for a sampler that was never registered.
 */
public class KApmException extends RuntimeException {
    public KApmException(String message) {
        super(message);
    }
}
