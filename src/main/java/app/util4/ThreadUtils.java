package app.util4;

/**
 * Main-thread runs for the download queue; see DelayUtils.
 */
public class ThreadUtils extends DelayUtils {

    public static void runOnUI(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }
}
