// Stand-in for Walle's channel reader, which no registry serves here. Walle reads the store
// channel written into the signed APK; an app run without such an APK has none, so it is null.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
