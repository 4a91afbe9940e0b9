/*
 * Small static text helpers: URL-encoding a value with spaces as "%20", printing a double without
 * a trailing ".0" when it is whole, and wrapping a string in a single size span.
 */
package com.gartetro.androidtv.utils.ui;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TextUtil {
    /**
     * URLEncoder follows form encoding, which turns spaces into "+"; replacing "+" afterwards
     * gives "%20", so "a b" becomes "a%20b". A literal "+" is already encoded as "%2B" first, so
     * it is not affected.
     */
    public static String getStringInUtf8(String value) {
        String result = "";
        try {
            result = URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getStringForDouble(double value) {
        // Equality holds only for whole values within long range, so 3.0 gives "3" and 2.5 gives
        // "2.5". 1e20 casts to Long.MAX_VALUE, fails the check and prints as "1.0E20".
        if (value == (long) value) {
            return String.format("%d", (long) value);
        } else {
            return String.format("%s", value);
        }
    }

    public static SpannableStringBuilder getSizeSpan(String value, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        // The true flag makes the size a density-independent (dp) value, and the span covers the
        // whole text from index 0 to its length.
        builder.setSpan(new AbsoluteSizeSpan(size, true),
                0, builder.length(), 0);
        return builder;
    }
}
