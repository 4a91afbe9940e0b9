/*
 * Fixed set of three media kinds, with no extra data.
 */
package com.gartetro.keep.commonui.utils;

/**
 * 媒体类型
 */
public enum MediaType {
    /**
     * Declaration order sets ordinal(): VIDEO 0, PICTURE 1, AUDIO 2.
     */
    VIDEO, PICTURE, AUDIO;

    private MediaType() {
    }
}
