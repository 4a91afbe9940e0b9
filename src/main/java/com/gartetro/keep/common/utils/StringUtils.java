/*
 * Static string helpers: GZIP compression to Base64 text and back, optionally with an encryption
 * step in between, SHA-1 and MD5 digests, URL encoding, number and version formatting, and Android
 * spans for text size, color and keyword highlighting. Text from compress is read back by
 * uncompress(str), and text from compressAndEncrypt by uncompress(str, true).
 * getParamsMapByStrings turns alternating key-value arrays into maps and feeds
 * insertUniqueUriParameter. The class has no mutable fields, only two digest algorithm names.
 */
package com.gartetro.keep.common.utils;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Base64OutputStream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * String utils
 */
public class StringUtils {


    /**
     * Algorithm name passed to MessageDigest.getInstance by sha1.
     */
    private static final String SHA_1 = "SHA-1";
    private static final String MD5 = "MD5";

    /**
     * Private so the class is used only through its static methods.
     */
    private StringUtils() {
    }

    /**
     * G zip
     */
    public static String compress(String src) {
        // Stays empty for null or empty input and when an IOException is caught.
        String result = "";
        if (!TextUtils.isEmpty(src)) {
            ByteArrayOutputStream baos = null;
            Base64OutputStream b64os = null;
            GZIPOutputStream gzip = null;
            try {
                baos = new ByteArrayOutputStream();
                // Streams are chained so bytes flow gzip, then Base64 with NO_WRAP (no line
                // breaks), then into the byte array.
                b64os = new Base64OutputStream(baos, android.util.Base64.NO_WRAP);
                gzip = new GZIPOutputStream(b64os);

                gzip.write(src.getBytes("UTF-8"));
                // gzip must be closed before reading baos so the GZIP trailer is written; setting
                // it to null keeps the finally block from closing it a second time.
                gzip.close();
                gzip = null;

                // Closing the Base64 stream flushes its last partial group and padding, so baos
                // holds the complete text only after this line.
                b64os.close();
                b64os = null;
                result = new String(baos.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                CommonUtils.closeSilently(gzip);
                CommonUtils.closeSilently(b64os);
                CommonUtils.closeSilently(baos);
            }
        }
        return result;
    }

    /**
     * 压缩并加密
     *
     * @param src 原始句子
     * @return 加密字符串
     */
    public static String compressAndEncrypt(String src) {
        String result = "";
        if (!TextUtils.isEmpty(src)) {
            ByteArrayOutputStream gzipOut = null;
            ByteArrayOutputStream base64Out = null;
            GZIPOutputStream gzip = null;
            try {
                gzipOut = new ByteArrayOutputStream();
                base64Out = new ByteArrayOutputStream();
                gzip = new GZIPOutputStream(gzipOut);

                // Unlike compress, Base64 runs after encryption here, because the encryption step
                // needs the finished GZIP bytes.
                gzip.write(src.getBytes("UTF-8"));
                // Closing first writes the GZIP trailer so gzipOut.toByteArray holds a complete
                // stream.
                gzip.close();
                gzip = null;

                byte[] encryptData = EncryptUtils.encrypt(gzipOut.toByteArray());
                byte[] base64Data = android.util.Base64.encode(encryptData, android.util.Base64.NO_WRAP);
                result = new String(base64Data);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CommonUtils.closeSilently(gzip);
                CommonUtils.closeSilently(base64Out);
                CommonUtils.closeSilently(gzipOut);
            }
        }
        return result;
    }

    /**
     * g zip to normal
     */
    public static String uncompress(String str) {
        // Plain GZIP-plus-Base64 text, as produced by compress.
        return uncompress(str, false);
    }

    /**
     * 解压(借助base64 不支持中文)
     *
     * @param str 原始字符串
     * @return 解压后的字符串
     */
    public static String uncompress(String str, boolean needDecrypt) {
        // there is no compression
        if (str == null || str.length() == 0) {
            // Null and empty input come back unchanged.
            return str;
        }

        ByteArrayOutputStream out = null;
        GZIPInputStream gunzip = null;
        try {
            // A Base64 decode failure here happens before out is assigned, so the method then
            // returns an empty string.
            byte[] compressData = android.util.Base64.decode(str.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
            if (needDecrypt) {
                // Must be true for text from compressAndEncrypt, because decryption has to undo
                // the step that ran after gzip.
                compressData = EncryptUtils.decrypt(compressData);
            }
            out = new ByteArrayOutputStream();
            // Reading a GZIP compressed ZipInputStream
            ByteArrayInputStream in = new ByteArrayInputStream(compressData);
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            // read returns -1 at end of stream, which ends the loop; each chunk holds at most 256
            // bytes.
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CommonUtils.closeSilently(gunzip);
            CommonUtils.closeSilently(out);
        }

        // If decompression fails after out exists, whatever was already written is returned.
        return out == null ? "" : out.toString();// toString() use default character encoding
    }

    /**
     * SHA-1 加密
     *
     * @param val 加密字符串
     * @return SHA-1 加密结果
     */
    public static String sha1(String val) {
        String sha1hash = "";
        try {
            MessageDigest md;
            md = MessageDigest.getInstance(SHA_1);
            // Hashes the UTF-8 bytes; a null val throws NullPointerException, which is not caught.
            md.update(val.getBytes("UTF-8"));
            byte[] sha1hashBytes = md.digest();
            // Yields 40 lowercase hex characters for the 20-byte SHA-1 digest, or "" if the
            // algorithm or charset is unavailable.
            sha1hash = convertBytesToHex(sha1hashBytes);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }

        return sha1hash;
    }

    /**
     * md5加密
     *
     * @param val 原始句子
     * @return 加密字符串
     */
    public static String md5(String val) {
        String result = "";
        try {
            MessageDigest md5Helper = MessageDigest.getInstance(MD5);
            // Hashes with the platform default charset, not an explicit UTF-8.
            md5Helper.update(val.getBytes());
            byte[] digest = md5Helper.digest();
            // Gives each digest byte as a signed decimal, not hex.
            result = convertBytesToString(digest);
        } catch (NoSuchAlgorithmException e) {
        }

        return result;
    }

    /**
     * bytes to 16进制
     */
    private static String convertBytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // high half first, then low half
            int y = (b >>> 4) & 0x0f;
            for (int i = 0; i < 2; i++) {
                if (0 <= y && y <= 9) {
                    sb.append((char) ('0' + y));
                } else {
                    sb.append((char) ('a' + y - 10));
                }
                // The second pass takes the low nibble, so 0xAB becomes 11, 'b', giving "ab".
                y = b & 0x0f;
            }
        }

        return sb.toString();
    }

