/*
 * Adapts an Android MediaFormat to IMediaFormat and tolerates a null wrapped format. In that case
 * getInteger gives 0, getString gives null, and toString prints the class name followed by {null}.
 */
package com.calnozo.player.misc;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Build;

public class AndroidMediaFormat implements IMediaFormat {

    private final MediaFormat mMediaFormat;

    /**
     * The format may be null and is never replaced afterwards.
     */
    public AndroidMediaFormat(MediaFormat format) {
        mMediaFormat = format;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int getInteger(String name) {
        if (mMediaFormat == null) {
            return 0;
        }
        return mMediaFormat.getInteger(name);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public String getString(String name) {
        if (mMediaFormat == null) {
            return null;
        }

        return mMediaFormat.getString(name);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public String toString() {
        // The initial capacity of 128 only presizes the buffer, and longer output still grows it.
        StringBuilder out = new StringBuilder(128);

        out.append(getClass().getName());
        out.append('{');
        if (mMediaFormat != null) {
            out.append(mMediaFormat.toString());
        } else {
            out.append("null");
        }
        out.append('}');

        return out.toString();
    }
}
