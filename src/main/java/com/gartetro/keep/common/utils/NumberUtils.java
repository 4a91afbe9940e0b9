/*
 * Parses numeric strings with a fallback value given by the caller, compares floating values
 * within a fixed absolute tolerance, and picks English ordinal suffixes. Each method is static and
 * keeps no state.
 */
package com.gartetro.keep.common.utils;

public class NumberUtils {
    private static final double EPSILON = 0.00001;

    /**
     * parseInt rejects decimals, surrounding spaces and null with NumberFormatException, so
     * "12.5", " 7" and null all give defValue.
     */
    public static int convertToInt(String intStr, int defValue) {
        int value = defValue;
        try {
            value = Integer.parseInt(intStr);
        } catch (NumberFormatException ignored) {
        }

        return value;
    }

    public static long convertToLong(String longStr, long defValue) {
        long value = defValue;
        try {
            value = Long.parseLong(longStr);
        } catch (NumberFormatException ignored) {
        }

        return value;
    }

    public static float convertToFloat(String fStr, float defValue) {
        float value = defValue;
        try {
            value = Float.parseFloat(fStr);
        } catch (NumberFormatException ignored) {
        }

        return value;
    }

    public static double convertToDouble(String dStr, double defValue) {
        double value = defValue;
        try {
            value = Double.parseDouble(dStr);
        } catch (NumberFormatException ignored) {
        }

        return value;
    }

    /**
     * The tolerance is absolute, not relative: 0.000001 and 0.000009 count as equal, while 1e9 and
     * 1e9 + 1 do not.
     */
    public static boolean isDoubleEquals(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean isDoubleEquals(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean isDoubleZero(double a) {
        return Math.abs(a) < EPSILON;
    }

    public static boolean isDoubleZero(float a) {
        return Math.abs(a) < EPSILON;
    }

    public static String getOrdinalSuffix(int number) {
        String res = "";
        // Zero and negative numbers give "". Checking the last two digits makes 11, 12, 13, 111
        // and 212 take "th", while 21, 102 and 1003 take "st", "nd" and "rd".
        if (number > 0) {
            int lastDigit = number % 10;
            int lastTwoDigits = number % 100;
            if (lastDigit == 1 && lastTwoDigits != 11) {
                res = "st";
            } else if (lastDigit == 2 && lastTwoDigits != 12) {
                res = "nd";
            } else if (lastDigit == 3 && lastTwoDigits != 13) {
                res = "rd";
            } else {
                res = "th";
            }
        }
        return res;
    }

}
