/*
 * Lenient number parsing that returns a caller-given default instead of throwing, plus float
 * comparisons with an absolute tolerance of 1e-5.
 */
package app.util4;

import android.text.TextUtils;

public class NumberParser {
    /**
     * Null or empty input gives defaultValue; otherwise separators are normalized first, so "3,5"
     * parses as 3.5.
     */
    public static double parseDouble(String str, double defaultValue) {
        try {
            return !TextUtils.isEmpty(str) ? Double.parseDouble(normalizeDecimalSeparator(str)) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String str, float defaultValue) {
        try {
            return !TextUtils.isEmpty(str) ? Float.parseFloat(normalizeDecimalSeparator(str)) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * No separator normalization here; null, empty or non-integer text makes parseInt throw
     * NumberFormatException and yields defaultValue.
     */
    public static int parseInt(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean isNearZero(float f) {
        return Math.abs(f) < 1.0E-5;
    }

    public static double toDouble(String str) {
        return parseDouble(str, 0.0d);
    }

    public static float toFloat(String str) {
        return parseFloat(str, 0.0f);
    }

    /**
     * The tolerance is absolute, so 1.000001 and 1.000009 compare equal regardless of the values'
     * magnitude.
     */
    public static boolean nearlyEqual(float a, float b) {
        return Math.abs(a - b) < 1.0E-5;
    }

    // Replaces ASCII and full-width commas and the ideographic full stop with '.'
    public static String normalizeDecimalSeparator(String str) {
        return str.replace(",", ".").replace("，", ".").replace("。", ".");
    }
}
