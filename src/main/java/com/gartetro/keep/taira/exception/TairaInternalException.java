package com.gartetro.keep.taira.exception;

/**
 * Thrown when a codec tree cannot be built or run for a type.
 */
public class TairaInternalException extends RuntimeException {

    public TairaInternalException(String message) {
        super(message);
    }

    public TairaInternalException(String message, Throwable cause) {
        super(message, cause);
    }
}
