/*
 * Throwable subclass with an optional message and cause, both defaulting to null.
 */
package com.gartetro.keep.videoplayer.exception

class ExoInternalException(
    message: String? = null,
    throwable: Throwable? = null
) : Throwable(message, throwable)
