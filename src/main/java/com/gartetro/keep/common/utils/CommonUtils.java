package com.gartetro.keep.common.utils;

import java.io.Closeable;

public class CommonUtils {

    /** Closes the stream, if any, ignoring a failure to close. */
    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
