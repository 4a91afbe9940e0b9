/*
 * Static string helpers: gzip-plus-Base64 compression and its reverse, SHA-1 and MD5 digests, URL
 * encoding, number and text-size formatting, trimming trailing whitespace, and comparing dotted
 * version numbers. compress gzips the UTF-8 bytes and then Base64-encodes them without line
 * wrapping. uncompress decodes the Base64 and then gunzips. Several helpers catch checked
 * exceptions and return an empty string instead of throwing.
 */
package com.gartetro.androidtv.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StringUtils {
    public final static String UTF_8 = "UTF-8";
    private final static String MD5 = "MD5";
    private final static String SHA_1 = "SHA-1";

    private StringUtils() {
        // no instance
    }

    public static String compress(String source) {
        // Null or empty input returns "" without compressing.
        String res = "";
        if (!TextUtils.isEmpty(source)) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            Base64OutputStream bos = new Base64OutputStream(os, android.util.Base64.NO_WRAP);
            GZIPOutputStream gos = null;
            try {
                // gzip wraps the Base64 stream, which wraps the byte buffer, so bytes are
                // compressed first and then encoded.
                gos = new GZIPOutputStream(bos);
                gos.write(source.getBytes(UTF_8));
                // gzip must be closed to write its trailer, and the Base64 stream must be closed
                // to write its last padded block, before os holds the full result. Setting each to
                // null marks it as already closed for the finally block.
                gos.close();
                gos = null;
                bos.close();
                bos = null;
                // Base64 output is ASCII, so decoding it with the default charset keeps it intact.
                res = new String(os.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Only streams still open after an exception are closed here.
                if (gos != null) {
                    try {
                        gos.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                try {
                    os.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * uncompress source string
     *
     * @param text compressed string
     * @return uncompressed string
     */
    public static String uncompress(String text) {
        ByteArrayOutputStream out = null;
        GZIPInputStream gis = null;
        try {
            // Null and "" are returned as they were given.
            if (text == null || text.length() == 0) {
                return text;
            }

            byte[] buf = null;
            // Malformed Base64 raises IllegalArgumentException out of this method, since only
            // IOException is caught.
            buf = Base64.decode(text.getBytes(UTF_8), Base64.NO_WRAP);

            out = new ByteArrayOutputStream();
            gis = new GZIPInputStream(new ByteArrayInputStream(buf));
            int count;
            byte[] data = new byte[256];
            // read returns -1 at the end of the stream; up to 256 bytes are copied into out on
            // each pass.
            while ((count = gis.read(data)) >= 0) {
                out.write(data, 0, count);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeSilently(gis);
            closeSilently(out);
        }
        // If an IOException happens after out was created, whatever was decompressed so far is
        // returned. out.toString decodes with the platform default charset.
        if (out != null) {
            return out.toString();
        }
        return "";
    }

    /**
     * Return SHA-1 String of the given String
     *
     * @param text the ordinary text
     * @return SHA-1 short text
     */
    public static String sha1(String text) {
        MessageDigest digest;
        byte[] sha1hash;
        try {
            digest = MessageDigest.getInstance(SHA_1);
            // Hashes the UTF-8 bytes; a null text throws NullPointerException.
            byte[] textBytes = text.getBytes(UTF_8);
            digest.update(textBytes, 0, textBytes.length);
            sha1hash = digest.digest();
            // Each byte becomes two lowercase hex digits, so the result is always 40 characters.
            return convertBytesToHex(sha1hash);
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }

    }

    /**
     * Create a md5 string
     *
     * @param val params
     * @return md5 string
     */
    public static String md5(String val) {
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance(MD5);
            // getBytes with no charset uses the platform default, unlike sha1, which uses UTF-8.
            md5.update(val.getBytes());
            byte[] hash = md5.digest();
            // Digest bytes are appended as signed decimal numbers, not hex, so the length varies
            // and can include minus signs.
            result = convertBytesToString(hash);
        } catch (NoSuchAlgorithmException e) {
            return result;
        }
        return result;
    }

    /**
     * get urlEncoded string with utf-8 charset,
     * with '+' escaped as "%20".
     *
     * @param string any string
     * @return urlEncoded string
     * @see java.net.URLEncoder#encode(String, String)
     */
    public static String getStringInUtf8(final String string) {
        String res = "";
        try {
            // URLEncoder encodes a space as "+", and the replace turns that into "%20". A literal
            // plus in the input was already encoded as "%2B", so the replace does not touch it.
            res = URLEncoder.encode(string, UTF_8).replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String getStringForDouble(double value) {
        // Whole values print with no decimal part, so 3.0 gives "3". Others use Double's text
        // form, so 2.5 gives "2.5". Values beyond the range of long fail the equality check and
        // take the second branch.
        return value == (long) value ? String.format(Locale.CHINA, "%d", (long) value) : String.format("%s", value);
    }

    /**
     * 统一格式化时设置放大的显示
     */
    public static SpannableStringBuilder getSizeSpan(final String string, final int textSize) {
        final SpannableStringBuilder spanString = new SpannableStringBuilder(string);
        // The size applies to the whole text, and true makes textSize a dip value rather than
        // pixels.
        spanString.setSpan(new AbsoluteSizeSpan(textSize, true), 0, spanString.length(),
                0);
        return spanString;
    }

    /**
     * Trims trailing whitespace, as determined by Character.isWhitespace.
     *
     * @param source Text to trim.
     * @return Text without trailing whitespace.
     */
    public static CharSequence trimTrailingWhitespace(CharSequence source) {

        // Null gives an empty string, not null.
        if (source == null)
            return "";

        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        // i ends at the last non-whitespace index, or at -1 if every character is whitespace,
        // which gives an empty result. For example, "ab  " stops at 1 and returns "ab".
        return source.subSequence(0, i + 1);
    }

    /**
     * Return true if remote version is newer than local version; equal versions return false
     */
    public static boolean isLeftVersionNewer(String versionRemote, String versionLocal) {
        // Both strings must be non-null. Equal strings never count as newer.
        if (versionRemote.equals(versionLocal)) {
            return false;
        }

        String[] remoteParts = versionRemote.split("\\.");
        String[] localParts = versionLocal.split("\\.");

        int diff = 0;
        int index = 0;
        // Numeric parts are compared in pairs up to the shorter length, stopping at the first
        // difference; a non-numeric part throws NumberFormatException. For 1.10 against 1.9, 10 -
        // 9 > 0, so remote is newer.
        for (; index < Math.min(remoteParts.length, localParts.length); index++) {
            diff = Integer.parseInt(remoteParts[index]) - Integer.parseInt(localParts[index]);
            if (diff != 0) {
                break;
            }
        }

        if (diff != 0) {
            return diff > 0;
        }

        // With an equal common prefix, remote is newer only if one of its extra parts is positive.
        // So 1.3.0 against 1.3 is not newer, and a longer local version never makes remote newer.
        for (int i = index; i < remoteParts.length; i++) {
            if (Integer.parseInt(remoteParts[i]) > 0) {
                /* versionRemote is like 1.3.x, versionLocal is 1.3, versionRemote is newer*/
                return true;
            }
        }

        return false;
    }

    private static String convertBytesToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte b : data) {
            // The high nibble comes first; the mask drops the sign-extension bits of negative
            // bytes. The do-while runs twice, the second pass writing the low nibble, so 0xAF
            // gives "af".
            int halfOfByte = (b >>> 4) & 0x0F;
            int twoHalfBytes = 0;
            do {
                if (halfOfByte >= 0 && halfOfByte <= 9) {
                    buf.append((char) ('0' + halfOfByte));
                } else {
                    buf.append((char) ('a' + (halfOfByte - 10)));
                }
                halfOfByte = b & 0x0F;
            } while (twoHalfBytes++ < 1);
        }
        return buf.toString();
    }

    private static String convertBytesToString(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte i : bytes) {
            result.append(i);
        }
        return result.toString();
    }

    /**
     * Null is ignored, and a failure to close is only printed.
     */
    public static void closeSilently(Closeable object) {
        if (object != null) {
            try {
                object.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
