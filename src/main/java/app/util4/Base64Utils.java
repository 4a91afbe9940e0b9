package app.util4;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base64 of UTF-8 text for the upload formats (one line, no wrapping; encodeSpecial and
 * decode(text, true) use the URL-safe alphabet), plus the small text helpers the same callers use.
 */
public class Base64Utils {

    public static String encode(String text) {
        return encode(text, Base64.NO_WRAP);
    }

    public static String encodeSpecial(String text) {
        return encode(text, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    private static String encode(String text, int flags) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), flags);
    }

    public static String decode(String text) {
        return decode(text, false);
    }

    /** Decoded UTF-8 text; null or empty input gives "". */
    public static String decode(String text, boolean urlSafe) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        byte[] bytes = Base64.decode(text, urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP : Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** 32 lowercase hex digits of the text's MD5 (UTF-8). */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return Md5Util.toHex(digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** At most two decimals, trailing zeros dropped: 3.0 gives "3", 2.50 gives "2.5". */
    public static String format(double value) {
        return FormatUtils.trimTrailingZeros(FormatUtils.formatDecimal(2, value));
    }

    public static String formatNumber(double number) {
        return format(number);
    }
}
