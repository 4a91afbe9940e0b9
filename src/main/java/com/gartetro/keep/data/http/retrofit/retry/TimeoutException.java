package com.gartetro.keep.data.http.retrofit.retry;

import java.io.IOException;

/**
 * Reported by app.retry.RetryCallback when a call's @Timeout deadline passes before any result.
 */
public class TimeoutException extends IOException {
}
