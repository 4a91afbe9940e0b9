/*
 * Read access to media format values by key, plus standard key names.
 */
package com.calnozo.player.misc;

public interface IMediaFormat {
    int getInteger(String keyWidth);
    String getString(String keyMime);

    String KEY_MIME = "mime";
    String KEY_WIDTH = "width";
    String KEY_HEIGHT = "height";
}