    /**
     * bytes to string
     */
    private static String convertBytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Appends the signed value, so byte 0x7F adds "127" and byte 0xFF adds "-1"; the
            // output length varies by digest.
            sb.append(b);
        }

        return sb.toString();
    }


    /**
     * utf8 url encode
     *
     * @return url
     */
    public static String getStringInUtf8(String str) {
        String result = "";
        try {
            result = URLEncoder.encode(str, "UTF-8");
            // URLEncoder writes a space as "+", which is replaced by "%20"; a literal '+' is
            // already encoded as "%2B", so "a b+c" becomes "a%20b%2Bc".
            result = result.replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * utf8 不替换space
     *
     * @param str 原句子
     * @return 编码后
     */
    public static String getStringEncodeUtf8(String str) {
        String result = "";
        try {
            // Spaces stay as "+" here.
            result = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 对于double类型，没有小数部分直接输出整数，不进行四舍五入
     *
     * @param value double 原类型数值
     */
    public static String getStringForDouble(double value) {
        // Holds for whole numbers in long range; 3.0 prints "3" and 3.5 prints "3.5", while 1e20
        // casts to Long.MAX_VALUE, fails the check, and prints "1.0E20".
        boolean intFormat = value == (long) value;
        if (intFormat) {
            return String.format(Locale.CHINA, "%d", (long) value);
        }
        return String.format("%s", value);
    }

    /**
     * Change size of the given text
     *
     * @return is not localized, so it's of type {@link SpannableStringBuilder} instead of
     * {@link CharSequence}
     */
    public static SpannableStringBuilder getSizeSpan(String string, int fontSize) {
        // change size
        SpannableStringBuilder spannable = new SpannableStringBuilder(string);
        // The true flag makes fontSize a dp value; the span covers the whole text.
        spannable.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, spannable.length(), 0);
        return spannable;
    }

    /**
     * Takes a string resource id and hands the resolved text to the String overload, so both build
     * the same whole-text color span.
     */
    public static SpannableStringBuilder getColorSpan(Context context, @StringRes int stringId, @ColorRes int colorId) {
        String string = RR.getString(stringId);
        return getColorSpan(context, string, colorId);
    }

    /**
     * Change color of the given text
     *
     * @return is not localized, so it's of type {@link SpannableStringBuilder} instead of
     * {@link CharSequence}
     */
    public static SpannableStringBuilder getColorSpan(Context context, String string, @ColorRes int colorId) {
        // change color
        int color = ContextCompat.getColor(context, colorId);
        SpannableStringBuilder spannable = new SpannableStringBuilder(string);
        // Flag 0 is given for the span on the whole text.
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), 0);
        return spannable;
    }

    /**
     * remove trailing whitespace
     *
     * @param source Character sequence to trim
     */
    public static CharSequence trimTrailingWhitespace(CharSequence source) {

        // Null gives an empty sequence, not null.
        if (source == null) {
            return "";
        }

        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        // For "abc  " the loop stops at i = 2 and returns "abc"; for all-whitespace input i ends
        // at -1 and the result is empty.
        return source.subSequence(0, i + 1);
    }

    /**
     * replace BlankWithOneSpace   "\\t|\r|\n"  -> one space
     *
     * @param str 原始字符串
     * @return 去除空白后的字符串
     */
    public static String replaceBlankWithOneSpace(String str) {
        // Null input yields a single space, not null or an empty string.
        String dest = " ";
        if (str != null) {
            // Each tab, CR and LF is replaced separately, so "\r\n" becomes two spaces.
            Pattern p = Pattern.compile("\\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll(" ");
        }
        return dest;
    }


    /**
     * check remoteVersion and localVersion
     *
     * @param remoteVersion server Version
     * @param localVersion  local Version
     * @return whether remoteVersion is newer than localVersion
     */
    public static boolean isLeftVersionNewer(String remoteVersion, String localVersion) {
        String[] remoteVersionArray;
        String[] localVersionArray;

        // A null or empty remoteVersion or localVersion returns false.
        if (TextUtils.isEmpty(remoteVersion) || TextUtils.isEmpty(localVersion) || remoteVersion.equals(localVersion)) {
            return false;
        }

        // Parts must be integers; a part such as "1a" makes Integer.parseInt throw
        // NumberFormatException, which is not caught.
        remoteVersionArray = remoteVersion.split("\\.");
        localVersionArray = localVersion.split("\\.");

        int min = Math.min(remoteVersionArray.length, localVersionArray.length);

        int diff = 0;
        int i = 0;
        while (i < min) {
            // The first unequal part decides: for 1.10 vs 1.9, diff is 10 - 9 = 1, so remote is
            // newer.
            diff = Integer.parseInt(remoteVersionArray[i]) - Integer.parseInt(localVersionArray[i]);
            if (diff != 0) {
                break;
            }
            i++;
        }

        /*
         * if the preceding is the same,compare the remote version and local version length
         * i.e. remote 1.2.0.1, local 1.2.0
         */
        if (diff == 0) {
            for (; i < remoteVersionArray.length; i++) {
                if (Integer.parseInt(remoteVersionArray[i]) > 0) {
                    return true;
                }
            }
            return false;
        } else {
            return diff > 0;
        }
    }


    public static String getNaNFieldName(Object bean) {
        try {
            // Gson throws IllegalArgumentException on NaN unless special floating values are
            // allowed, so this option is needed for NaN to appear in the json.
            Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
            String json = gson.toJson(bean);
            StringBuilder stringBuilder = new StringBuilder();
            int index = -1;
            // collect the surrounding text of every NaN in the json
            while (true) {
                // Starting one past the previous hit finds every occurrence, including "NaN"
                // inside string values.
                index = json.indexOf("NaN", index + 1);
                if (index == -1)
                    break;
                // Takes up to 20 characters on each side; a hit at index 5 gives the range 0 to 25
                // after clamping.
                stringBuilder.append(safeSubString(json, index - 20, index + 20));
                stringBuilder.append("###");
            }
            return stringBuilder.toString();
        } catch (Exception e) {
        }
        return "";
    }

    private static String safeSubString(String string, int fromIndex, int toIndex) {
        return string.substring(Math.max(fromIndex, 0), Math.min(toIndex, string.length()));
    }

    /**
     * 把 key-value 交替排列的数组转换为 map
     *
     * @param objects 必须为key-value格式
     * @return map
     */
    @NonNull
    public static Map<String, Object> getParamsMapByStrings(String[] objects) {
        Map<String, Object> serializationMap = new HashMap<>();
        if (objects != null && objects.length > 0) {
            // Pairs are read two at a time; with an odd length the last key has no value and is
            // dropped, and a repeated key keeps its last value.
            for (int i = 0; i < objects.length - 1; ) {
                String key = objects[i++];
                serializationMap.put(key, objects[i++]);
            }
        }
        return serializationMap;
    }

    /**
     * 高亮关键字
     *
     * @param text        待高亮文本
     * @param hiKeyword   高亮关键字
     * @param highLighted 高亮颜色
     * @return 渲染后的文本
     */
    public static SpannableStringBuilder highlight(String text, String hiKeyword, int highLighted) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // hiKeyword is matched as plain text, so a bracket or a dot in it is highlighted as typed.
        Pattern p = Pattern.compile(hiKeyword, Pattern.LITERAL);
        Matcher m = p.matcher(text);

        while (m.find()) {
            CharacterStyle span;
            span = new ForegroundColorSpan(highLighted);
            // Each match gets its own span object, because one span instance can be attached only
            // once.
            ssb.setSpan(span, m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的颜色
        }
        return ssb;
    }

    /**
     * 追加参数，params中未携带的参数
     *
     * @return 待追加的构建器
     */
    public static Uri insertUniqueUriParameter(Uri uri, String... params) {
        // Given params take precedence over query parameters of the same name already in the uri.
        Map<String, Object> paramsMap = StringUtils.getParamsMapByStrings(params);
        Set<String> oriParameters = uri.getQueryParameterNames();
        Uri.Builder newUri = uri.buildUpon().clearQuery();

        // 把原有的属性重新保存在新对象中
        for (String param : oriParameters) {
            if (!paramsMap.containsKey(param)) {
                // getQueryParameter returns the first value, so a repeated original parameter
                // keeps only one value.
                String value = uri.getQueryParameter(param);
                paramsMap.put(param, value);
            }
        }

        // 重新组装
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            newUri.appendQueryParameter(entry.getKey(), (String) entry.getValue());
        }

        return newUri.build();
    }
}
