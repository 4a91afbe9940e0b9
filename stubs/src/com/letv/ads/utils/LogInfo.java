// Stand-in for the LeTV ad SDK's log helper: writes to android.util.Log.
package com.letv.ads.utils;

import android.util.Log;

public class LogInfo {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
