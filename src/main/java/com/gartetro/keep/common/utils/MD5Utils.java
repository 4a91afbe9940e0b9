/*
 * Computes MD5 digests as lowercase 32-character hex text for files, bitmaps and strings, and
 * checks a file against an expected digest. Failures are logged or printed and turn into an empty
 * string, except in getMD5, which returns null. checkMD5 builds on calculateMD5, while getMD5 uses
 * its own nibble-table encoder instead of the BigInteger padding used by the other two.
 */
package com.gartetro.keep.common.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static final String TAG = "MD5";

    /**
     * The comparison ignores case, so an uppercase expected digest still matches. A failed
     * calculateMD5 returns "", which never equals the non-empty md5 checked above, so a failure
     * also gives false.
     */
    public static boolean checkMD5(String md5, File updateFile) {
        if (TextUtils.isEmpty(md5) || updateFile == null) {
            Log.e(TAG, "MD5 string empty or updateFile null");
            return false;
        }

        String calculatedDigest = calculateMD5(updateFile);
        if (calculatedDigest == null) {
            Log.e(TAG, "calculatedDigest null");
            return false;
        }

        Log.v(TAG, "Calculated digest: " + calculatedDigest);
        Log.v(TAG, "Provided digest: " + md5);
        return calculatedDigest.equalsIgnoreCase(md5);
    }

    public static String calculateMD5(File updateFile) {
        String md5 = "";
        try {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                Log.e(TAG, "Exception while getting digest", e);
                return "";
            }

            InputStream is;
            try {
                is = new FileInputStream(updateFile);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "Exception while getting FileInputStream", e);
                return "";
            }

            byte[] buffer = new byte[8192];
            int read;
            try {
                // The file is read in 8192-byte chunks, so memory use does not grow with the file,
                // and the loop ends when read returns -1 at end of file.
                while ((read = is.read(buffer)) > 0) {
                    digest.update(buffer, 0, read);
                }
                byte[] md5sum = digest.digest();
                // Signum 1 reads the digest as a positive number, and toString(16) drops leading
                // zero digits. A digest that starts with byte 0x0a therefore yields 31 characters
                // until the padding below puts back the leading '0'.
                BigInteger bigInt = new BigInteger(1, md5sum);
                String output = bigInt.toString(16);
                // Fill to 32 chars
                md5 = String.format("%32s", output).replace(' ', '0');
            } catch (IOException e) {
                Log.e(TAG, "Unable to process file for MD5", e);
                return "";
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e(TAG, "Exception on closing MD5 input stream", e);
                }
            }
        } catch (Exception e) {
            // Any other exception, such as a runtime error while reading, also ends in "".
            md5 = "";
        }
        return md5;
    }

    public static String getMd5ForBitmap(Bitmap bitmap) {
        String md5 = "";
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            byteArrayOutputStream = new ByteArrayOutputStream();
            // The digest covers a JPEG re-encoding at quality 100, not the raw pixels or the
            // source file, so it depends on the encoder's output. A null bitmap throws inside the
            // try and leaves "".
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] bitmapdata = byteArrayOutputStream.toByteArray();

            messageDigest.update(bitmapdata);
            byte[] digest = messageDigest.digest();
            BigInteger bigInt = new BigInteger(1, digest);
            md5 = String.format("%32s", bigInt.toString(16)).replace(' ', '0');
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }

    public static String getMD5(String string) {
        String str = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text can hash differently
            // where that charset differs. A null string ends in the catch and returns null.
            byte[] result = md.digest(string.getBytes());
            str = bytesToHex(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private final static char[] hexArray = "0123456789abcdef".toCharArray();

    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and is written as
            // "ff". The high nibble goes first, so 0x3c gives "3c".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
