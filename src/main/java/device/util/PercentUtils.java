/*
 * Returns value as a whole percent of total, rounded down and capped at 100.
 */
package device.util;

public class PercentUtils {
    public static int percent(int value, int total) {
        int result = (int) ((value * 1.0d) / total * 100);
        return Math.min(result, 100);
    }
}
