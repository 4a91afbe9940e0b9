/*
 * Computes MD5 digests as lowercase hex for files, streams and strings, and checks a file against
 * an expected digest. fileMd5 opens the file and hands it to streamMd5, which reads it in 8 KB
 * chunks and closes it; verifyFileMd5 builds on fileMd5. Failures in the file and stream paths
 * give an empty string, while stringMd5 gives null.
 */
package app.util4;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] chars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 turns the signed byte into 0..255; for example byte -81 becomes
            // 175, written as 'a' then 'f'.
            int value = bytes[i] & 255;
            int pos = i * 2;
            char[] digits = HEX_DIGITS;
            chars[pos] = digits[value >>> 4];
            chars[pos + 1] = digits[value & 15];
        }
        return new String(chars);
    }

    public static String fileMd5(File file) {
        try {
            try {
                return streamMd5(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                Log.e("MD5", "Exception while getting FileInputStream", e);
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String streamMd5(InputStream inputStream) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e("MD5", "Exception while getting digest", e);
            return "";
        }
        byte[] buffer = new byte[8192];
        try {
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, ending the loop; an empty stream yields the
                // digest of zero bytes.
                if (read <= 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
            byte[] digest = messageDigest.digest();
            // BigInteger drops leading zero bytes, so its hex may be shorter than 32 characters;
            // %32s pads with spaces, replaced here by '0', so a digest starting 0x0f keeps its
            // leading 0.
            return String.format("%32s", new BigInteger(1, digest).toString(16)).replace(' ', '0');
        } catch (IOException e) {
            Log.e("MD5", "Unable to process file for MD5", e);
            return "";
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.e("MD5", "Exception on closing MD5 input stream", e);
            }
        }
    }

    /**
     * Empty expected digest or null file gives false without reading anything.
     */
    public static boolean verifyFileMd5(String expectedMd5, File file) {
        if (!TextUtils.isEmpty(expectedMd5) && file != null) {
            String calculated = fileMd5(file);
            if (calculated == null) {
                Log.e("MD5", "calculatedDigest null");
                return false;
            }
            String calculatedMessage = "Calculated digest: " + calculated;
            String providedMessage = "Provided digest: " + expectedMd5;
            // Case-insensitive, so an uppercase expected digest matches the lowercase computed
            // one.
            return calculated.equalsIgnoreCase(expectedMd5);
        }
        Log.e("MD5", "MD5 string empty or updateFile null");
        return false;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns null on failure,
     * unlike the empty string of the file path.
     */
    public static String stringMd5(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            return toHex(instance.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
