/*
 * Thin static wrappers. error, info and warn write to the Android log with the given tag, route
 * sends a leveled message to the PlayerManager singleton, and debug discards its input.
 */
package app.codec2;

import android.util.Log;

import player.core.PlayerManager;

public class Logger {

    // Debug output is a no-op.
    public static void debug(String tag, String message) {
    }

    public static void route(int level, String message) {
        PlayerManager.getInstance().logMessage(level, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
