/*
 * Callback interface for a stream: open, read, seek, close.
 */
package com.calnozo.player.misc;

public interface IAndroidIO {
    public int open(final String url);
    public int read(byte[] buffer, int size);
    public long seek(long offset, int whence);
    public int close();
}
