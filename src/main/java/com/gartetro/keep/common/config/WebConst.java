/*
 * Shared HTTP charset and content-type constants; DEFAULT_CHARSET and UTF_8 hold the same value,
 * and the private constructor prevents instantiation.
 */
package com.gartetro.keep.common.config;

public class WebConst {
    public static final String DEFAULT_CHARSET = "UTF-8";
    public static final String UTF_8 = "UTF-8";
    public static final String CONTENT_TYPE_JSON = "application/json";
    public static final String CONTENT_TYPE_BINARY = "application/binary";

    private WebConst() {
    }
}
