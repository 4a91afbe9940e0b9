package app.util4;

import android.text.TextUtils;

public class NumberParser {
    public static double parseDouble(String str, double d) {
        try {
            // Null or empty input returns the default without parsing. Separators are normalised
            // first, so "3,5" parses as 3.5.
            return !TextUtils.isEmpty(str) ? Double.parseDouble(normalizeDecimalSeparator(str)) : d;
        } catch (NumberFormatException e) {
            return d;
        }
    }

    public static float parseFloat(String str, float f) {
        try {
            return !TextUtils.isEmpty(str) ? Float.parseFloat(normalizeDecimalSeparator(str)) : f;
        } catch (NumberFormatException e) {
            return f;
        }
    }

    public static int parseInt(String str, int i) {
        try {
            // No separator handling here. Integer.parseInt throws NumberFormatException for null
            // or "", so those also give the default.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return i;
        }
    }

    public static boolean isNearZero(float f) {
        // Uses an absolute tolerance of 1e-5.
        return Math.abs(f) < 1.0E-5;
    }

    public static double toDouble(String str) {
        return parseDouble(str, 0.0d);
    }

    public static float toFloat(String str) {
        return parseFloat(str, 0.0f);
    }

    public static boolean nearlyEqual(float f, float f2) {
        return Math.abs(f - f2) < 1.0E-5;
    }

    // Replaces ASCII and full-width commas and the ideographic full stop with '.'
    public static String normalizeDecimalSeparator(String str) {
        // Every comma becomes a dot, so "1,234.5" turns into "1.234.5" and the parsers fall back
        // to their default.
        return str.replace(",", ".").replace("，", ".").replace("。", ".");
    }
}
